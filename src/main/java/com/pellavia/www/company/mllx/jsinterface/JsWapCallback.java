package com.pellavia.www.company.mllx.jsinterface;

import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Calls a JavaScript function of the page in a WebView. Must be used on the main thread.
 * apply(JsObject) passes one object {code, msg, data}; apply(callback, data) passes one string.
 */
public class JsWapCallback {

    private WebView webView;

    public JsWapCallback(WebView webView) {
        this.webView = webView;
    }

    public void apply(JsObject jsObject) throws JsCallbackException {
        JSONObject json = new JSONObject();
        try {
            json.put("code", jsObject.getCode());
            json.put("msg", jsObject.getMsg());
            json.put("data", jsObject.getData());
        } catch (JSONException e) {
            throw new JsCallbackException(e.getMessage());
        }
        call(jsObject.getCallback(), json.toString());
    }

    public void apply(String callback, String data) throws JsCallbackException {
        // JSONObject.quote makes a JavaScript string literal, quotes and escapes included.
        call(callback, JSONObject.quote(data == null ? "" : data));
    }

    private void call(String callback, String argument) throws JsCallbackException {
        if (webView == null) {
            throw new JsCallbackException("no WebView to call " + callback);
        }
        if (TextUtils.isEmpty(callback)) {
            throw new JsCallbackException("no callback name");
        }
        webView.evaluateJavascript("javascript:" + callback + "(" + argument + ")", null);
    }

    /**
     * The callback could not be called: no WebView, no callback name or an unencodable answer.
     */
    public static class JsCallbackException extends Exception {
        public JsCallbackException(String message) {
            super(message);
        }
    }
}

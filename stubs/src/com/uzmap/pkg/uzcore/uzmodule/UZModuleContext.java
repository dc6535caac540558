// Stand-in for APICloud's engine (com.uzmap.pkg.uzcore.uzmodule), not served: one
// api.accessNative({name, extra, callback}) call of a page, read like a JSON object; success()
// answers the page's callback function.
package com.uzmap.pkg.uzcore.uzmodule;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class UZModuleContext extends JSONObject {

    private final WebView webView;
    private final String callbackId;

    public UZModuleContext(String json, WebView webView, String callbackId) throws JSONException {
        super(json);
        this.webView = webView;
        this.callbackId = callbackId;
    }

    /** Calls the page's callback with ret; delete drops the callback after this answer. */
    public void success(JSONObject ret, boolean delete) {
        final String script = "api._done(" + JSONObject.quote(callbackId) + "," + ret + "," + delete + ")";
        webView.post(() -> webView.evaluateJavascript(script, null));
    }
}

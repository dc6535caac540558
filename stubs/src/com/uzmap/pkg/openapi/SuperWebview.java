// Stand-in for APICloud's engine (com.uzmap.pkg.openapi), not served: a FrameLayout holding an
// android.webkit.WebView. It loads the page, gives it an `api` object (sendEvent, accessNative,
// addEventListener, then calls apiready()), hands page loading to the APIListener, named events to
// the activity's Html5EventListeners (APIEventCenter) and sendEventToHtml5 to the page's listeners.
package com.uzmap.pkg.openapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

public class SuperWebview extends FrameLayout {

    private static final String TAG = "SuperWebview";
    private static final String BRIDGE = "uzNative";
    /** The page side of the bridge, defined once per page. */
    private static final String API_SCRIPT = "(function(){if(window.api&&window.api._uz)return;"
            + "var cbs={},ls={},seq=0;"
            + "window.api={_uz:true,"
            + "sendEvent:function(o){" + BRIDGE + ".sendEvent(o.name,JSON.stringify(o.extra===undefined?{}:o.extra));},"
            + "accessNative:function(o,cb){var id=''+(++seq);if(cb)cbs[id]=cb;" + BRIDGE + ".accessNative(JSON.stringify(o),id);},"
            + "addEventListener:function(o,cb){(ls[o.name]=ls[o.name]||[]).push(cb);},"
            + "_done:function(id,ret,del){var cb=cbs[id];if(del)delete cbs[id];if(cb)cb(ret,null);},"
            + "_emit:function(n,x){(ls[n]||[]).forEach(function(cb){cb({value:x},null);});}};"
            + "if(typeof window.apiready==='function')window.apiready();})();";

    private final WebView webView;
    private final WebViewProvider provider;
    private APIListener apiListener = new APIListener() {
    };

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public SuperWebview(Context context) {
        super(context);
        webView = new WebView(context);
        provider = new WebViewProvider(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new Bridge(), BRIDGE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return apiListener.shouldOverrideUrlLoading(provider, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                apiListener.onPageStarted(provider, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                view.evaluateJavascript(API_SCRIPT, null);
                apiListener.onPageFinished(provider, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                apiListener.onProgressChanged(provider, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                apiListener.onReceivedTitle(provider, title);
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAPIListener(APIListener listener) {
        apiListener = listener;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onDestroy() {
        removeView(webView);
        webView.destroy();
    }

    /** Fires the page's api.addEventListener({name}) listeners with {value: extra}. */
    public void sendEventToHtml5(String name, JSONObject extra) {
        final String script = "api._emit(" + JSONObject.quote(name) + "," + (extra == null ? "{}" : extra) + ")";
        webView.post(() -> webView.evaluateJavascript(script, null));
    }

    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Called by the page's script on the bridge thread; the work is posted to the main thread. */
    private class Bridge {
        @JavascriptInterface
        public void sendEvent(final String name, final String extra) {
            post(() -> {
                if (apiListener.shouldForbiddenAccess(webView.getUrl(), "api", "sendEvent")) {
                    return;
                }
                Activity activity = activity();
                if (activity != null) {
                    APIEventCenter.get().dispatch(activity, name, provider, extra);
                }
            });
        }

        @JavascriptInterface
        public void accessNative(final String json, final String callbackId) {
            post(() -> {
                if (apiListener.shouldForbiddenAccess(webView.getUrl(), "api", "accessNative")) {
                    return;
                }
                try {
                    apiListener.onHtml5AccessRequest(provider, new UZModuleContext(json, webView, callbackId));
                } catch (JSONException e) {
                    Log.w(TAG, "bad accessNative call: " + json, e);
                }
            });
        }
    }
}

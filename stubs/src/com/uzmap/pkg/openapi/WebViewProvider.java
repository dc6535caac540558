// Stand-in for APICloud's engine (com.uzmap.pkg.openapi), not served: the page window inside a
// SuperWebview, handed to the listeners with each event.
package com.uzmap.pkg.openapi;

import android.webkit.WebView;

public class WebViewProvider {

    private final WebView webView;

    WebViewProvider(WebView webView) {
        this.webView = webView;
    }

    @Override
    public String toString() {
        return "WebViewProvider{" + webView.getUrl() + "}";
    }
}

// Stand-in for APICloud's engine (com.uzmap.pkg.openapi), not served: what a SuperWebview tells its
// host about the page; the defaults let everything through.
package com.uzmap.pkg.openapi;

import android.graphics.Bitmap;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

public abstract class APIListener {

    /** A page called api.accessNative({name, extra, callback}); true when handled. */
    protected boolean onHtml5AccessRequest(WebViewProvider provider, UZModuleContext moduleContext) {
        return false;
    }

    protected void onPageStarted(WebViewProvider provider, String url, Bitmap favicon) {
    }

    protected void onPageFinished(WebViewProvider provider, String url) {
    }

    protected void onProgressChanged(WebViewProvider provider, int progress) {
    }

    protected void onReceivedTitle(WebViewProvider provider, String title) {
    }

    /** Whether the page at url may not use module's api (e.g. "api", "accessNative"); true blocks. */
    protected boolean shouldForbiddenAccess(String url, String module, String api) {
        return false;
    }

    protected boolean shouldOverrideUrlLoading(WebViewProvider provider, String url) {
        return false;
    }
}

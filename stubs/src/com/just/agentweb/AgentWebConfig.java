// Stand-in for AgentWeb (com.just.agentweb), not served: cookie and cache clearing, handed on to
// android.webkit.
package com.just.agentweb;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import java.io.File;

public class AgentWebConfig {

    public static boolean DEBUG = false;

    public static void removeAllCookies(ValueCallback<Boolean> callback) {
        CookieManager.getInstance().removeAllCookies(callback);
    }

    /** Deletes the web views' disk caches under the app's cache folder. */
    public static void clearDiskCache(Context context) {
        File cache = context.getCacheDir();
        delete(new File(cache, "org.chromium.android_webview"));
        delete(new File(cache, "WebView"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}

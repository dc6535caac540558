package com.melnefen.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.UMShareAPI;

/**
 * The app's one door to Umeng: sign-in profile and page/session statistics, and share results.
 * No statistics service is linked in, so the statistics are kept here and logged.
 */
public class UmengConfig {

    private static final String TAG = "UmengConfig";

    private static String sProvider;
    private static String sUserId;
    private static String sPage;

    /** Records the signed-in account: its source (Platform.getPlatform()) and the user id. */
    public static void login(String provider, String userId) {
        sProvider = provider;
        sUserId = userId;
        Log.d(TAG, "profile sign-in " + provider + " " + userId);
    }

    public static void logout() {
        Log.d(TAG, "profile sign-off " + sProvider + " " + sUserId);
        sProvider = null;
        sUserId = null;
    }

    public static void onPageStart(String page) {
        sPage = page;
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        if (page != null && page.equals(sPage)) {
            sPage = null;
        }
        Log.d(TAG, "page end " + page);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "session resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "session pause " + context.getClass().getSimpleName());
    }

    /** Hands share and sign-in results on to Umeng. */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }
}

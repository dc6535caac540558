/*
 * A static helper that holds one application Context and reads it for toasts, screen sizes, the
 * soft keyboard, the clipboard, preferences, network state, version data and a device id.
 * initialize must run first: it stores the Context and rebuilds the cache paths from the package
 * name, and most methods dereference that Context. setDebug sets the tag used by the short logging
 * calls and plants a Timber tree; without a planted tree the LogD and LogE calls produce no
 * output. The toast methods share one Toast instance that is created lazily and then reused.
 */
package com.cyrolor;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cyrolor.toast.Toast;

import timber.log.Timber;

import java.util.List;
import java.util.UUID;

public class CyroLor {

    /**
     * DEBUG and TAG change only in setDebug, so TAG is null until it runs and the one-argument log
     * methods pass that null tag on.
     */
    public static boolean DEBUG = false;
    public static String TAG;
    /**
     * Built at class load with the fixed folder name, so the value ends in
     * "/Android/data/cyrolor/" until initialize replaces it.
     */
    public static String CACHE_ROOT_PATH = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + "cyrolor" + "/";
    public static String HTTP_CACHE_PATH = CACHE_ROOT_PATH + "cache/";
    public static String LOG_CACHE_PATH = CACHE_ROOT_PATH + "log/";
    public static String IMAGE_SAVE_PATH = CACHE_ROOT_PATH + "image/";
    /**
     * 100 * 1024 * 1024 = 104857600 bytes, still within int range before widening to long.
     */
    public static long CACHE_SIZE = 100 * 1024 * 1024;

    /**
     * Null until initialize runs.
     */
    private static Context mApplicationContent;

    public static void initialize(Application application) {
        // Taking the application-level Context keeps this static field from referring to any
        // Activity.
        mApplicationContent = application.getApplicationContext();
        // The paths are rebuilt here with the package name. Until this runs they use the fixed
        // "cyrolor" folder, and every method that reads mApplicationContent needs this call first.
        CACHE_ROOT_PATH = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + CyroLor.getPackageName() + "/";
        HTTP_CACHE_PATH = CACHE_ROOT_PATH + "cache/";
        LOG_CACHE_PATH = CACHE_ROOT_PATH + "log/";
        IMAGE_SAVE_PATH = CACHE_ROOT_PATH + "image/";
    }

    public static void setDebug(boolean debug, String tag) {
        TAG = tag;
        DEBUG = debug;

        // Each call with debug true plants one more DebugTree, so calling this twice makes every
        // message print twice.
        if (DEBUG) {
            Timber.plant(new Timber.DebugTree());
            Timber.i("Start Timber!");
        }
    }

    public static void LogD(String message, Object... args) {
        LogD(TAG, message, args);
    }

    public static void LogD(String tag, String message, Object... args) {
        // Timber.tag applies only to the next log call on the same thread, so it is set right
        // before the message.
        Timber.tag(tag);
        Timber.d(message, args);
    }

    public static void LogE(String message, Object... args) {
        LogE(TAG, message, args);
    }

    public static void LogE(String tag, String message, Object... args) {
        Timber.tag(tag);
        Timber.e(message, args);
    }

    /**
     * Created by the first show call. Later calls only change the text, so the duration passed on
     * that first call is the one kept, and later durations are ignored.
     */
    private static Toast toast;

    public static void show(String content, int duration) {
        if (toast == null) {
            toast = Toast.makeText(mApplicationContent, content, duration);
        } else {
            toast.setText(content);
        }
        toast.show();
    }

    public static void show(int resId, int duration) {
        if (toast == null) {
            toast = Toast.makeText(mApplicationContent, resId, duration);
        } else {
            toast.setText(resId);
        }
        toast.show();
    }

    // Duration 0 is short, 1 is long
    public static void showShort(int resId) {
        show(resId, 0);
    }

    public static void showShort(String text) {
        show(text, 0);
    }

    public static void showLong(int resId) {
        show(resId, 1);
    }

    public static void showLong(String text) {
        show(text, 1);
    }

    public static void hideToast() {
        // The instance is kept after cancel, so the next show reuses it.
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * @return True if the current device is a tablet device.
     */
    public static boolean isTabletDevice() {
        // The mask keeps only the size bits; the size constants rise from small to xlarge, so both
        // LARGE and XLARGE count as a tablet.
        return (mApplicationContent.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    /**
     * dip转为PX
     */
    public static int dip2px(float dipValue) {
        float fontScale = mApplicationContent.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3 dip at
        // density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
        return (int) (dipValue * fontScale + 0.5f);
    }

    /**
     * PX值转为DIP
     */
    public static int px2dip(float pxValue) {
        float fontScale = mApplicationContent.getResources().getDisplayMetrics().density;
        // Same rounding in the other direction: 5 px at density 1.5 gives 3.33 + 0.5 = 3.83,
        // truncated to 3.
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int getScreenWidth() {
        Resources resources = mApplicationContent.getResources();
        return resources.getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        // getStatusBarHeight returns 0 when the dimen is not defined, and then this equals
        // getScreenHeightWithStatusBar.
        return mApplicationContent.getResources().getDisplayMetrics().heightPixels - getStatusBarHeight();
    }

    public static int getScreenHeightWithStatusBar() {
        return mApplicationContent.getResources().getDisplayMetrics().heightPixels;
    }

    // Get height of navigation bar
    public static int getNavigationBarHeight() {
        Resources resources = mApplicationContent.getResources();
        // Looks up the framework dimen by name; an id of 0 means no such resource, and then 0 is
        // returned.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static int getStatusBarHeight() {
        int result = 0;
        int resourceId = mApplicationContent.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mApplicationContent.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getActionBarHeight() {
        final TypedValue tv = new TypedValue();
        // Resolves actionBarSize from the application theme, not from any Activity's theme.
        // complexToDimensionPixelSize converts the packed dimension to pixels. If the attribute is
        // missing, 0 is returned.
        if (mApplicationContent.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, mApplicationContent.getResources().getDisplayMetrics());
            return actionBarHeight;
        }
        return 0;
    }

    public static void closeInputMethod(Activity activity) {
        // The window token comes from the focused view, so nothing happens when no view has focus.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) mApplicationContent.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static boolean isBackground() {
        ActivityManager activityManager = (ActivityManager) mApplicationContent.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is requested. An empty list gives false, so the app is treated as in
        // the foreground.
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
        return !runningTasks.isEmpty() && !runningTasks.get(0).topActivity.getPackageName().equals(mApplicationContent.getPackageName());
    }

    /**
     * 复制文本到粘贴板
     */
    @SuppressWarnings("deprecation")
    public static void copyToClipboard(String text) {
        // HONEYCOMB is API 11, where ClipData arrived; the package name serves as the clip label.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager cmb = (ClipboardManager) mApplicationContent.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(mApplicationContent.getPackageName(), text));
        } else {
            android.text.ClipboardManager cmb = (android.text.ClipboardManager) mApplicationContent.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(text);
        }
    }

    public static SharedPreferences getSharedPreference() {
        // The default file is named after the package and opened in private mode.
        return mApplicationContent.getSharedPreferences(mApplicationContent.getPackageName(), Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreference(String name) {
        return mApplicationContent.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreference(String name, int mode) {
        return mApplicationContent.getSharedPreferences(name, mode);
    }

    // 按经纬度计算两点距离
    public static double distance(double lng1, double lat1, double lng2, double lat2) {
        // Haversine formula with the sphere radius 6378137 m, so the result is in metres.
        // Longitude comes first in each pair. One degree of latitude on the same meridian gives a
        // = 0.017453 rad, s = a, and about 111319 m.
        double radLat1 = lat1 * Math.PI / 180.0;
        double radLat2 = lat2 * Math.PI / 180.0;
        double a = radLat1 - radLat2;
        double b = (lng1 - lng2) * Math.PI / 180.0;
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * 6378137;
        return s;
    }


    /*
    *网络判断方法 */
    public static boolean isNetWorkAvilable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mApplicationContent.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null with no active network, which gives false.
        return ((info != null) && info.isAvailable());
    }

    public static boolean isWifi() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mApplicationContent.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Only the Wi-Fi type counts, so mobile or ethernet connections give false.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }


    public static int getAppVersionCode() {
        int versionCode = 0;
        try {
            // An unknown package leaves versionCode at 0; getAppVersionName returns null in the
            // same case.
            versionCode = mApplicationContent.getPackageManager().getPackageInfo(mApplicationContent.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    public static String getAppVersionName() {
        try {
            return mApplicationContent.getPackageManager().getPackageInfo(mApplicationContent.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }

    public static String getPackageName() {
        return mApplicationContent.getPackageName();
    }

    public static String getUUID() {
        TelephonyManager tm;
        String uuid = "";
        try {
            tm = (TelephonyManager) mApplicationContent.getSystemService(Context.TELEPHONY_SERVICE);
            // Concatenating with "" turns a null result into the text "null", so hashCode below
            // never runs on null.
            String imei = "" + tm.getDeviceId();
            String symSerial = "" + tm.getSimSerialNumber();
            String androidId = "" + Settings.Secure.getString(mApplicationContent.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The most significant 64 bits come from the Android ID hash. The least significant
            // bits take the IMEI hash shifted into the upper 32 bits, OR-ed with the SIM serial
            // hash.
            UUID deviceUuid = new UUID(androidId.hashCode(), (long) imei.hashCode() << 32 | symSerial.hashCode());
            uuid = deviceUuid.toString();
        } catch (Exception e) {
            // Any exception, for example a SecurityException when phone-state permission is
            // missing, returns the empty string.
            return uuid;
        }
        return uuid;
    }

    public static Uri getUriFromRes(int res) {
        return Uri.parse("android.resource://" + mApplicationContent.getResources().getResourcePackageName(res) + "/"
                + mApplicationContent.getResources().getResourceTypeName(res) + "/"
                + mApplicationContent.getResources().getResourceEntryName(res));
    }

    public static Context getContext() {
        // Returns null before initialize.
        return mApplicationContent;
    }

}

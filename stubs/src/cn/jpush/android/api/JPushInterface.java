// Stand-in for JPush (cn.jpush.android.api), not served: no push channel; the registration id
// (made on init), alias, tags and the stopped flag are kept locally in SharedPreferences.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Keeps the install's id, alias, tags and stopped flag only in private preferences. Every call
 * returns at once and none calls back, unlike JPush, which reports tag and alias results later to
 * a receiver along with the sequence.
 */
public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_standin";
    private static final String KEY_RID = "registration_id";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAGS = "tags";
    private static final String KEY_STOPPED = "stopped";
    /** JPush's tag rule: letters, digits, '_', Chinese characters and @!#$&*+=.| ; at most 40 bytes. */
    private static final Pattern VALID_TAG = Pattern.compile("^[\\w\\u4e00-\\u9fa5@!#$&*+=.|]+$");
    private static final int MAX_TAG_BYTES = 40;

    private static boolean sDebug;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    /** Registers this install: a registration id is made once and kept. */
    public static void init(Context context) {
        SharedPreferences sp = prefs(context);
        if (!sp.contains(KEY_RID)) {
            // An 18-hex-character id cut from a random UUID and made at once, unlike JPush's id,
            // which its server issues after registering.
            String rid = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            sp.edit().putString(KEY_RID, rid).apply();
        }
        log("init, rid=" + sp.getString(KEY_RID, ""));
    }

    /** The registration id, or "" before init. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_RID, "");
    }

    public static Set<String> filterValidTags(Set<String> tags) {
        Set<String> valid = new LinkedHashSet<>();
        if (tags == null) {
            return valid;
        }
        for (String tag : tags) {
            if (tag != null && VALID_TAG.matcher(tag).matches()
                    && tag.getBytes(StandardCharsets.UTF_8).length <= MAX_TAG_BYTES) {
                valid.add(tag);
            }
        }
        return valid;
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        prefs(context).edit().putStringSet(KEY_TAGS, new HashSet<>(tags)).apply();
        log("setTags #" + sequence + " " + tags);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        log("setAlias #" + sequence + " " + alias);
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
        log("stopPush");
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
        log("resumePush");
    }

    /** Session statistics hooks: there is no statistics service, so they are only logged. */
    public static void onPause(Context context) {
        log("onPause " + context.getClass().getSimpleName());
    }

    public static void onResume(Context context) {
        log("onResume " + context.getClass().getSimpleName());
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        log("notification opened: msg_id=" + msgId + ", rom_type=" + whichPushSDK);
    }

    private static void log(String msg) {
        if (sDebug) {
            Log.d(TAG, msg);
        }
    }
}

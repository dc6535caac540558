// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk), not served: no Xiaomi channel; the
// registration id is read from local SharedPreferences, where a registration would keep it.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    private static final String PREFS = "mipush_standin";
    private static final String KEY_REG_ID = "reg_id";

    /** The Xiaomi registration id, or null when this install never registered. */
    public static String getRegId(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REG_ID, null);
    }
}

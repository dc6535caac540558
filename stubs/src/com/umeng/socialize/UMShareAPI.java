// Stand-in for Umeng share and sign-in (com.umeng.socialize), not served. Every platform counts as
// installed. Sign-in answers with the account that umeng-account.properties names for the platform
// (read from stubs/umeng-account.properties under the working dir, else from the classpath); keys
// are PLATFORM.field, e.g. QQ.uid, QQ.name, QQ.gender, QQ.iconurl. No account: onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class UMShareAPI {

    /** The action number Umeng passes for a profile request. */
    public static final int ACTION_GET_PROFILE = 2;
    private static final String ACCOUNT_FILE = "umeng-account.properties";

    private static UMShareAPI sInstance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final Map<String, String> account = new HashMap<>();
        String problem = null;
        try {
            Properties properties = loadAccounts();
            if (properties == null) {
                problem = "no " + ACCOUNT_FILE;
            } else {
                String prefix = platform.name() + ".";
                for (String key : properties.stringPropertyNames()) {
                    if (key.startsWith(prefix)) {
                        account.put(key.substring(prefix.length()), properties.getProperty(key));
                    }
                }
                if (!account.containsKey("uid")) {
                    problem = "no " + platform + " account in " + ACCOUNT_FILE;
                }
            }
        } catch (IOException e) {
            problem = e.getMessage();
        }
        final Throwable error = problem == null ? null : new Throwable(problem);
        handler.post(() -> {
            if (error == null) {
                listener.onComplete(platform, ACTION_GET_PROFILE, account);
            } else {
                listener.onError(platform, ACTION_GET_PROFILE, error);
            }
        });
    }

    private static Properties loadAccounts() throws IOException {
        File file = new File("stubs", ACCOUNT_FILE);
        InputStream in = file.isFile() ? new FileInputStream(file)
                : UMShareAPI.class.getClassLoader().getResourceAsStream(ACCOUNT_FILE);
        if (in == null) {
            return null;
        }
        try {
            Properties properties = new Properties();
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            return properties;
        } finally {
            in.close();
        }
    }

    /** Shares and sign-ins here finish without another app, so no result is waiting for this. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

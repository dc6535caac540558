// Stand-in for Umeng share (com.umeng.socialize), not served: no share clients; share() records
// the share (log and getRecords()) and tells the listener it started and succeeded.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {

    private static final String TAG = "ShareAction";
    private static final List<String> RECORDS = Collections.synchronizedList(new ArrayList<>());

    private final Activity activity;
    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        String record = platform + " " + (media == null ? "" : media.toUrl() + " | " + media.getTitle()
                + " | " + media.getDescription()
                + " | " + (media.getThumbImage() == null ? "" : media.getThumbImage().toUrl()));
        RECORDS.add(record);
        Log.i(TAG, "shared from " + activity.getClass().getSimpleName() + ": " + record);
        final UMShareListener listener = callback;
        final SHARE_MEDIA media = platform;
        if (listener != null) {
            listener.onStart(media);
            // Success is posted on the next turn of the main loop, even when no media or platform
            // was set. Umeng reports the result only after the platform's client returns.
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(media));
        }
    }

    /** Every share made so far in this process: "PLATFORM url | title | description | thumb". */
    public static List<String> getRecords() {
        synchronized (RECORDS) {
            return new ArrayList<>(RECORDS);
        }
    }
}

// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served: the one shared "media player"
// is just the player view that last started, with its play tag and position; no decoding.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;

public class GSYVideoManager {

    /** GSY's "no position" value. */
    public static final int NO_POSITION = -22;

    private static GSYVideoManager sInstance;

    private StandardGSYVideoPlayer mListener;
    private String mPlayTag = "";
    private int mPlayPosition = NO_POSITION;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /**
     * The player now playing; a different one that was playing is released first. Null forgets
     * the current one without touching it (it finished by itself).
     */
    public void setListener(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer old = mListener;
        mListener = player;
        if (old != null && player != null && old != player) {
            old.onCompletion();
        }
        mPlayTag = player == null ? "" : player.getPlayTag();
        mPlayPosition = player == null ? NO_POSITION : player.getPlayPosition();
    }

    public StandardGSYVideoPlayer listener() {
        return mListener;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    /** Deletes the default play-while-caching folder (GSY's cacheDir/video-cache). */
    public void clearAllDefaultCache(Context context) {
        delete(new File(context.getCacheDir(), "video-cache"));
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

    /** Stops whatever plays and forgets it. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        StandardGSYVideoPlayer player = manager.mListener;
        manager.mListener = null;
        manager.mPlayTag = "";
        manager.mPlayPosition = NO_POSITION;
        if (player != null) {
            if (player.isIfCurrentIsFullscreen()) {
                player.clearFullscreen();
            }
            player.onCompletion();
        }
    }

    public static void onPause() {
        StandardGSYVideoPlayer player = instance().mListener;
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void onResume() {
        StandardGSYVideoPlayer player = instance().mListener;
        if (player != null) {
            player.onVideoResume();
        }
    }

    /** Whether the current player is shown full screen in this activity. */
    public static boolean isFullState(Activity activity) {
        StandardGSYVideoPlayer player = instance().mListener;
        return player != null && player.isIfCurrentIsFullscreen()
                && activityOf(player.getContext()) == activity;
    }

    /** Leaves full screen if this context's activity shows it; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = activityOf(context);
        if (activity != null && isFullState(activity)) {
            instance().mListener.clearFullscreen();
            return true;
        }
        return false;
    }

    public static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

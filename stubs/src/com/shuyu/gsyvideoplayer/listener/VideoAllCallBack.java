// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served: the playback callbacks the
// stand-in player fires (prepared, then played through).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    /** The source is open and playing; objects are the title and the player. */
    void onPrepared(String url, Object... objects);

    /** Playback reached the end by itself (not a release). */
    void onAutoComplete(String url, Object... objects);
}

package com.melnefen.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * A GSY player without controls (for the splash advert): no buttons or title, a tap on the video
 * goes to the listener, and the listener hears when the video shows and when it has played
 * through.
 */
public class EmptyControlVideo extends StandardGSYVideoPlayer {

    public interface OnCompleteListener {
        /** Played to the end. */
        void onCompletion();

        /** The video was tapped. */
        void onClick();

        /** The video is playing and visible. */
        void onShow();
    }

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mTopContainer.setVisibility(View.GONE);
        mFullscreenButton.setVisibility(View.GONE);
        mStartButton.setVisibility(View.GONE);
    }

    /**
     * The listener rides on the player's video callback, so clearing that callback
     * (setVideoAllCallBack(null)) also silences onShow and onCompletion.
     */
    public void setOnCompleteListener(final OnCompleteListener listener) {
        setOnClickListener(v -> listener.onClick());
        setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                listener.onShow();
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                listener.onCompletion();
            }
        });
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        mStartButton.setVisibility(View.GONE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        mStartButton.setVisibility(View.GONE);
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        mStartButton.setVisibility(View.GONE);
    }
}

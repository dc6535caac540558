package com.melnefen.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The app's standard player: a GSY player with a cover picture, an optional top bar and a callback
 * for playback start and the return to the cover.
 */
public class SampleVideoPlayer extends StandardGSYVideoPlayer {

    /** Told when playback starts and when the player goes back to its cover. */
    public interface OnVideoCallBack {
        void startVideo();

        void changeUiToNormal();
    }

    private ImageView mCoverImage;
    private OnVideoCallBack mOnVideoCallBack;

    public SampleVideoPlayer(Context context) {
        super(context);
    }

    public SampleVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(mCoverImage);
    }

    public void setOnVideoCallBack(OnVideoCallBack onVideoCallBack) {
        mOnVideoCallBack = onVideoCallBack;
    }

    /** Shows or hides the back button and title bar. */
    public void setShowTopView(boolean show) {
        mTopContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Cover from a URL through the given engine, with res as placeholder. */
    public void loadCoverImage(String url, int res, ImageEngine engine) {
        mCoverImage.setImageResource(res);
        engine.loadPhoto(getContext(), url, mCoverImage, res);
    }

    /** Cover from a drawable resource. */
    public void loadCoverImage(int res) {
        mCoverImage.setImageResource(res);
    }

    @Override
    protected void prepareVideo() {
        super.prepareVideo();
        if (mCurrentState == CURRENT_STATE_PREPAREING && mOnVideoCallBack != null) {
            mOnVideoCallBack.startVideo();
        }
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        if (mOnVideoCallBack != null) {
            mOnVideoCallBack.changeUiToNormal();
        }
    }
}

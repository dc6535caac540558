/*
 * The pull-to-refresh header, pairing a frame animation with a status text that follow the
 * layout's callbacks. On prepare it shows the pull-down hint. While the user drags, position
 * changes swap between the pull and release hints as the offset crosses the refresh threshold. On
 * refresh begin it starts the spinner frames with the refreshing text. On completion it stops the
 * animation, shows a fixed icon and the complete text, and reset stops the animation again. The
 * FramesSequenceAnimation is built once during inflation and driven only through start() and
 * stop().
 */
package com.pellavia.www.company.mllx.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellavia.www.company.mllx.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 这是头部显示类
 */
public class PtrUserHeader extends FrameLayout implements PtrUIHandler {

    private ImageView mRotateView;
    private TextView mTitleTextView;
    //帧动画
    private FramesSequenceAnimation animation;

    public PtrUserHeader(Context context) {
        super(context);
        initViews(null);
    }

    public PtrUserHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public PtrUserHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(attrs);
    }

    protected void initViews(AttributeSet attrs) {

        // 加载
        View header = LayoutInflater.from(getContext()).inflate(R.layout.ptr_user_header, this);
        // 动图状态
        mRotateView = (ImageView) header.findViewById(R.id.time_refush_icon_img);
        // 构建动图
        buildAnimation();
        // 标题文字
        mTitleTextView = (TextView) header.findViewById(R.id.time_refush_title_tv);
        // 默认
        resetView();
    }

    private void buildAnimation() {
        // At 18 fps each frame lasts 55 ms. The constructor already shows the first spinner frame
        // in mRotateView.
        animation = new FramesSequenceAnimation(getContext(), mRotateView, R.drawable.spinner, 18);
        animation.setOneShot(false);
        // Leaves the animation not running until a refresh begins.
        animation.stop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void resetView() {
        hideRotateView();
    }

    private void hideRotateView() {
        animation.stop();
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        resetView();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        mRotateView.setVisibility(View.VISIBLE);
        mTitleTextView.setVisibility(View.VISIBLE);
        mTitleTextView.setText(getResources().getString(R.string.time_ptr_pull_down_to_refresh));
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // stop() and then start() set shouldRun to false and back to true. If a loop is still
        // waiting for its next tick, start() returns early and that loop carries on.
        hideRotateView();
        animation.start();
        mTitleTextView.setVisibility(View.VISIBLE);
        mTitleTextView.setText(R.string.time_ptr_refreshing);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame, boolean isHeader) {
        // Completion callbacks that are not for the header are ignored.
        if (!isHeader) {
            return;
        }
        hideRotateView();
        // Safe to set right after stop(): the next tick sees shouldRun false and exits before
        // drawing a frame, so this icon stays.
        mRotateView.setImageResource(R.drawable.ic_progress1);
        mTitleTextView.setVisibility(View.VISIBLE);
        mTitleTextView.setText(getResources().getString(R.string.time_ptr_refresh_complete));
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();
        // The offset dropped back below the threshold while being dragged, for example last 105
        // and current 95 with a threshold of 100, so the pull-down hint is restored.
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                crossRotateLineFromBottomUnderTouch(frame);
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                crossRotateLineFromTopUnderTouch(frame);
            }
        }
    }

    private void crossRotateLineFromTopUnderTouch(PtrFrameLayout frame) {
        // In pull-to-refresh mode the release hint is not shown.
        if (!frame.isPullToRefresh()) {
            mTitleTextView.setVisibility(View.VISIBLE);
            mTitleTextView.setText(R.string.time_ptr_release_to_refresh);
        }
    }

    private void crossRotateLineFromBottomUnderTouch(PtrFrameLayout frame) {
        mTitleTextView.setVisibility(View.VISIBLE);
        mTitleTextView.setText(getResources().getString(R.string.time_ptr_pull_down_to_refresh));
    }
}

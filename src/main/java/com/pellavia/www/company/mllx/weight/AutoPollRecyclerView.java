package com.pellavia.www.company.mllx.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal RecyclerView that, once started, scrolls itself STEP px every INTERVAL ms and goes
 * back to the first item when it reaches the end. A finger on it pauses the scrolling, and so does
 * leaving the window; it goes on when the finger lifts or the view is attached again.
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long INTERVAL = 16;
    private static final int STEP = 2;

    private boolean running;
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (!canScrollHorizontally(1)) {
                scrollToPosition(0);
            } else {
                scrollBy(STEP, 0);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts (or restarts) the scrolling; calling it again while running keeps one loop.
     */
    public void start() {
        running = true;
        removeCallbacks(poll);
        postDelayed(poll, INTERVAL);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (running) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    removeCallbacks(poll);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    postDelayed(poll, INTERVAL);
                    break;
            }
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(poll);
    }
}

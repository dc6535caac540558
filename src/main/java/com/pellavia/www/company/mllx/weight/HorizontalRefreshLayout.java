/*
 * One float, offset, moves every child sideways through applyOffset. Touch handling and animateTo
 * are the only code that change it after setup. onInterceptTouchEvent decides whether a pull
 * starts and records dragSide, and onTouchEvent then drives offset until release. Release either
 * opens the header and marks refreshing, or slides back. While refreshing, no new pull starts
 * until onRefreshComplete animates offset back to 0.
 */
package com.pellavia.www.company.mllx.weight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import xiao.free.horizontalrefreshlayout.RefreshCallBack;
import xiao.free.horizontalrefreshlayout.RefreshHeader;

/**
 * Sideways pull-to-refresh around a horizontal list. A header set for side 0 (left) or 1 (right)
 * waits outside that edge; pulling the list past its end on that side drags it in at half the
 * finger's speed, and once the whole header shows it is ready to release. Released then, it
 * stays open and the callback's onLeftRefreshing/onRightRefreshing runs until
 * onRefreshComplete; released earlier, it slides back out.
 */
public class HorizontalRefreshLayout extends FrameLayout {
    private static final int LEFT = 0;
    private static final int RIGHT = 1;

    /**
     * Indexed by side (0 left, 1 right); a slot stays null until setRefreshHeader fills it, and a
     * null header blocks pulls on that side.
     */
    private final RefreshHeader[] headers = new RefreshHeader[2];
    private final View[] headerViews = new View[2];
    private final int touchSlop;
    private RefreshCallBack callback;
    private float downX, downY, lastX;
    /**
     * -1 means no pull is in progress, so onTouchEvent leaves the events to FrameLayout.
     */
    private int dragSide = -1;
    /**
     * Positive while the left header is pulled in, negative for the right one; a drag keeps it
     * within two header widths of 0.
     */
    private float offset;
    private boolean refreshing;
    private boolean readyToRelease;
    private ValueAnimator animator;

    public HorizontalRefreshLayout(Context context) {
        this(context, null);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshCallback(RefreshCallBack callback) {
        this.callback = callback;
    }

    /**
     * side is 0 for the left edge, 1 for the right; a second header for a side replaces the first.
     */
    public void setRefreshHeader(RefreshHeader header, int side) {
        if (headerViews[side] != null) {
            removeView(headerViews[side]);
        }
        View view = header.getView(this);
        ViewGroup.LayoutParams p = view.getLayoutParams();
        // Keeps the header's own size when it has layout params, else wrap width and full height;
        // the gravity pins it to its edge, and applyOffset then moves it out past that edge.
        LayoutParams lp = new LayoutParams(p != null ? p.width : LayoutParams.WRAP_CONTENT,
                p != null ? p.height : LayoutParams.MATCH_PARENT,
                (side == LEFT ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL);
        headers[side] = header;
        headerViews[side] = view;
        addView(view, lp);
        applyOffset();
    }

    public void onRefreshComplete() {
        refreshing = false;
        // Side -1 so that the end of this slide back does not fire onRefreshing again.
        animateTo(0, -1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Header widths are only known after layout, and the header translations depend on them.
        applyOffset();
    }

    /** The list moves by offset; each header sits just outside its edge and moves with it. */
    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headerViews[LEFT]) {
                // For a 120 px header, offset 0 gives -120 (just outside the left edge) and offset
                // 120 gives 0 (fully shown).
                child.setTranslationX(offset - child.getWidth());
            } else if (child == headerViews[RIGHT]) {
                child.setTranslationX(offset + child.getWidth());
            } else {
                child.setTranslationX(offset);
            }
        }
    }

    /**
     * The first child that is not a header is the list whose scroll limits decide whether a pull
     * may start.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerViews[LEFT] && child != headerViews[RIGHT]) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A header that is refreshing stays open, and touches go to the list untouched.
        if (refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragSide = -1;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // The move must pass the touch slop and be more sideways than vertical; for
                // example dx 30 with dy 40 stays with the child.
                if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(ev.getY() - downY)) {
                    return false;
                }
                View content = content();
                // A finger moving right (dx > 0) pulls the left header in.
                int side = dx > 0 ? LEFT : RIGHT;
                // The list must be at its end on that side: pulling right needs it at its start.
                if (headers[side] == null || content == null
                        || content.canScrollHorizontally(side == LEFT ? -1 : 1)) {
                    return false;
                }
                dragSide = side;
                readyToRelease = false;
                // Offset counts from here on, so the slop distance already moved is not added to
                // the pull.
                lastX = ev.getX();
                headers[side].onStart(side, headerViews[side]);
                // Keeps ancestors, such as a vertical list, from taking over the rest of this
                // gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragSide < 0) {
            return super.onTouchEvent(ev);
        }
        View header = headerViews[dragSide];
        int width = header.getWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger's movement; a 40 px move adds 20 px to offset.
                offset += (ev.getX() - lastX) / 2;
                lastX = ev.getX();
                // Clamps the left pull to 0..2w and the right pull to -2w..0, so dragging back
                // past the start stops at 0.
                offset = dragSide == LEFT ? Math.max(0, Math.min(2 * width, offset))
                        : Math.min(0, Math.max(-2 * width, offset));
                applyOffset();
                // Fraction of the header shown, e.g. 60 of 120 gives 0.5; a zero width reports 0
                // rather than dividing by it.
                headers[dragSide].onDragging(offset, width == 0 ? 0 : Math.abs(offset) / width, header);
                // Fires once per drag, since readyToRelease is cleared when the drag starts.
                if (!readyToRelease && width > 0 && Math.abs(offset) >= width) {
                    readyToRelease = true;
                    headers[dragSide].onReadyToRelease(header);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int side = dragSide;
                // Cleared first, so later events fall through to FrameLayout while the animation
                // runs.
                dragSide = -1;
                if (width > 0 && Math.abs(offset) >= width) {
                    refreshing = true;
                    animateTo(side == LEFT ? width : -width, side);
                } else {
                    animateTo(0, -1);
                }
                return true;
            default:
                return true;
        }
    }

    /** Slides to target; when refreshSide is 0 or 1, that side then starts refreshing. */
    private void animateTo(float target, final int refreshSide) {
        // Cancelling still ends the old animator, and its cancelled flag keeps an interrupted
        // opening slide from starting a refresh.
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current offset, so a slide that is taken over continues from where it
        // is.
        animator = ValueAnimator.ofFloat(offset, target).setDuration(200);
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            applyOffset();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Also skips when onRefreshComplete cleared refreshing before the opening slide
                // finished.
                if (cancelled || refreshSide < 0 || !refreshing) {
                    return;
                }
                headers[refreshSide].onRefreshing(headerViews[refreshSide]);
                if (callback != null) {
                    if (refreshSide == LEFT) {
                        callback.onLeftRefreshing();
                    } else {
                        callback.onRightRefreshing();
                    }
                }
            }
        });
        animator.start();
    }
}

// Stand-in for SwipeBackHelper's SwipeBackPage (com.jude.swipbackhelper), not served: lets the user
// drag an activity's content to the right from the left edge, and finishes the activity when it is
// dragged far enough.
package com.jude.swipbackhelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A drag has to start within the edge size from the left and move more sideways than up or down.
 * While dragging, the scrim colour fades in the uncovered part and, with relate on, the previous
 * page slides in from relateOffset px to the left. Released past closePercent of the width it
 * finishes the activity, else it springs back.
 */
public class SwipeBackPage {

    final Activity activity;
    private boolean enable = true;
    private float edgeSize;
    private float sensitivity = 0.5f;
    private int scrimColor = 0x99000000;
    private float closePercent = 0.5f;
    private boolean relateEnable;
    private int relateOffset = 500;
    private View content;

    SwipeBackPage(Activity activity) {
        this.activity = activity;
        edgeSize = 50 * activity.getResources().getDisplayMetrics().density;
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    /** The edge, in px from the left, where a drag may start. */
    public SwipeBackPage setSwipeEdge(int swipeEdge) {
        edgeSize = swipeEdge;
        return this;
    }

    /** The edge as a fraction of the screen width. */
    public SwipeBackPage setSwipeEdgePercent(float swipeEdgePercent) {
        edgeSize = activity.getResources().getDisplayMetrics().widthPixels * swipeEdgePercent;
        return this;
    }

    /** 0 needs a long sideways move before the drag starts, 1 a short one. */
    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
        return this;
    }

    public SwipeBackPage setScrimColor(int color) {
        scrimColor = color;
        return this;
    }

    public SwipeBackPage setClosePercent(float percent) {
        closePercent = percent;
        return this;
    }

    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        relateEnable = enable;
        return this;
    }

    public SwipeBackPage setSwipeRelateOffset(int offset) {
        relateOffset = offset;
        return this;
    }

    /** Puts the decor view's content inside a SwipeLayout; the window background moves onto it. */
    void attach() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (content != null || decor.getChildCount() == 0) {
            return;
        }
        content = decor.getChildAt(0);
        if (content.getBackground() == null) {
            content.setBackground(decor.getBackground());
        }
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        decor.removeView(content);
        SwipeLayout layout = new SwipeLayout(activity);
        layout.addView(content);
        decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Moves this page to x px (0 is in place); the previous page follows when relate is on. */
    private void moveTo(float x) {
        content.setTranslationX(x);
        ((View) content.getParent()).invalidate();
        SwipeBackPage previous = SwipeBackHelper.previousPage(this);
        if (relateEnable && previous != null && previous.content != null) {
            float progress = x / Math.max(1, content.getWidth());
            previous.content.setTranslationX(-relateOffset * (1 - progress));
            if (x == 0) {
                previous.content.setTranslationX(0);
            }
        }
    }

    private class SwipeLayout extends FrameLayout {
        private final Paint scrim = new Paint();
        private final int slop;
        private float downX;
        private float downY;
        private boolean dragging;

        SwipeLayout(Context context) {
            super(context);
            slop = ViewConfiguration.get(context).getScaledTouchSlop();
            setWillNotDraw(false);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!enable) {
                return false;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - downX;
                    float dy = Math.abs(ev.getY() - downY);
                    if (downX <= edgeSize && dx > slop * (2 - 1.5f * sensitivity) && dx > dy) {
                        dragging = true;
                    }
                    break;
                default:
                    break;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!dragging) {
                return ev.getActionMasked() == MotionEvent.ACTION_DOWN && enable && ev.getX() <= edgeSize;
            }
            float x = Math.max(0, ev.getX() - downX);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    moveTo(x);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    if (x > getWidth() * closePercent) {
                        content.animate().translationX(getWidth()).setDuration(150)
                                .withEndAction(() -> {
                                    activity.finish();
                                    activity.overridePendingTransition(0, 0);
                                }).start();
                    } else {
                        content.animate().translationX(0).setDuration(150)
                                .withEndAction(() -> moveTo(0)).start();
                    }
                    break;
                default:
                    break;
            }
            return true;
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            float x = content.getTranslationX();
            if (x > 0 && Color.alpha(scrimColor) > 0) {
                float left = 1 - x / Math.max(1, getWidth());
                scrim.setColor(scrimColor);
                scrim.setAlpha((int) (Color.alpha(scrimColor) * left));
                canvas.drawRect(0, 0, x, getHeight(), scrim);
            }
            super.dispatchDraw(canvas);
        }
    }
}

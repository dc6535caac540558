package com.pellavia.www.company.mllx.weight.pager;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that stretches past its first or last page: dragging on beyond the end moves the
 * pages at half the finger's speed and shows the refresh view of that side (left before the
 * first page, right after the last). The listener hears the direction, STRETCH_LEFT (1) or
 * STRETCH_RIGHT (16), with the stretch in px: onScrolled while dragging, then onRefresh and
 * onRelease when the finger lifts, after which the pages slide back.
 */
public class StretchPager extends ViewPager {
    private static final int STRETCH_LEFT = 0x01;
    private static final int STRETCH_RIGHT = 0x10;

    private View leftView, rightView;
    private OnStretchListener listener;
    private float lastX;
    private int direction;
    private float stretch;

    public StretchPager(Context context) {
        super(context);
    }

    public StretchPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Either view may be null, and that side then does not stretch.
     */
    public void setRefreshView(View left, View right) {
        if (leftView != null) {
            removeView(leftView);
        }
        if (rightView != null) {
            removeView(rightView);
        }
        leftView = left;
        rightView = right;
        for (View view : new View[]{left, right}) {
            if (view != null) {
                LayoutParams lp = new LayoutParams();
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                addView(view, lp);
            }
        }
    }

    public void setOnStretchListener(OnStretchListener listener) {
        this.listener = listener;
    }

    /** ViewPager sizes only its pages; the refresh views wrap their content, full height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (View view : new View[]{leftView, rightView}) {
            if (view != null) {
                view.measure(width, height);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        layoutRefreshViews();
    }

    /** The left view sits just before the first page, the right one just after the last. */
    private void layoutRefreshViews() {
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        int pageWidth = getWidth() + getPageMargin();
        if (leftView != null) {
            leftView.layout(-leftView.getMeasuredWidth(), 0, 0, getHeight());
        }
        if (rightView != null) {
            int left = Math.max(0, count - 1) * pageWidth + getWidth();
            rightView.layout(left, 0, left + rightView.getMeasuredWidth(), getHeight());
        }
    }

    private int pageScrollX() {
        return getCurrentItem() * (getWidth() + getPageMargin());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleStretch(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return handleStretch(ev) || super.onTouchEvent(ev);
    }

    /** True while the event belongs to a stretch, which ViewPager then does not see. */
    private boolean handleStretch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - lastX;
                lastX = ev.getX();
                if (direction == 0) {
                    int count = getAdapter() == null ? 0 : getAdapter().getCount();
                    boolean atLast = count > 0 && getCurrentItem() == count - 1 && getScrollX() >= pageScrollX();
                    boolean atFirst = count > 0 && getCurrentItem() == 0 && getScrollX() <= pageScrollX();
                    if (dx < 0 && atLast && rightView != null) {
                        direction = STRETCH_RIGHT;
                    } else if (dx > 0 && atFirst && leftView != null) {
                        direction = STRETCH_LEFT;
                    } else {
                        return false;
                    }
                    // ViewPager drops any drag it began, staying on the current page.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    layoutRefreshViews();
                }
                stretch = Math.max(0, stretch + (direction == STRETCH_RIGHT ? -dx : dx) / 2);
                scrollTo(pageScrollX() + (int) (direction == STRETCH_RIGHT ? stretch : -stretch), 0);
                if (listener != null) {
                    listener.onScrolled(direction, (int) stretch);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (direction == 0) {
                    return false;
                }
                int released = direction;
                int value = (int) stretch;
                direction = 0;
                stretch = 0;
                if (listener != null) {
                    listener.onRefresh(released, value);
                    // The callers tell the sides apart on release, so it carries the direction.
                    listener.onRelease(released);
                }
                ValueAnimator back = ValueAnimator.ofInt(getScrollX(), pageScrollX()).setDuration(200);
                back.addUpdateListener(a -> scrollTo((int) a.getAnimatedValue(), 0));
                back.start();
                return true;
            default:
                return direction != 0;
        }
    }
}

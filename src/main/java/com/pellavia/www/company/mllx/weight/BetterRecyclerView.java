package com.pellavia.www.company.mllx.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that takes a drag from its children only when the drag runs mostly along its own
 * scroll axis, so a horizontal list or pager inside a vertical list keeps its sideways swipes.
 */
public class BetterRecyclerView extends RecyclerView {
    private float downX, downY;

    public BetterRecyclerView(Context context) {
        super(context);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        LayoutManager lm = getLayoutManager();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && lm != null
                && getScrollState() != SCROLL_STATE_DRAGGING) {
            float dx = Math.abs(e.getX() - downX);
            float dy = Math.abs(e.getY() - downY);
            if (lm.canScrollVertically() && !lm.canScrollHorizontally() && dx > dy) {
                return false;
            }
            if (lm.canScrollHorizontally() && !lm.canScrollVertically() && dy > dx) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}

package com.pellavia.www.company.mllx.weight.paper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that pages up and down: each page is moved from its horizontal slot to the matching
 * vertical one, and touch events reach ViewPager with x and y swapped, so a vertical swipe turns
 * the page.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                page.setTranslationX(-position * page.getWidth());
                page.setTranslationY(position * page.getHeight());
            }
        });
    }

    /** Maps a vertical move onto the horizontal axis ViewPager reads, in the view's own size. */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        float x = height == 0 ? 0 : ev.getY() / height * width;
        float y = width == 0 ? 0 : ev.getX() / width * height;
        ev.setLocation(x, y);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Back to the real coordinates for the pages, should this event go on to them.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}

/*
 * Both touch hooks return false without ever calling ViewPager while the flag is clear, so the
 * pager neither turns pages nor takes drags from its children.
 */
package com.pellavia.www.company.mllx.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping between pages is off until setScrollble(true); setCurrentItem works
 * either way.
 */
public class MyViewPager extends ViewPager {
    private boolean scrollble = false;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because of the short-circuit, ViewPager never starts tracking a gesture while disabled,
        // so turning swiping on mid-touch takes effect only from the next touch.
        return scrollble && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollble && super.onTouchEvent(ev);
    }
}

// Stand-in for UltraViewPager (com.tmall.ultraviewpager), not served for androidx: a ViewPager that
// can loop without end, show part of the next page and turn pages by itself.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The given adapter is wrapped: with an infinite loop its pages repeat LOOPS times and the pager
 * starts in the middle; every page is multiScreen of the width wide. Auto-scroll turns to the next
 * page every interval, except while touched.
 */
public class UltraViewPager extends RelativeLayout {

    public enum ScrollMode {
        HORIZONTAL
    }

    private static final int LOOPS = 400;

    private final ViewPager viewPager;
    private LoopAdapter loopAdapter;
    private float multiScreen = 1f;
    private boolean infiniteLoop;
    private int autoScrollInterval;
    private boolean touching;

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (loopAdapter != null && loopAdapter.getCount() > 1 && !touching) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % loopAdapter.getCount(), true);
            }
            postDelayed(this, autoScrollInterval);
        }
    };

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Pages scroll sideways (the only mode). */
    public void setScrollMode(ScrollMode scrollMode) {
        // HORIZONTAL is the only mode and the inner ViewPager's own: nothing to change.
    }

    public void setAdapter(PagerAdapter adapter) {
        loopAdapter = new LoopAdapter(adapter);
        viewPager.setAdapter(loopAdapter);
        toStart();
    }

    /** Each page is this fraction of the width, so part of the next one shows. */
    public void setMultiScreen(float ratio) {
        multiScreen = ratio;
        refresh();
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
        refresh();
        toStart();
    }

    /** Turns to the next page every intervalInMillis. */
    public void setAutoScroll(int intervalInMillis) {
        autoScrollInterval = intervalInMillis;
        removeCallbacks(autoScroll);
        if (intervalInMillis > 0) {
            postDelayed(autoScroll, intervalInMillis);
        }
    }

    /** Shows the adapter's current data. */
    public void refresh() {
        if (loopAdapter != null) {
            loopAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAutoScroll(autoScrollInterval);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }

    /** In a loop, the first real page in the middle of the repeats; else the first page. */
    private void toStart() {
        if (loopAdapter == null) {
            return;
        }
        int real = loopAdapter.inner.getCount();
        viewPager.setCurrentItem(loopAdapter.getCount() > real && real > 0 ? real * (LOOPS / 2) : 0, false);
    }

    private class LoopAdapter extends PagerAdapter {
        final PagerAdapter inner;

        LoopAdapter(PagerAdapter inner) {
            this.inner = inner;
        }

        @Override
        public int getCount() {
            int real = inner.getCount();
            return infiniteLoop && real > 1 ? real * LOOPS : real;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return inner.instantiateItem(container, position % inner.getCount());
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            int real = inner.getCount();
            inner.destroyItem(container, real == 0 ? position : position % real, object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return inner.isViewFromObject(view, object);
        }

        @Override
        public float getPageWidth(int position) {
            return multiScreen;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            inner.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            inner.finishUpdate(container);
        }
    }
}

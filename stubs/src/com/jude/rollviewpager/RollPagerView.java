// Stand-in for RollViewPager's RollPagerView (com.jude.rollviewpager), not served: a ViewPager that
// moves to the next page every play delay (wrapping to the first) and shows a page hint over it.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Plays while it has more than one page and is not paused; a touch holds playing until released.
 * The hint view sits at the bottom centre and follows the current page.
 */
public class RollPagerView extends RelativeLayout {

    private final ViewPager viewPager;
    private HintView hintView;
    private PagerAdapter adapter;
    private int playDelay = 3000;
    private boolean paused;
    private boolean playing;
    private boolean touching;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = adapter.getCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            postDelayed(this, playDelay);
        }
    };

    /**
     * The attrs reach only RelativeLayout. This stub reads no attributes of its own, unlike
     * RollViewPager, whose play delay and hint settings can also be set from layout XML.
     */
    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    hintView.setCurrent(position);
                }
            }
        });
    }

    public void setPlayDelay(int playDelay) {
        this.playDelay = playDelay;
        updatePlaying();
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                initHint();
                updatePlaying();
            }
        });
        initHint();
        updatePlaying();
    }

    /** Shows hintView (null: no hint) at the bottom centre. */
    public void setHintView(HintView hintView) {
        if (this.hintView instanceof View) {
            removeView((View) this.hintView);
        }
        this.hintView = hintView;
        if (hintView instanceof View) {
            View view = (View) hintView;
            if (view.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.addRule(CENTER_HORIZONTAL);
            addView(view, lp);
            initHint();
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        paused = true;
        updatePlaying();
    }

    public void resume() {
        paused = false;
        updatePlaying();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            updatePlaying();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            updatePlaying();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updatePlaying();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        playing = false;
        super.onDetachedFromWindow();
    }

    private void initHint() {
        if (hintView != null && adapter != null) {
            hintView.initView(adapter.getCount());
            hintView.setCurrent(viewPager.getCurrentItem());
        }
    }

    private void updatePlaying() {
        boolean play = adapter != null && adapter.getCount() > 1 && !paused && !touching && isAttachedToWindow();
        removeCallbacks(next);
        if (play) {
            postDelayed(next, playDelay);
        }
        playing = play;
    }
}

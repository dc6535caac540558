// Stand-in for RollViewPager's StaticPagerAdapter (com.jude.rollviewpager), not served: a
// PagerAdapter whose page views are made once per position and bound every time they are shown.
package com.jude.rollviewpager.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Views from getView are kept by position and reused while not shown; notifyDataSetChanged drops
 * them, so every page is made and bound again.
 */
public abstract class StaticPagerAdapter extends PagerAdapter {

    private final List<View> views = new ArrayList<>();

    public abstract View getView(ViewGroup container, int position);

    /** Shows the page's data in view; called whenever the page is put into the pager. */
    public void onBind(View view, int position) {
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = null;
        for (View kept : views) {
            if ((Integer) kept.getTag(android.R.id.content) == position && kept.getParent() == null) {
                view = kept;
                break;
            }
        }
        if (view == null) {
            view = getView(container, position);
            view.setTag(android.R.id.content, position);
            views.add(view);
        }
        container.addView(view);
        onBind(view, position);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        views.clear();
        super.notifyDataSetChanged();
    }
}

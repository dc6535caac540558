// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator), not served: a
// row of title views from a CommonNavigatorAdapter, with its indicator under them, that follows
// the pager it is bound to.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * In adjust mode the titles share the width equally; otherwise they keep their own widths and
 * scroll sideways, keeping the current title centred. setAdjustMode must come before setAdapter.
 */
public class CommonNavigator extends FrameLayout {

    private boolean adjustMode;
    private CommonNavigatorAdapter adapter;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    /** Titles given a partial leave/enter state by the last scroll event. */
    private final Set<Integer> touched = new HashSet<>();
    private int selected;
    private float lastScroll;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(() -> {
            if (this.adapter == adapter) {
                build();
            }
        });
        build();
    }

    private void build() {
        removeAllViews();
        titles.clear();
        touched.clear();
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            scrollView = null;
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            titles.add(title);
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView((View) title, lp);
        }
        selected = Math.max(0, Math.min(selected, count - 1));
        for (int i = 0; i < count; i++) {
            if (i == selected) {
                titles.get(i).onEnter(i, count, 1f, false);
                titles.get(i).onSelected(i, count);
            } else {
                titles.get(i).onLeave(i, count, 1f, false);
                titles.get(i).onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(selected, 0f);
        }
        // a rebuild asked for in the middle of a layout pass would stay unmeasured
        post(this::requestLayout);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator == null || titleContainer == null) {
            return;
        }
        List<Rect> bounds = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            CommonPagerTitleView.ContentPositionDataProvider provider = title instanceof CommonPagerTitleView
                    ? ((CommonPagerTitleView) title).getContentPositionDataProvider() : null;
            if (provider != null) {
                // Unlike the library, whose indicators receive PositionData holding both a title's
                // own bounds and its content bounds, each Rect here carries only one set: the
                // content bounds from a CommonPagerTitleView's provider, or else the title's own
                // bounds.
                bounds.add(new Rect(provider.getContentLeft(), provider.getContentTop(),
                        provider.getContentRight(), provider.getContentBottom()));
            } else {
                bounds.add(new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
            }
        }
        indicator.onPositionDataProvide(bounds);
        scrollToTitle(selected, 0f);
    }

    /**
     * Takes no positionOffsetPixels argument, unlike the library's onPageScrolled(position,
     * positionOffset, positionOffsetPixels). It always centres the interpolated point through
     * scrollToTitle and has none of the library's scroll-pivot or smooth-scroll settings.
     */
    public void onPageScrolled(int position, float positionOffset) {
        int count = titles.size();
        if (position < 0 || position >= count) {
            return;
        }
        boolean leftToRight = position + positionOffset >= lastScroll;
        lastScroll = position + positionOffset;
        Set<Integer> now = new HashSet<>();
        now.add(position);
        titles.get(position).onLeave(position, count, positionOffset, leftToRight);
        if (position + 1 < count) {
            now.add(position + 1);
            titles.get(position + 1).onEnter(position + 1, count, positionOffset, leftToRight);
        }
        for (int i : touched) {
            if (!now.contains(i) && i < count) {
                titles.get(i).onLeave(i, count, 1f, leftToRight);
            }
        }
        touched.clear();
        touched.addAll(now);
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset);
        }
        scrollToTitle(position, positionOffset);
    }

    public void onPageSelected(int position) {
        int count = titles.size();
        if (position < 0 || position >= count) {
            selected = position;
            return;
        }
        if (position != selected && selected >= 0 && selected < count) {
            titles.get(selected).onDeselected(selected, count);
        }
        selected = position;
        titles.get(position).onSelected(position, count);
    }

    /** Scrolls so the point offset of the way from title position to the next is centred. */
    private void scrollToTitle(int position, float offset) {
        if (scrollView == null || position < 0 || position >= titleContainer.getChildCount()) {
            return;
        }
        float center = centerOf(position);
        if (position + 1 < titleContainer.getChildCount()) {
            center += (centerOf(position + 1) - center) * offset;
        }
        scrollView.scrollTo((int) (center - getWidth() / 2f), 0);
    }

    private float centerOf(int index) {
        View title = titleContainer.getChildAt(index);
        return (title.getLeft() + title.getRight()) / 2f;
    }
}

/*
 * Hosts an auto-playing banner sized to a third of the screen height and fed from an entry's tops
 * list through a BannerAdapter. setData reloads the adapter, jumps back to the first page and
 * attaches the dot indicator only when the pages hold real entries rather than the placeholder.
 * restart pauses or resumes playback and does nothing when there is at most one page.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrolor.CyroLor;
import com.jude.rollviewpager.HintView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.NewsEntity;

/*
 * 焦点图
 */

public class NewsBannerHolder extends NewsBaseHolder {
    @BindView(R.id.top_vp)
    RollPagerView header;

    public static final String BANNER_UPDATE = "Banner";
    private BannerAdapter adapter;
    private HintView hintView;

    public NewsBannerHolder(ViewGroup parent) {
        super(parent, R.layout.item_news_topimg);
        // Pages advance every 5000 ms.
        header.setPlayDelay(5000);
        // A 1920-pixel-tall screen gives a banner height of 640 pixels; the int cast drops any
        // fraction.
        float height = CyroLor.getScreenHeight() / 3.0f;
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) height);
        header.setLayoutParams(params);

        // 隐藏指示器
        header.setHintView(null);
        adapter = new BannerAdapter(getContext(), false);
        header.setAdapter(adapter);

        // Built once here and attached or detached in setData, so the indicator can be toggled
        // without recreating it.
        hintView = new ColorPointHintView(getContext(), ContextCompat.getColor(getContext(), R.color.colorPrimaryLight), Color.WHITE);
    }

    @Override
    public void setData(NewsEntity data) {
        super.setData(data);
        adapter.update(data.tops);
        header.getViewPager().setCurrentItem(0);
        // isZero holds the result of the adapter's most recent getCount call; when that saw an
        // empty list only the placeholder page exists and the indicator is detached.
        if (!adapter.isZero()) {
            header.setHintView(hintView);
        } else {
            header.setHintView(null);
        }
    }

    /**
     * With onlyPause true, a playing banner is paused; every other case, including onlyPause true
     * while already paused, resumes playback. The getCount call also refreshes the adapter's
     * isZero flag.
     */
    public void restart(boolean onlyPause) {
        if (adapter.getCount() <= 1) {
            return;
        }
        if (onlyPause && header.isPlaying()) {
            header.pause();
        } else {
            header.resume();
        }
    }
}

/*
 * Supplies a tab strip with fixed titles taken from the titles array. Each title view fades its
 * text between the normal and selected colors as pages scroll. It also reports the bounds of its
 * text so the indicator can place itself against the words, and it forwards taps with its index to
 * the click listener. getIndicator returns a short rounded line drawn in the primary color.
 */
package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pellavia.www.company.mllx.R;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class PartyTitlesAdapter extends CommonNavigatorAdapter {

    /**
     * getCount returns this array's length (two), and getTitleView reads titles[index], so any
     * index passed there must stay below that length.
     */
    public static final String[] titles = {"文章", "相关"};
    private MainMenuAdapter.OnItemClickListener mOnItemClickListener;

    @Override
    public int getCount() {
        return titles.length;
    }

    public MainMenuAdapter.OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(MainMenuAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // Both colors are resolved once per title view and captured by the scroll listener below.
        final int mSelectedColor = ContextCompat.getColor(context, R.color.black);
        final int mNormalColor = ContextCompat.getColor(context, R.color.news_top_tab_text_color);
        final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.news_tab_title);
        final TextView title = commonPagerTitleView.findViewById(R.id.title);
        title.setText(titles[index]);
        title.setTextSize(17);
        // Reports the extent of the text itself, centred in the title view, rather than the view's
        // full bounds.
        commonPagerTitleView.setContentPositionDataProvider(new CommonPagerTitleView.ContentPositionDataProvider() {
            @Override
            public int getContentLeft() {
                Rect result = new Rect();
                title.getPaint().getTextBounds(title.getText().toString(), 0, title.getText().length(), result);
                int contentWidth = result.width();
                // Example: view left 100, width 80, text 34 wide gives 100 + 40 - 17 = 123, and
                // getContentRight gives 100 + 40 + 17 = 157. Integer division drops half a pixel
                // for odd widths.
                return commonPagerTitleView.getLeft() + commonPagerTitleView.getWidth() / 2 - contentWidth / 2;
            }

            @Override
            public int getContentTop() {
                Paint.FontMetrics metrics = title.getPaint().getFontMetrics();
                // Height spans font metrics top to bottom, the font's full extent rather than the
                // drawn glyphs. Example: view height 60, top -25, bottom 7 gives height 32,
                // content top 30 - 16 = 14, and getContentBottom 46.
                float contentHeight = metrics.bottom - metrics.top;
                return (int) (commonPagerTitleView.getHeight() / 2 - contentHeight / 2);
            }

            @Override
            public int getContentRight() {
                Rect result = new Rect();
                title.getPaint().getTextBounds(title.getText().toString(), 0, title.getText().length(), result);
                int contentWidth = result.width();
                return commonPagerTitleView.getLeft() + commonPagerTitleView.getWidth() / 2 + contentWidth / 2;
            }

            @Override
            public int getContentBottom() {
                Paint.FontMetrics metrics = title.getPaint().getFontMetrics();
                float contentHeight = metrics.bottom - metrics.top;
                return (int) (commonPagerTitleView.getHeight() / 2 + contentHeight / 2);
            }
        });
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onSelected(int i, int i1) {
            }

            @Override
            public void onDeselected(int i, int i1) {
            }

            // Colors change only through onLeave and onEnter; the selected and deselected
            // callbacks do nothing. As leavePercent goes from 0 to 1 the text fades from the
            // selected color to the normal one, and onEnter runs the reverse.
            @Override
            public void onLeave(int i, int i1, float leavePercent, boolean b) {
                int color = ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor);
                title.setTextColor(color);
            }

            @Override
            public void onEnter(int i, int i1, float enterPercent, boolean b) {
                int color = ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor);
                title.setTextColor(color);
            }
        });
        // The tap passes this tab's index to the listener. With no listener set, the tap is
        // ignored.
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(index);
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // In this mode the line takes the fixed 16dp width set below rather than following the
        // title width. The accelerate and decelerate interpolators shape how its two ends move
        // between tabs.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
        indicator.setYOffset(UIUtil.dip2px(context, 4));
        indicator.setLineHeight(UIUtil.dip2px(context, 1.8));
        indicator.setLineWidth(UIUtil.dip2px(context, 16));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setColors(ContextCompat.getColor(context, R.color.colorPrimary));
        return indicator;
    }
}

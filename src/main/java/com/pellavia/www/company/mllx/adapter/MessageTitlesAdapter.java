/*
 * Builds text tabs for a MagicIndicator CommonNavigator from a list of strings given to setData,
 * plus a short fixed-width underline indicator. As the pager scrolls, the enter and leave
 * callbacks blend each title's color between a normal and a selected color. A content-position
 * provider reports where the text itself sits inside each tab. Taps are reported with the tab
 * index through the listener type borrowed from MainMenuAdapter.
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

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MessageTitlesAdapter extends CommonNavigatorAdapter {

    /**
     * Starts empty, so getCount is 0 before any setData call.
     */
    private List<String> entities = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list appear after
     * the next notifyDataSetChanged. The list must not be null, or getCount throws.
     */
    public void setData(List<String> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    public List<String> getAll() {
        return entities;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    private MainMenuAdapter.OnItemClickListener mOnItemClickListener;

    public MainMenuAdapter.OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(MainMenuAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // Both colors are resolved once per title view and captured by the listeners below.
        final int mSelectedColor = ContextCompat.getColor(context, R.color.black);
        final int mNormalColor = ContextCompat.getColor(context, R.color.news_top_tab_text_color);
        final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

        commonPagerTitleView.setContentView(R.layout.news_tab_title);
        final TextView title = commonPagerTitleView.findViewById(R.id.title);
        title.setText(entities.get(index));
        // setTextSize with one argument uses scaled pixels and overrides any size set in the
        // layout.
        title.setTextSize(16);

        // Left and right center the measured text width in the tab. With tab left 100, width 80
        // and text width 40, left is 100 + 40 - 20 = 120 and right is 160. Top and bottom center
        // the font height, bottom metric minus top metric, in the tab height.
        commonPagerTitleView.setContentPositionDataProvider(new CommonPagerTitleView.ContentPositionDataProvider() {

            /**
             * 获取内容剪切的左边缘
             */
            @Override
            public int getContentLeft() {
                Rect bound = new Rect();
                title.getPaint().getTextBounds(title.getText().toString(), 0, title.getText().length(), bound);
                int contentWidth = bound.width();
                return commonPagerTitleView.getLeft() + commonPagerTitleView.getWidth() / 2 - contentWidth / 2;
            }

            /**
             * 获取内容剪切的顶边缘
             */
            @Override
            public int getContentTop() {
                Paint.FontMetrics metrics = title.getPaint().getFontMetrics();
                float contentHeight = metrics.bottom - metrics.top;
                // getHeight() / 2 is integer division done before the float subtraction: height 48
                // and font height 20 give 24 - 10 = 14, and the bottom edge gives 34.
                return (int) (commonPagerTitleView.getHeight() / 2 - contentHeight / 2);
            }

            /**
             * 获取内容剪切的右边缘
             */
            @Override
            public int getContentRight() {
                Rect bound = new Rect();
                title.getPaint().getTextBounds(title.getText().toString(), 0, title.getText().length(), bound);
                int contentWidth = bound.width();
                return commonPagerTitleView.getLeft() + commonPagerTitleView.getWidth() / 2 + contentWidth / 2;
            }

            /**
             * 获取内容剪切的底边缘
             */
            @Override
            public int getContentBottom() {
                Paint.FontMetrics metrics = title.getPaint().getFontMetrics();
                float contentHeight = metrics.bottom - metrics.top;
                return (int) (commonPagerTitleView.getHeight() / 2 + contentHeight / 2);
            }
        });

        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            /* 选中变为不选中的过程，
               leavePercent：变化的百分比
            */
            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                // At leavePercent 0 the text is fully the selected color and at 1 fully the normal
                // color; onEnter runs the same blend in the other direction.
                int eval = ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor);
                title.setTextColor(eval);

            }

            /*
            * 不选中变为选中的过程，
            * enterPercent：变化的百分比
            * */
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                int eval = ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor);
                title.setTextColor(eval);

            }

            // Left empty, so the title color is set only by the enter and leave blends.
            @Override
            public void onSelected(int index, int totalCount) {

            }


            @Override
            public void onDeselected(int index, int totalCount) {

            }

        });
        // A tap reports the index captured when this view was built, and does nothing while no
        // listener is set.
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(index);
                }
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws a line of the fixed 16dp width set below instead of spanning the tab
        // or the text.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // Different start and end interpolators move the line's two ends at different speeds
        // during a swipe, which stretches the line.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
        // Sizes go through UIUtil.dip2px, so the 4dp lift, 1.8dp height, 16dp width and 2dp corner
        // radius scale with screen density.
        indicator.setYOffset(UIUtil.dip2px(context, 4));
        indicator.setLineHeight(UIUtil.dip2px(context, 1.8));
        indicator.setLineWidth(UIUtil.dip2px(context, 16));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setColors(ContextCompat.getColor(context, R.color.colorPrimary));
        return indicator;
    }

}

/*
 * Supplies one icon-and-text tab to a MagicIndicator CommonNavigator for each entry of
 * AppConstant.MenuResources.MENU_TITLES. Each tab is wrapped in a BadgePagerTitleView that can
 * show a dot or a count badge. Callers record badge state with setMessage, which stores a Message
 * per tab index in msgs and calls notifyDataSetChanged, so the next getTitleView call for that
 * index reads it. Selection swaps the tab between MENU_ICONS and MENU_SELECT_ICONS and between two
 * text colors. A tap is passed to the OnItemClickListener with the tab index, and no indicator
 * line is supplied.
 */
package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.constant.AppConstant;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class MainMenuAdapter extends CommonNavigatorAdapter {


    /**
     * Receives the tab index on tap; it may stay null, in which case taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Badge state keyed by tab index, where an index with no entry gets a hidden badge; entries
     * are only replaced by setMessage, never removed.
     */
    private Map<Integer, Message> msgs = new HashMap<>();//消息存储

    @Override
    public int getCount() {
        // MENU_ICONS and MENU_SELECT_ICONS are read at the same positions, so each needs at least
        // as many entries as MENU_TITLES.
        return AppConstant.MenuResources.MENU_TITLES.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);
        final CommonPagerTitleView commonTitleView = new CommonPagerTitleView(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_menu, null);
        final ImageView titleImg = (ImageView) contentView.findViewById(R.id.title_img);
        final TextView titleText = (TextView) contentView.findViewById(R.id.title_text);
        titleImg.setImageResource(AppConstant.MenuResources.MENU_ICONS[index]);
        titleText.setText(AppConstant.MenuResources.MENU_TITLES[index]);
        commonTitleView.setContentView(contentView);
        // The callback's index parameter shadows the outer one and refers to this tab. Selection
        // swaps to the selected icon and color and deselection restores the normal ones; the
        // partial enter and leave callbacks are empty, so the change is instant rather than
        // blended.
        commonTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onSelected(int index, int totalCount) {
                titleImg.setImageResource(AppConstant.MenuResources.MENU_SELECT_ICONS[index]);
                titleText.setTextColor(ContextCompat.getColor(context, R.color.main_text_selected_color));
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                titleImg.setImageResource(AppConstant.MenuResources.MENU_ICONS[index]);
                titleText.setTextColor(ContextCompat.getColor(context, R.color.main_text_color));
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });
        commonTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before any listener is set is ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(index);
                }
            }
        });
        badgeTitleView.setInnerPagerTitleView(commonTitleView);

        // The badge starts hidden and is shown below only when a stored Message has isShow set and
        // a count of zero or more.
        final TextView badgeView = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
        badgeTitleView.setBadgeView(badgeView);
        badgeView.setVisibility(View.GONE);//隐藏
        // The badge is anchored to the content's right edge shifted 30dp left and sits 2dp below
        // its top; a visible badge moves to 5dp.
        badgeTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 30)));
        badgeTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, 2)));

        // Four cases: count 0 with isShow gives an 8x8 dot with no text, and a count above 0 with
        // isShow gives a 20x20 badge with the number (count 3 shows "3"). Either count with isShow
        // false stays hidden. A negative count matches no branch and keeps the hidden state set
        // above.
        Message message = msgs.get(index);
        if (null != message) {
            if (message.count == 0 && message.isShow) {
                badgeView.setLayoutParams(new FrameLayout.LayoutParams(CyroLor.dip2px(8), CyroLor.dip2px(8)));
                badgeView.setVisibility(View.VISIBLE);
                badgeTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, 5)));
            } else if (message.count == 0 && !message.isShow) {
                badgeView.setVisibility(View.GONE);
            } else if (message.count > 0 && message.isShow) {
                badgeView.setLayoutParams(new FrameLayout.LayoutParams(CyroLor.dip2px(20), CyroLor.dip2px(20)));
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setText(message.count + "");
                badgeTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, 5)));
            } else if (message.count > 0 && !message.isShow) {
                badgeView.setVisibility(View.GONE);
            }
        }
        // Selecting the tab therefore leaves the badge as it is; it changes only through
        // setMessage.
        badgeTitleView.setAutoCancelBadge(false);//数据回答后需要主动消失

        return badgeTitleView;
    }

    /**
     * @param index
     * @param isShow
     * @description 设置消息
     */
    public void setMessage(int index, boolean isShow) {
        // Shorthand for a dot badge: count is 0, so isShow true shows the dot and false hides it.
        setMessage(index, 0, isShow);
    }

    /**
     * Replaces any earlier state for index with a new Message and asks the navigator to rebuild
     * its titles, which runs getTitleView again. An index outside the menu range is stored but
     * never read.
     */
    public void setMessage(int index, int msg, boolean isShow) {
        Message message = new Message();
        message.count = msg;
        message.isShow = isShow;
        msgs.put(index, message);
        notifyDataSetChanged();
    }


    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator is drawn under the tabs, so selection shows only through icon and color.
        return null;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * One tab's badge state: count 0 means a dot and a positive count means a number, in both
     * cases only while isShow is true.
     */
    public static class Message implements Serializable {

        private static final long serialVersionUID = 1L;
        public int count = 0;
        public boolean isShow = false;
    }
}

// Stand-in for MagicIndicator's BadgePagerTitleView (net.lucode.hackware.magicindicator), not
// served: wraps a title and shows a badge view at a place relative to the title's content.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Passes every navigator event on to the inner title. The badge's left edge is placed by the X
 * rule and its top edge by the Y rule (each: the anchor edge of the content plus the offset); with auto-cancel, selecting the title hides the badge.
 */
public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {

    private IPagerTitleView inner;
    private View badgeView;
    private BadgeRule xRule;
    private BadgeRule yRule;
    private boolean autoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (inner != null) {
            removeView((View) inner);
        }
        inner = innerPagerTitleView;
        addView((View) inner, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBadgeView(View badgeView) {
        if (this.badgeView != null) {
            removeView(this.badgeView);
        }
        this.badgeView = badgeView;
        addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setXBadgeRule(BadgeRule rule) {
        xRule = rule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule rule) {
        yRule = rule;
        requestLayout();
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badgeView == null || inner == null || badgeView.getVisibility() == GONE) {
            return;
        }
        // The inner title's content: its first child if it has one, else the whole title.
        View innerView = (View) inner;
        View content = innerView instanceof ViewGroup && ((ViewGroup) innerView).getChildCount() > 0
                ? ((ViewGroup) innerView).getChildAt(0) : innerView;
        int contentLeft = innerView.getLeft() + (content == innerView ? 0 : content.getLeft());
        int contentTop = innerView.getTop() + (content == innerView ? 0 : content.getTop());
        int x = badgeView.getLeft();
        int y = badgeView.getTop();
        int contentRight = contentLeft + content.getWidth();
        if (xRule != null) {
            x = (xRule.anchor == BadgeAnchor.CONTENT_RIGHT ? contentRight : contentTop) + xRule.offset;
        }
        if (yRule != null) {
            y = (yRule.anchor == BadgeAnchor.CONTENT_RIGHT ? contentRight : contentTop) + yRule.offset;
        }
        badgeView.layout(x, y, x + badgeView.getMeasuredWidth(), y + badgeView.getMeasuredHeight());
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (inner != null) {
            inner.onSelected(index, totalCount);
        }
        if (autoCancelBadge && badgeView != null) {
            badgeView.setVisibility(GONE);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (inner != null) {
            inner.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (inner != null) {
            inner.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (inner != null) {
            inner.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }
}

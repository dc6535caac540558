// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator), not served:
// a tab title that CommonNavigator tells about selection and about pager scrolling.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The title's page is being scrolled away from: 0 still fully selected, 1 fully left. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The title's page is being scrolled to: 0 not at all, 1 fully arrived. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}

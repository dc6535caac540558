// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator), not served: a
// view drawn under the titles that follows pager scrolling.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    /** The content bounds of every title, in the indicator's coordinates, after each layout. */
    void onPositionDataProvide(List<Rect> contentBounds);

    /** Between page position and position + 1, positionOffset of the way. */
    void onPageScrolled(int position, float positionOffset);
}

/*
 * Callbacks that report a level and vertical offset dy during refresh and scroll, and dy alone on
 * release.
 */
package com.pellavia.www.company.mllx.weight.pager;

public interface OnStretchListener {
    void onRefresh(int level, int dy);

    void onScrolled(int level, int dy);

    void onRelease(int dy);
}

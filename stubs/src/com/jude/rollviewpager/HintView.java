// Stand-in for RollViewPager's HintView (com.jude.rollviewpager), not served: the page hint (e.g.
// dots) that RollPagerView shows over its pages.
package com.jude.rollviewpager;

public interface HintView {

    /** There are count pages now. */
    void initView(int count);

    /** Page current is showing. */
    void setCurrent(int current);
}

// Stand-in for MagicIndicator's ViewPagerHelper (net.lucode.hackware.magicindicator), not served:
// makes the indicator follow a ViewPager.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {

    /**
     * From now on the indicator follows the pager's scrolling and selection, starting at its page.
     * A selected page, and the page the pager settles on, is shown at once: the pager takes its
     * settling steps as it draws, after the indicator has drawn, so they are not followed.
     */
    public static void bind(final MagicIndicator magicIndicator, final ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private int state = ViewPager.SCROLL_STATE_IDLE;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (state != ViewPager.SCROLL_STATE_SETTLING) {
                    magicIndicator.onPageScrolled(position, positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                magicIndicator.onPageScrolled(position, 0f);
            }

            @Override
            public void onPageScrollStateChanged(int newState) {
                state = newState;
                if (newState == ViewPager.SCROLL_STATE_SETTLING) {
                    magicIndicator.onPageScrolled(viewPager.getCurrentItem(), 0f);
                }
            }
        });
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
        magicIndicator.onPageScrolled(viewPager.getCurrentItem(), 0f);
    }
}

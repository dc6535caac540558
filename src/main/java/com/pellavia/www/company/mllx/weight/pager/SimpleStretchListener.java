/*
 * No-op implementation of OnStretchListener, so a subclass can override only the callbacks it
 * needs.
 */
package com.pellavia.www.company.mllx.weight.pager;

public class SimpleStretchListener implements OnStretchListener {

    @Override
    public void onRefresh(int level, int dy) {

    }

    @Override
    public void onScrolled(int level, int dy) {

    }

    @Override
    public void onRelease(int dy) {

    }
}

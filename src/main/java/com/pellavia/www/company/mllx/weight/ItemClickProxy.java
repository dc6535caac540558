package com.pellavia.www.company.mllx.weight;

import android.os.SystemClock;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Item click listener that hands a tap on to the wrapped listener, except taps that come within
 * ClickProxy.MIN_INTERVAL ms of the last one passed on, whichever row they hit.
 */
public class ItemClickProxy implements RecyclerArrayAdapter.OnItemClickListener {
    private final RecyclerArrayAdapter.OnItemClickListener origin;
    private long lastClick = -ClickProxy.MIN_INTERVAL;

    public ItemClickProxy(RecyclerArrayAdapter.OnItemClickListener origin) {
        this.origin = origin;
    }

    @Override
    public void onItemClick(int position) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClick >= ClickProxy.MIN_INTERVAL) {
            lastClick = now;
            origin.onItemClick(position);
        }
    }
}

package com.pellavia.www.company.mllx.weight;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that hands a tap on to the wrapped listener, except taps that come within
 * MIN_INTERVAL ms of the last one passed on, so a double tap opens a screen only once.
 */
public class ClickProxy implements View.OnClickListener {
    static final long MIN_INTERVAL = 500;

    private final View.OnClickListener origin;
    private long lastClick = -MIN_INTERVAL;

    public ClickProxy(View.OnClickListener origin) {
        this.origin = origin;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClick >= MIN_INTERVAL) {
            lastClick = now;
            origin.onClick(v);
        }
    }
}

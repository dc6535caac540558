/*
 * Keeps one shared unread count and shows it on the launcher icon badge through ShortcutBadger.
 * Every change (up one, down one, or reset to zero) reapplies the whole count on the UI thread.
 */
package com.pellavia.www.company.mllx.jpush;

import android.content.Context;

import com.silencedut.taskscheduler.TaskScheduler;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 对徽章进行管理，
 */
public class BadgerManager {

    private static volatile BadgerManager manager;

    private Context mContext;

    private int count = 0;

    private BadgerManager(Context context) {

        this.mContext = context;
    }

    public static BadgerManager getInstance(Context context) {

        if (manager == null) {

            synchronized (BadgerManager.class) {

                if (manager == null) {
                    // Only the first caller's context is stored, and contexts passed on later
                    // calls are ignored.
                    manager = new BadgerManager(context);
                }
            }
        }

        return manager;
    }

    public void addCount() {

        count++;

        showBadgerCount();
    }

    public void reduceCount() {

        count--;

        // Clamps at zero, so 0 minus 1 shows a badge of 0, not -1.
        if (count < 0) count = 0;

        showBadgerCount();
    }

    public void clear() {

        count = 0;

        showBadgerCount();
    }

    private void showBadgerCount() {

        TaskScheduler.runOnUIThread(() -> ShortcutBadger.applyCount(mContext, count));
    }

}

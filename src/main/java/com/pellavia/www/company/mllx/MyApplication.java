package com.pellavia.www.company.mllx;

import android.app.Application;

import com.cyrolor.CyroLor;
import com.cyrolor.GActivityManager;
import com.hjq.toast.ToastUtils;
import com.melnefen.jpush.JPushUtils;

/**
 * The application: sets up what every screen expects before it starts (the helper library, log,
 * the activity stack, push) and hands itself out through getInstance().
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CyroLor.initialize(this);
        CyroLor.setDebug(BuildConfig.DEBUG, "mllx");
        // ActivitySwitch.isHasMain reads this stack: it follows the activities from here on
        GActivityManager.getActivityStack();
        ToastUtils.init(this);
        JPushUtils.init(this, BuildConfig.DEBUG);
    }
}

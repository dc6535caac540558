package com.pellavia.www.company.mllx;

import android.app.Application;
import android.content.Intent;

import com.cyrolor.CyroLor;
import com.cyrolor.GActivityManager;
import com.hjq.toast.ToastUtils;
import com.melnefen.jpush.JPushUtils;
import com.pellavia.www.company.mllx.comm.view.LoginActivity;
import com.pellavia.www.company.mllx.event.TokenEvent;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.utils.VolunteerUserHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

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
        EventBus.getDefault().register(this);
    }

    /**
     * The server refused the token (DefaultObserver posts TokenEvent): the user is logged out as
     * the settings page does it and sent to login. Only a logged-in user has a token to lose.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenEvent(TokenEvent event) {
        if (!UserHelper.getInstance().isLogin()) return;
        VolunteerUserHelper.getInstance().logout();
        UserHelper.getInstance().logout();
        ToastUtils.show(event.getMessage());
        // the running application: the one a test JVM made last, on a device always this one
        getInstance().startActivity(new Intent(getInstance(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

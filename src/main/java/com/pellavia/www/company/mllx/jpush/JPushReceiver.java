/*
 * Reacts to JPush broadcasts. A received notification raises the badge count by one, and an opened
 * one lowers it and starts a screen. When ActivitySwitch.isHasMain() holds, ActivitySwitch builds
 * the target from the parsed extras. Otherwise LoadingActivity is opened, carrying the extras
 * under PUSH_KEY when they are present.
 */
package com.pellavia.www.company.mllx.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pellavia.www.company.mllx.comm.ActivitySwitch;
import com.pellavia.www.company.mllx.comm.view.LoadingActivity;
import com.melnefen.jpush.JPushEntity;
import com.melnefen.jpush.JPushUtils;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getExtras();

        if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

            // 在通道接收到信息
            BadgerManager.getInstance(context).addCount();
        }

        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            BadgerManager.getInstance(context).reduceCount();

            // 用户点击通知后跳转界面
            Intent toIntent = null;

            JPushEntity jPushEntity = JPushUtils.getJPushExtras(context, intent);

            // In this branch, null extras leave toIntent null, so no activity is started.
            if (ActivitySwitch.isHasMain()) {
                if (jPushEntity != null) {
                    toIntent = ActivitySwitch.startIntent(context, jPushEntity);
                }
            } else {
                toIntent = new Intent(context, LoadingActivity.class);

                if (jPushEntity != null)
                    toIntent.putExtra("PUSH_KEY", jPushEntity);
            }

            if (toIntent != null) {
                // NEW_TASK is needed because a receiver's context is not an activity, and
                // CLEAR_TOP drops any activities above an existing instance of the target.
                toIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(toIntent);
            }
        }
    }

}

package com.pellavia.www.company.mllx.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.utils.NotificationUtils;

/**
 * One progress notification (the offline download), shown under its id on the foreground
 * channel. notify_progress builds it, sent() shows it, and the setters update what is shown.
 */
public class Notify {

    private Context context;
    private int id;
    private NotificationManager manager;
    private NotificationCompat.Builder builder;
    private boolean hasDelete = false;

    public Notify(Context context, int id) {
        this.context = context.getApplicationContext();
        this.id = id;
        manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(NotificationUtils.FOREGROUND_CHANNEL_ID,
                    this.context.getString(R.string.notification_title), NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * Builds an ongoing notification with an indeterminate bar. sound, vibrate and lights turn on
     * the matching defaults; cancelIntent, when given, backs a "取消" action.
     */
    public void notify_progress(PendingIntent contentIntent, int smallIcon, String ticker, String title,
                                String content, boolean sound, boolean vibrate, boolean lights,
                                PendingIntent cancelIntent) {
        builder = new NotificationCompat.Builder(context, NotificationUtils.FOREGROUND_CHANNEL_ID)
                .setContentIntent(contentIntent)
                .setSmallIcon(smallIcon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setWhen(System.currentTimeMillis())
                .setProgress(0, 0, true);
        int defaults = 0;
        if (sound) defaults |= NotificationCompat.DEFAULT_SOUND;
        if (vibrate) defaults |= NotificationCompat.DEFAULT_VIBRATE;
        if (lights) defaults |= NotificationCompat.DEFAULT_LIGHTS;
        builder.setDefaults(defaults);
        if (cancelIntent != null) {
            builder.addAction(0, "取消", cancelIntent);
        }
    }

    public void sent() {
        manager.notify(id, builder.build());
    }

    public boolean hasDeleteContent() {
        return hasDelete;
    }

    /**
     * The intent sent when the user clears the notification.
     */
    public void setDelecte(PendingIntent deleteIntent) {
        builder.setDeleteIntent(deleteIntent);
        hasDelete = true;
    }

    public void setContentText(String text) {
        builder.setContentText(text);
        sent();
    }

    public void setProgress(int max, int progress, boolean indeterminate) {
        builder.setProgress(max, progress, indeterminate);
        sent();
    }

    public void cancel(int id) {
        manager.cancel(id);
    }
}

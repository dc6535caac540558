/*
 * Downloads a new APK as a foreground service and offers it for install. A caller passes an
 * UpdateAppEntity through startUpdateService. onCreate posts a foreground notification right away.
 * onStartCommand then builds the target path from the entity, deletes any old file there and
 * enqueues the download. The response body is written to disk on a TaskScheduler task, and its
 * percentage is shown through notifyMsg. On success the install is launched and the service stops
 * itself; every failure path posts a failure notice and stops. filePath is the state shared by the
 * writer, the install intent and installApk, so it must be set before any of them runs.
 */
package com.pellavia.www.company.mllx.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.cyrolor.CyroLor;
import com.cyrolor.retrofit2.RetrofitCallback;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.RetrofitFileDownloadUtils;
import com.pellavia.www.company.mllx.api.entity.UpdateAppEntity;
import com.pellavia.www.company.mllx.mult.MainUtils;
import com.pellavia.www.company.mllx.utils.FileUtils;
import com.pellavia.www.company.mllx.utils.NotificationUtils;
import com.silencedut.taskscheduler.Task;
import com.silencedut.taskscheduler.TaskScheduler;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @desc : 文件下载,版本更新
 */
public class UpdateAppService extends Service {
    private static final String TAG = UpdateAppEntity.class.getSimpleName();

    private NotificationManager mNotificationManager;
    private NotificationChannel foregroundChannel;
    /**
     * Null until onStartCommand receives an entity; getInstallIntent and installApk build a File
     * from it, which throws on null.
     */
    private String filePath; // 文件的存储路径

    /**
     * 开启下载
     *
     * @param context
     * @param appEntity
     */
    public static void startUpdateService(Context context, UpdateAppEntity appEntity) {
        Intent intent = new Intent(context, UpdateAppService.class);
        intent.putExtra("DATA", appEntity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Runs once per service creation, before onStartCommand, so the foreground requirement of
        // startForegroundService is met even when the intent carries no data.
        fakeStartForeground();
    }

    /*
     * 假的开启前台通知
     */
    private void fakeStartForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            foregroundChannel = new NotificationChannel(NotificationUtils.FOREGROUND_CHANNEL_ID,
                    getString(R.string.notification_title),
                    NotificationManager.IMPORTANCE_LOW);
            mNotificationManager.createNotificationChannel(foregroundChannel);
        }
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On this branch the channel was assigned just above, so the null check never picks
            // null here.
            builder = new NotificationCompat.Builder(getApplicationContext(), foregroundChannel == null ? null : foregroundChannel.getId());
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
        }
        Intent intent = new Intent(this, MainUtils.getMainClz());
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        builder
                .setContentIntent(pendingIntent)
                .setContentTitle(getString(R.string.app_name) + " 正在下载新版本")
                .setSmallIcon(R.drawable.jpush_notification_icon)
                .setContentText("准备更新中...")
                .setWhen(System.currentTimeMillis());
        Notification notification = builder.build();
        // Foreground id 110 differs from id 0 used by notifyMsg, so progress updates appear as a
        // separate notification.
        startForeground(110, notification);
    }

    /*
     * 推送进度条
     */
    private void notifyMsg(String text, int progress) {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(getApplicationContext(), foregroundChannel == null ? null : foregroundChannel.getId());
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
        }
        String title = getString(R.string.app_name) + " 正在下载新版本";
        if (progress == 100) {
            title = getString(R.string.app_name) + " 点击更新";
        }

        builder
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainUtils.getMainClz()), 0))
                .setContentTitle(title)
                .setSmallIcon(R.drawable.jpush_notification_icon)
                .setContentText(text)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());

        // Values 0 and 100 both fall to the else branch, which clears the bar; failure notices
        // pass 0 for that reason.
        if (progress > 0 && progress < 100) {
            builder.setProgress(100, progress, false);
        } else {
            builder.setProgress(0, 0, false);
        }
        // Replaces the content intent set above, so a finished notification opens the APK rather
        // than the app.
        if (progress >= 100) {
            builder.setContentIntent(getInstallIntent());
        }
        Notification notification = builder.build();
        notification.defaults = Notification.DEFAULT_VIBRATE;
        mNotificationManager.notify(0, notification);
    }

    private PendingIntent getInstallIntent() {
        // Reached only from notifyMsg at 100, which the success paths call after filePath was set.
        return PendingIntent.getActivity(getApplicationContext(), 0, FileUtils.getOpenFileIntent(new File(filePath), this), 0);
    }

    /**
     * Below API 23 this starts a view intent with a file URI and the APK MIME type directly. From
     * 23 on it hands the file to FileUtils.openFile, and only if the file exists.
     */
    private void installApk() {
        File downloadFile = new File(filePath);
        if (Build.VERSION.SDK_INT < 23) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(Uri.fromFile(downloadFile),"application/vnd.android.package-archive");
            // NEW_TASK is required because the activity is started from a Service context, not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            UpdateAppService.this.startActivity(intent);
        } else {
            if (downloadFile.exists()) {
                FileUtils.openFile(downloadFile, this);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CyroLor.LogD(TAG, "onStartCommand");
        // The intent can be null when the system restarts the service. Like a missing extra, it
        // leads to stopSelf below.
        UpdateAppEntity data = intent == null ? null : intent.getParcelableExtra("DATA");
        if (null != data) {
            // The file name joins the app name and the entity's last version; for app name "X" and
            // version "2.1" it ends in "download/X2.1.apk".
            filePath = CyroLor.CACHE_ROOT_PATH + "download/" + getString(R.string.app_name) + data.getLastVersion() + ".apk";
            //删除已存在文件
            try {
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null or empty URL stops the service without any notification.
            if (!TextUtils.isEmpty(data.getUpgradeUrl())) {
                downloadApk(data.getUpgradeUrl());
            } else {
                stopSelf();
            }
        } else {
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Enqueues an asynchronous request for the URL. Disk writing is moved onto a TaskScheduler
     * task, so the callback does not block while the body is streamed.
     */
    public void downloadApk(String url) {
        RetrofitCallback<ResponseBody> callback = new RetrofitCallback<ResponseBody>() {
            @Override
            public void onSuccess(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    TaskScheduler.execute(new Task<Boolean>() {
                        @Override
                        public Boolean doInBackground() throws InterruptedException {
                            // Streams the body to filePath and reports a percentage through the
                            // callbacks below; the boolean result decides the success or failure
                            // branch.
                            boolean result = RetrofitFileDownloadUtils.writeResponseBodyToDisk(response.body(), filePath, new RetrofitFileDownloadUtils.IProgress() {
                                @Override
                                public void onProgress(int progress) {
                                    // Only multiples of ten are posted, so per-percent reports
                                    // yield at most eleven updates. A report of 100 already
                                    // switches the notification to its finished form.
                                    if (progress % 10 == 0) {
                                        notifyMsg("下载进度：" + progress + "%", progress);
                                    }
                                }

                                @Override
                                public void onError(String msg) {
                                    notifyMsg("更新失败", 0);
                                    stopSelf();
                                }

                                @Override
                                public void onDone() {
                                }
                            });
                            CyroLor.LogD("file download was a success? " + result);
                            return result;
                        }

                        @Override
                        public void onSuccess(Boolean result) {
                            // On success the finished notification is posted, then the installer
                            // is launched directly, then the service stops.
                            if (result) {
                                notifyMsg("点击进行安装", 100);
                                installApk();
                                stopSelf();
                            } else {
                                notifyMsg("更新失败", 0);
                                stopSelf();
                            }
                        }
                    });
                } else {
                    // Covers a response that arrived with a non-success status code; nothing is
                    // written to disk.
                    CyroLor.LogD("server contact failed");
                    notifyMsg("更新失败", 0);
                    stopSelf();
                }
            }

            @Override
            public void onLoading(long total, long progress) {
                // Adds nothing beyond the base behavior; the notification's progress comes from
                // the disk writer, not from here.
                super.onLoading(total, progress);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or request failure: the message is logged, then the same failure notice
                // and stop as the other error paths.
                CyroLor.LogD("error", t.getMessage());
                notifyMsg("更新失败", 0);
                stopSelf();
            }
        };
        ApiHelper.getService().downloadFileWithDynamicUrlAsync(url).enqueue(callback);
    }
}

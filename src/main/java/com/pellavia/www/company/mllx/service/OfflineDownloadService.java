/*
 * A scheduled task that caches offline content one channel column at a time and reports progress.
 * Each run of doInBackground saves index and size to the "download" preferences and posts a
 * DOWNLOADING event. When a column's payload reaches the observer, it stores the list and the
 * details in OfflineNewsHelper, blanks the comment and related-item image fields, and prefetches
 * list images through Glide. It then updates the notification, advances index and reschedules
 * itself until every column is done. Normal completion goes through onCancel, and errors go
 * through onFail. Both cancel the notification, clear the preferences, unsubscribe and post
 * DOWNLOADOVER.
 */
package com.pellavia.www.company.mllx.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.bumptech.glide.Glide;
import com.cyrolor.CyroLor;
import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.NewsDetailBean;
import com.pellavia.www.company.mllx.api.entity.NewsDetailComment;
import com.pellavia.www.company.mllx.api.entity.NewsDetailEntity;
import com.pellavia.www.company.mllx.api.entity.OfflineListEntity;
import com.pellavia.www.company.mllx.db.model.Column2Entity;
import com.pellavia.www.company.mllx.event.OfflineDownloadEvent;
import com.pellavia.www.company.mllx.mult.MainUtils;
import com.pellavia.www.company.mllx.utils.OfflineNewsHelper;
import com.silencedut.taskscheduler.Task;
import com.silencedut.taskscheduler.TaskScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.UnknownFormatConversionException;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class OfflineDownloadService extends Task<String> {

    /**
     * Preference keys for the saved progress. cancel clears them.
     */
    public static final String INDEX = "index";
    public static final String SIZE = "size";
    private ArrayList<Column2Entity> entities;
    protected CompositeSubscription mCompositeSubscription;
    private Context mContext;
    private OfflineNewsHelper helper;
    private Notify mNotify;
    /**
     * The column now being fetched. onNext reads entities.get(index) before it increments it.
     */
    private int index = 0;
    private int size = 0;
    /**
     * The notification id, and the seed for the request codes of the pending intents.
     */
    private int id = 1234;

    private Observer<WrapperRspEntity<OfflineListEntity>> observer = new Observer<WrapperRspEntity<OfflineListEntity>>() {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            onFail(e);
        }

        @Override
        public void onNext(WrapperRspEntity<OfflineListEntity> rsp) {
            // index must still point at the column this response belongs to, which is why the
            // increment comes later.
            helper.setNewsList(entities.get(index).channelId, rsp.getData().list.data);
            for (NewsDetailBean detailBean : rsp.getData().contentList) {
                List<NewsDetailEntity.NewsDetailRelated> relateds = new ArrayList<>();
                for (NewsDetailEntity.NewsDetailRelated related : detailBean.data.related) {
                    // Each related item's title_img_url is blanked before the detail is stored.
                    related.title_img_url = "";
                    relateds.add(related);
                }
                List<NewsDetailComment> newsDetailComments = new ArrayList<>();
                for (NewsDetailComment newsDetailComment : detailBean.data.comment) {
                    // Faces are blanked both on each comment and on every floor inside it.
                    newsDetailComment.face = "";
                    for (NewsDetailComment floor : newsDetailComment.floors) {
                        floor.face = "";
                    }
                    newsDetailComments.add(newsDetailComment);
                }
                detailBean.data.comment = newsDetailComments;
                detailBean.data.related = relateds;
                helper.setNewsDetail(detailBean.data);
            }
            for (String url : rsp.getData().listImgs) {
                // This starts an 800x480 download into Glide's cache for each list image. Nothing
                // waits for it to finish.
                Glide.with(mContext).load(url).downloadOnly(800, 480);
            }
            // Progress counts finished columns. After the third of five it shows "3/5".
            onProgressUpdate(index + 1);
            index++;
            if (index < size) {
                // Running this same instance again calls doInBackground with the new index.
                TaskScheduler.execute(OfflineDownloadService.this);
            } else {
                // Reaching size ends the run through onCancel, which also posts DOWNLOADOVER.
                onCancel();
            }
        }

    };
    private long time = 0;
    private SharedPreferences preferences = CyroLor.getSharedPreference("download");

    public OfflineDownloadService(ArrayList<Column2Entity> entities, Context mContext) {
        this.entities = entities;
        // A null list throws here, before size is read. An empty list gives size 0, so
        // doInBackground posts nothing.
        if (entities == null) {
            throw new NullPointerException("下载离线资源为空");
        }
        this.size = entities.size();
        this.index = 0;
        // Only the application context is kept, so the task holds no reference to the caller's
        // Activity.
        this.mContext = mContext.getApplicationContext();
        helper = OfflineNewsHelper.getInstance();
        buildNotify(new Intent(), this.id);
    }

    @Override
    public String doInBackground() throws InterruptedException {
        // This guard stops progress from being saved or posted once index reaches size.
        if (index < size) {
            preferences.edit().putInt(INDEX, index).apply();
            preferences.edit().putInt(SIZE, size).apply();
            OfflineDownloadEvent event = new OfflineDownloadEvent(OfflineDownloadEvent.OfflineDownloadState.DOWNLOADING);
            event.setIndex(index);
            event.setSize(size);
            EventBus.getDefault().post(event);
        }
        return null;
    }


    protected void addSubscrebe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected void unSubscribe() {
        if (mCompositeSubscription != null) mCompositeSubscription.unsubscribe();
    }

    @Override
    public void onSuccess(String data) {

    }

    @Override
    public void onFail(Throwable throwable) {
        // The order is: base handling, then cancelling the notification and clearing the
        // preferences, then the toast, the unsubscribe and the final event.
        super.onFail(throwable);
        cancel();
        CyroLor.showShort("下载失败");
        unSubscribe();
        EventBus.getDefault().post(new OfflineDownloadEvent(OfflineDownloadEvent.OfflineDownloadState.DOWNLOADOVER));
    }

    @Override
    public void onCancel() {
        super.onCancel();
        cancel();
        unSubscribe();
        EventBus.getDefault().post(new OfflineDownloadEvent(OfflineDownloadEvent.OfflineDownloadState.DOWNLOADOVER));
    }

    private void buildNotify(Intent intent, int newsId) {
        if (mContext == null) return;
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With id 1234 the request code is 1234*51 = 62934.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, newsId * 51,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        mNotify = new Notify(mContext, newsId);
        mNotify.notify_progress(pendingIntent, R.drawable.jpush_notification_icon, "准备离线下载", "离线下载", "准备离线下载", false,
                false, false, buildCancelContent(mContext, newsId));
        mNotify.sent();
    }

    private PendingIntent buildCancelContent(Context context, int newsId) {
        // 1234<<3 = 9872. This differs from the content intent's 62934, which keeps the two
        // PendingIntents distinct under FLAG_UPDATE_CURRENT.
        int random = newsId << 3;
        return PendingIntent.getActivity(context, random,
                new Intent(context, MainUtils.getMainClz()),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void onProgressUpdate(int values) {
        try {
            long now = System.currentTimeMillis();
            // throttle notification updates
            if (mNotify != null && now - time > 800) {
                time = now;
                // The delete intent is attached once and then reused.
                if (!mNotify.hasDeleteContent())
                    mNotify.setDelecte(buildCancelContent(mContext, id));
                mNotify.setContentText(values + "/" + size);
                mNotify.setProgress(size, values, false);
            }
        } catch (UnknownFormatConversionException e) {
            e.printStackTrace();
        }
    }

    private void cancel() {
        mNotify.cancel(id);
        // The whole "download" preferences file is cleared, both index and size.
        preferences.edit().clear().apply();
    }


    public SharedPreferences getPreferences() {
        return preferences;
    }
}

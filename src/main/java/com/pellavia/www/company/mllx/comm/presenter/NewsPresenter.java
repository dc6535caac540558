/*
 * Drives a tabbed news screen. It fetches the user's column subscriptions from the server,
 * replaces the local column cache with them, and then builds the tab titles and one page fragment
 * for each cached user column. loadData starts the fetch, and subscribeObserver writes group -2
 * (user columns), group -3 (columns offered under each subscription category) and the categories
 * to the database on an IO thread. initColumn then reads group -2 back and either builds the pages
 * or posts a MainEvent. initTab and initAdapter must run before any data arrives, because every
 * later step uses the title adapter and fragment adapter they create.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyrolor.GTimeTransform;
import com.cyrolor.CyroLor;
import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.adapter.BaseFragmentStateAdapter;
import com.pellavia.www.company.mllx.adapter.NewsTitlesAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.SubscribeEntity;
import com.pellavia.www.company.mllx.api.entity.UploadColumnEntity;
import com.pellavia.www.company.mllx.base.BaseFragment;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.NewsContract;
import com.pellavia.www.company.mllx.comm.view.NewsListFragment;
import com.pellavia.www.company.mllx.comm.view.NewsWebFragment;
import com.pellavia.www.company.mllx.comm.view.OnTopListener;
import com.pellavia.www.company.mllx.comm.view.paper.PaperFragment;
import com.pellavia.www.company.mllx.config.SystemConfig;
import com.pellavia.www.company.mllx.db.DBHelper;
import com.pellavia.www.company.mllx.db.model.Column2Entity;
import com.pellavia.www.company.mllx.db.model.Subscribe2Sub;
import com.pellavia.www.company.mllx.event.MainEvent;
import com.pellavia.www.company.mllx.event.TopEvent;
import com.pellavia.www.company.mllx.utils.DebugUtils;
import com.silencedut.taskscheduler.Task;
import com.silencedut.taskscheduler.TaskScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsPresenter extends BasePresenter<BaseModel, NewsContract.IView>
        implements NewsContract.IPresenter {
    private NewsTitlesAdapter adapter;
    private BaseFragmentStateAdapter stateAdapter;
    /**
     * Every use parses this with Integer.valueOf, so it must hold a decimal integer or those calls
     * throw NumberFormatException.
     */
    private String modelId;
    private String columnId;
    /**
     * Remembered from the last request-121 result so that clickColumn can jump to the chosen
     * channel once the pages exist.
     */
    private boolean isClick = false;
    /**
     * Decides how initColumn ends: true builds the pages at once, and false only posts
     * INITCOLUMNSUC and leaves the pages unbuilt.
     */
    private boolean isUpdate = false;

    public NewsPresenter(NewsContract.IView rootView, Bundle bundle) {
        super(rootView);
        // Falls back to the DebugUtils video model id when the bundle has no "ID" entry.
        modelId = bundle.getString("ID", DebugUtils.getInstance().getVideoModelId());
    }

    @Override
    public void initTab(Context context) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        adapter = new NewsTitlesAdapter();
        // A title tap moves the pager to the same index. Titles and pages are both built from this
        // adapter's list, so the indexes line up.
        adapter.setOnItemClickListener(position -> {
            mRootView.setCurrentItem(position);
        });
        commonNavigator.setAdapter(adapter);
        mRootView.setTab(commonNavigator);
    }

    @Override
    public void initAdapter(FragmentManager fm) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Starts empty, and initFragment later fills it from the title adapter's data.
        stateAdapter = new BaseFragmentStateAdapter(fm, fragments);
        mRootView.setAdapter(stateAdapter);
    }

    public void loadData(boolean isUpdate) {
        this.isUpdate = isUpdate;
        // The response goes to subscribeObserver. Its onError also calls initColumn, so a failed
        // request still shows whatever columns are cached.
        addSubscrebe(ApiHelper.getSubscribeColumn(subscribeObserver));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, boolean isSwitch) {
        if (resultCode == Activity.RESULT_OK && requestCode == 121) {
            // This local hides the field. It only chooses between re-uploading and rebuilding or
            // just reselecting, and leaves the field's value alone.
            boolean isUpdate = data.getBooleanExtra("isUpdate", false);
            isClick = data.getBooleanExtra("BOOLEAN", false);
            columnId = data.getStringExtra("ID");
            if (isUpdate) {
                // Re-reads the stored user columns (group -2) so they can be uploaded and the tabs
                // rebuilt.
                addSubscrebe(DBHelper.getAll(-2)
                        .unsubscribeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(entities -> {
                            if (entities != null) {
                                // Uses Column2Entity's own ordering, so the uploaded list, the
                                // titles and the pages all share one order.
                                Collections.sort(entities);
                                List<UploadColumnEntity> uploadColumnEntities = new ArrayList<>();
                                for (Column2Entity entity : entities) {
                                    UploadColumnEntity upload = new UploadColumnEntity();
                                    upload.setCatId(entity.catId);
                                    upload.setChannelId(entity.channelId);
                                    upload.setType(entity.type);
                                    uploadColumnEntities.add(upload);
                                }
                                // The upload runs alongside the rebuild and nothing waits for it;
                                // updateObserver only logs the outcome.
                                addSubscrebe(ApiHelper.setUserColumn(ApiHelper.getGson().toJson(uploadColumnEntities), updateObserver));
                                adapter.setData(entities);
                                initFragment();
                                if (!isSwitch) {
                                    mRootView.resetSwitch();
                                }
                                // Runs after initFragment so the page count already matches the
                                // title count and the channel search can succeed.
                                clickColumn(isClick, columnId);
                            }
                        }));
            } else {
                clickColumn(isClick, columnId);
            }
            // Runs for every OK result, whichever branch ran above. For example, a count of 3 maps
            // to true and shows the dot, and 0 hides it.
            addSubscrebe(DBHelper.getNewCount(Integer.valueOf(modelId))
                    .map(count -> count > 0)
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isShow -> mRootView.setDot(isShow)));
        }
    }

    /**
     * Finds the index of the column whose channelId equals columnId on a background task, then
     * selects that page. It does nothing unless isClick is true and columnId is non-empty. The
     * search returns -1 when the title and page counts differ (pages not built yet) or when no
     * channel matches; a match on the third entry gives 2 and calls setCurrentItem(2).
     */
    public void clickColumn(boolean isClick, String columnId) {
        if (isClick && !TextUtils.isEmpty(columnId)) {
            TaskScheduler.execute(new Task<Integer>() {
                @Override
                public Integer doInBackground() throws InterruptedException {
                    List<Column2Entity> column2Entities = adapter.getAll();
                    if (column2Entities.size() != stateAdapter.getCount()) {
                        return -1;
                    }
                    for (int i = 0; i < column2Entities.size(); i++) {
                        if (TextUtils.equals(columnId, column2Entities.get(i).channelId)) {
                            return i;
                        }
                    }
                    return -1;
                }

                @Override
                public void onSuccess(Integer result) {
                    // Checks the index again on the callback, because the page list can change
                    // between the search and this call.
                    if (result < 0 || result > stateAdapter.getCount() - 1)
                        return;
                    mRootView.setCurrentItem(result);
                }
            });
        }
    }

    /**
     * Loads the stored user columns (group -2). The map turns a null or empty query result into an
     * empty list, and an empty list shows the error view rather than building tabs.
     */
    private void initColumn() {
        addSubscrebe(DBHelper.getAll(-2)
                .map(columns -> {
                    List<Column2Entity> entities = new ArrayList<>();
                    if (columns != null && !columns.isEmpty()) {
                        entities.addAll(columns);
                    }
                    return entities;
                })
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(column2Entities -> {
                    if (column2Entities.isEmpty()) {
                        mRootView.showError();
                    } else {
                        adapter.setData(column2Entities);
                        if (isUpdate) {
                            initFragment();
                        } else {
                            // Tells other listeners that the columns are ready, without building
                            // the pages yet.
                            EventBus.getDefault().post(new MainEvent(MainEvent.MainState.INITCOLUMNSUC));
                        }
                    }
                }));
    }

    /**
     * Rebuilds every page from the current title data, one fragment per column, chosen by type.
     * Type 7 opens a web page at the column url. Type 10 opens a PaperFragment with parenId, or ""
     * when it is empty. Type 8 and every other type open a NewsListFragment for the channel under
     * the news model id. The new list replaces the old pages, then a COLUMN event is posted and
     * the content view shown.
     */
    public void initFragment() {
        List<Column2Entity> entities = adapter.getAll();
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < entities.size(); i++) {
            BaseFragment fragment = null;
            if (entities.get(i).type == 7) {
                fragment = NewsWebFragment.getInstance(entities.get(i).url + "");
            } else if (entities.get(i).type == 8) {
                fragment = NewsListFragment.getInstance(entities.get(i).channelId, DebugUtils.getInstance().getNewsModelId());
            } else if (entities.get(i).type == 10) {
                fragment = PaperFragment.getInstance(true, TextUtils.isEmpty(entities.get(i).parenId) ? "" : entities.get(i).parenId, "");
            } else {
                fragment = NewsListFragment.getInstance(entities.get(i).channelId, DebugUtils.getInstance().getNewsModelId());
            }
            if (fragment != null) fragments.add(fragment);
        }
        stateAdapter.setData(fragments);
        CyroLor.LogD("fragments init time  " + new GTimeTransform().toString("HH:mm:ss"));
        EventBus.getDefault().post(new MainEvent(MainEvent.MainState.COLUMN));
        mRootView.showContent();
    }

    /**
     * Posts a TopEvent carrying the page's own isTop value. Pages that do not implement
     * OnTopListener count as already at the top.
     */
    public void showTop(int tab) {
        Fragment fragment = stateAdapter.getItem(tab);
        if (fragment instanceof OnTopListener) {
            OnTopListener topViewListener = (OnTopListener) fragment;
            TopEvent topEvent = new TopEvent();
            topEvent.isTop = topViewListener.isTop();
            EventBus.getDefault().post(topEvent);
        } else {
            TopEvent topEvent = new TopEvent();
            topEvent.isTop = true;
            EventBus.getDefault().post(topEvent);
        }
    }

    public void showTop(boolean isTop) {
        TopEvent topEvent = new TopEvent();
        topEvent.isTop = isTop;
        EventBus.getDefault().post(topEvent);
    }

    /**
     * Forwards a scroll-to-top request to the page at this index. Pages without OnTopListener
     * ignore it.
     */
    public void setTop(int tab) {
        Fragment fragment = stateAdapter.getItem(tab);
        if (fragment instanceof OnTopListener) {
            OnTopListener topViewListener = (OnTopListener) fragment;
            topViewListener.setTop();
        }
    }

    /**
     * Handles the column upload started in onActivityResult; success and failure are only logged.
     */
    private Observer<WrapperRspEntity> updateObserver = new Observer<WrapperRspEntity>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            CyroLor.LogD("上传用户订阅失败:" + e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity result) {
            CyroLor.LogD("上传用户订阅成功");
        }
    };

    /**
     * Handles the subscription fetch from loadData. On success it rebuilds the column cache, and
     * on failure it falls back to the cached columns.
     */
    private Observer<WrapperRspEntity<SubscribeEntity>> subscribeObserver = new Observer<WrapperRspEntity<SubscribeEntity>>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            initColumn();
        }

        // The whole cache rewrite runs inside map on an IO thread. The boolean it returns reaches
        // setDot on the main thread.
        @Override
        public void onNext(WrapperRspEntity<SubscribeEntity> result) {
            //是否显示小红点
            addSubscrebe(DBHelper.getCountNoCity(Integer.valueOf(modelId))
                    .map(modelCount -> {
                        // Collects the offered channels that have no stored row for this model id.
                        // This only happens when the cache already holds columns for the model, so
                        // the first sync into an empty cache marks nothing as new. For example, if
                        // the server offers channels A and B and only A is stored, B lands here.
                        List<Column2Entity> changeDots = new ArrayList<>();
                        if (modelCount > 0) {
                            List<Column2Entity> isSubs = new ArrayList<>();
                            if (result.getData().sub != null) {
                                for (int i = 0; i < result.getData().sub.size(); i++) {
                                    if (result.getData().sub.get(i).data != null) {
                                        isSubs.addAll(result.getData().sub.get(i).data);
                                    }
                                }
                            }
                            for (Column2Entity entity : isSubs) {
                                Column2Entity count = DBHelper.getByIdNoCity1(entity.channelId, Integer.valueOf(modelId));
                                if (count == null) {
                                    changeDots.add(entity);
                                }
                            }
                        }
                        List<Column2Entity> user2Columns = result.getData().user;
                        List<Subscribe2Sub> obtainSubscribes = result.getData().sub;
                        // With neither list present the cache is left as it is and shown as is,
                        // and the dot is hidden.
                        if (user2Columns == null && obtainSubscribes == null) {
                            initColumn();
                            return false;
                        }
                        // Groups -2 and -3 and the subscriptions are cleared before inserting, so
                        // the response replaces the cache rather than merging into it. A missing
                        // user list is treated as empty.
                        DBHelper.getColumn2Dao().deleteAll(-2);
                        DBHelper.getColumn2Dao().deleteAll(-3);
                        DBHelper.getSubscribe2Dao().deleteAll();
                        if (user2Columns == null)
                            user2Columns = new ArrayList<>();
                        // Copies each user column into group -2 and marks it new when its channel
                        // is in changeDots.
                        List<Column2Entity> columns = new ArrayList<>();
                        for (int i = 0; i < user2Columns.size(); i++) {
                            Column2Entity column = new Column2Entity();
                            column.type = user2Columns.get(i).type;
                            column.url = user2Columns.get(i).url;
                            column.parenId = user2Columns.get(i).parenId;
                            column.channelId = user2Columns.get(i).channelId;
                            column.channelName = user2Columns.get(i).channelName;
                            column.group = -2;
                            column.catId = user2Columns.get(i).catId;
                            column.isTop = user2Columns.get(i).isTop;
                            for (Column2Entity column2Entity : changeDots) {
                                if (TextUtils.equals(column.channelId, column2Entity.channelId)) {
                                    column.isNew = 1;
                                }
                            }
                            // Only columns that SystemConfig.checkColumn accepts are stored;
                            // rejected ones are dropped from the cache.
                            boolean isChange = SystemConfig.checkColumn(column);
                            if (isChange) {
                                columns.add(column);
                            }
                        }
                        if (!columns.isEmpty()) {
                            DBHelper.getColumn2Dao().insertAll(columns);
                        }
                        CyroLor.LogD("save user column success");

                        CyroLor.LogD("start save other column");
                        // Each category is stored with its columns in group -3, and each column
                        // takes its catId from the category rather than from the item.
                        if (obtainSubscribes != null && !obtainSubscribes.isEmpty()) {
                            List<Subscribe2Sub> subscribeSubs = new ArrayList<>();
                            List<Column2Entity> otherColumns = new ArrayList<>();
                            for (int j = 0; j < obtainSubscribes.size(); j++) {
                                Subscribe2Sub subscribe = new Subscribe2Sub();
                                subscribe.catName = obtainSubscribes.get(j).catName;
                                subscribe.catId = obtainSubscribes.get(j).catId;
                                List<Column2Entity> subserbeSubs = obtainSubscribes.get(j).data;
                                if (subserbeSubs != null && !subserbeSubs.isEmpty()) {
                                    for (int i = 0; i < subserbeSubs.size(); i++) {
                                        Column2Entity entity = new Column2Entity();
                                        entity.type = subserbeSubs.get(i).type;
                                        entity.url = subserbeSubs.get(i).url;
                                        entity.parenId = subserbeSubs.get(i).parenId;
                                        entity.channelId = subserbeSubs.get(i).channelId;
                                        entity.channelName = subserbeSubs.get(i).channelName;
                                        entity.group = -3;
                                        entity.catId = subscribe.catId;
                                        for (Column2Entity column2Entity : changeDots) {
                                            if (TextUtils.equals(entity.channelId, column2Entity.channelId)) {
                                                entity.isNew = 1;
                                            }
                                        }
                                        boolean isChange = SystemConfig.checkColumn(entity);
                                        if (isChange) {
                                            otherColumns.add(entity);
                                        }
                                    }
                                }
                                // The category itself is stored even when it has no columns or all
                                // of them were rejected.
                                subscribeSubs.add(subscribe);
                            }
                            if (!otherColumns.isEmpty()) {
                                DBHelper.getColumn2Dao().insertAll(otherColumns);
                            }
                            if (!subscribeSubs.isEmpty()) {
                                DBHelper.getSubscribe2Dao().insertAll(subscribeSubs);
                            }
                        }
                        CyroLor.LogD("save column success");
                        // Called after all inserts so that the tabs are built from the rewritten
                        // cache.
                        initColumn();
                        // The dot shows when at least one channel was found to be new.
                        return !changeDots.isEmpty();
                    })
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isShow -> {
                        mRootView.setDot(isShow);
                    }));

        }
    };
}

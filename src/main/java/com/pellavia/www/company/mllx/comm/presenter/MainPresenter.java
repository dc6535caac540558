/*
 * Drives the main screen: it builds the bottom tab navigator and the fragment pager, and its
 * constructor starts network loads of the column list, the user settings and the system URLs.
 * Responses arrive through Observer fields: columns are rewritten into the local database on an IO
 * thread, and URLs are stored in AppConstant and announced with a UrlConfigEvent. The news tab
 * switches between a normal and a back-to-top look through isTop and updateTop, which edit static
 * arrays in AppConstant.MenuResources and refresh menuAdapter, so initTab must run before
 * updateTop, showTop or updateMessage. updateTags gathers push tags and an alias, looks up a city
 * code, and hands the result to the view.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyrolor.CyroLor;
import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.BaseFragmentAdapter;
import com.pellavia.www.company.mllx.adapter.MainMenuAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.CodeEntity;
import com.pellavia.www.company.mllx.api.entity.LoginEntity;
import com.pellavia.www.company.mllx.api.entity.SystemUrlEntity;
import com.pellavia.www.company.mllx.api.entity.UpdateAppEntity;
import com.pellavia.www.company.mllx.api.entity.UserSettingEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.MainContract;
import com.pellavia.www.company.mllx.comm.view.MainWebFragment;
import com.pellavia.www.company.mllx.comm.view.MediaFragment;
import com.pellavia.www.company.mllx.comm.view.MineFragment;
import com.pellavia.www.company.mllx.comm.view.NewsFragment;
import com.pellavia.www.company.mllx.config.SystemConfig;
import com.pellavia.www.company.mllx.config.UserConfig;
import com.pellavia.www.company.mllx.constant.AppConstant;
import com.pellavia.www.company.mllx.db.DBHelper;
import com.pellavia.www.company.mllx.db.model.Column2Entity;
import com.pellavia.www.company.mllx.event.ReportEvent;
import com.pellavia.www.company.mllx.event.SetTopEvent;
import com.pellavia.www.company.mllx.event.ShareStatisticEvent;
import com.pellavia.www.company.mllx.event.UrlConfigEvent;
import com.pellavia.www.company.mllx.event.VideoClickEvent;
import com.pellavia.www.company.mllx.rule.NewsReadableDb;
import com.pellavia.www.company.mllx.rule.RuleManager;
import com.pellavia.www.company.mllx.utils.DebugUtils;
import com.pellavia.www.company.mllx.utils.ModelUtil;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.silencedut.taskscheduler.TaskScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<BaseModel, MainContract.IView> implements MainContract.IPresenter {
    /**
     * True while the news tab shows its normal look; when false, a second tap on the news tab
     * posts SetTopEvent.
     */
    private boolean isTop = true;
    /**
     * Index of the selected tab. It starts at 0, so a first tap on tab 0 counts as a repeat tap
     * and does not change the page.
     */
    private int oldPosition = 0;
    private BaseFragmentAdapter adapter;
    /**
     * Both fields are rebuilt by each updateTags run and read later by observer, which relies on
     * updateTags having filled them first.
     */
    private Set<String> set;
    private StringBuffer jpushAlias;
    private MainMenuAdapter menuAdapter;
    /**
     * On success it stores the URLs and reports whether AppConstant now holds any. On failure it
     * hides loading and posts a failed UrlConfigEvent on the UI thread one second later.
     */
    private Observer<WrapperRspEntity<SystemUrlEntity>> systemConfigObserver = new Observer<WrapperRspEntity<SystemUrlEntity>>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            TaskScheduler.runOnUIThread(() -> {
                EventBus.getDefault().post(new UrlConfigEvent( false));
            }, 1000L);

        }

        @Override
        public void onNext(WrapperRspEntity<SystemUrlEntity> entity) {
            AppConstant.setUrls(entity.getData());
            // The flag is read back from AppConstant after setUrls, so a null data payload is
            // reported as a failure.
            EventBus.getDefault().post(new UrlConfigEvent( AppConstant.getUrls() != null));
            mRootView.hideLoading();
        }
    };

    public MainPresenter(MainContract.IView rootView) {
        super(rootView);

        AppConstant.MenuResources.config();
        // indexObserver is declared below, but field initializers run before the constructor body,
        // so it is already assigned here.
        addSubscrebe(ApiHelper.getCityColumn(indexObserver));
        addSubscrebe(ApiHelper.getUserConfig(new Observer<UserSettingEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                CyroLor.LogD(e.getMessage());
            }

            @Override
            public void onNext(UserSettingEntity entity) {
                // The settings are written on a TaskScheduler worker thread rather than on the
                // thread that delivers the response.
                TaskScheduler.execute(()->{
                    UserConfig.getInstance().setConfig(entity);
                });
            }
        }));
        // The system URLs are only requested when none are cached. getUrls can be called again
        // later to retry with the same observer.
        if (AppConstant.getUrls() == null) {
            getUrls();
        }
    }

    public void getUrls() {
        addSubscrebe(ApiHelper.getSystemConfig(systemConfigObserver));
    }

    /**
     * A failed column request is ignored, so the stored columns stay as they were.
     */
    private Observer<WrapperRspEntity<List<Column2Entity>>> indexObserver = new Observer<WrapperRspEntity<List<Column2Entity>>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(WrapperRspEntity<List<Column2Entity>> entity) {
            saveColumns(entity.getData());
        }
    };

    /**
     * Deletes stored rows for group -1, then inserts fresh copies of the server columns stamped
     * with group -1. Only columns that SystemConfig.checkColumn accepts are kept. For example, 5
     * columns with 2 rejected leaves 3 rows. All of this runs on the IO scheduler. A null list
     * throws inside map and ends in the logging error handler.
     */
    private void saveColumns(List<Column2Entity> list) {
        addSubscrebe(DBHelper.deleteAll(-1).map(b -> {
            List<Column2Entity> list2 = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // New entities are built so that only these five fields plus the group are copied
                // into the database.
                Column2Entity entity = new Column2Entity();
                entity.type = list.get(i).type;
                entity.url = list.get(i).url;
                entity.parenId = list.get(i).parenId;
                entity.channelId = list.get(i).channelId;
                entity.channelName = list.get(i).channelName;
                entity.group = -1;
                if (SystemConfig.checkColumn(entity))
                    list2.add(entity);
            }
            DBHelper.getColumn2Dao().insertAll(list2);
            return true;
        }).unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(b -> {
            CyroLor.LogD("save city column success");
        }, e -> {
            CyroLor.LogD(e.getMessage());
        }));
    }

    public void updateMessage(int position, boolean showMsg) {
        // Negative positions are ignored. menuAdapter comes from initTab, so initTab must already
        // have run.
        if (position < 0)
            return;
        menuAdapter.setMessage(position, 0, showMsg);
    }

    @Override
    public void initTab(Context context) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        menuAdapter = new MainMenuAdapter();
        menuAdapter.setOnItemClickListener(new MainMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A repeat tap never switches pages. On the news tab, it asks for scroll-to-top
                // only while the back-to-top look is showing.
                if (oldPosition == position) {
                    if (!isTop && position == AppConstant.MenuResources.NEWS_INDEX)
                        EventBus.getDefault().post(new SetTopEvent());
                    return;
                }
                // Leaving the news tab redraws it in its normal look but keeps isTop, so coming
                // back restores the saved look. For example, with isTop false, tapping media draws
                // the normal look, and tapping news again draws the back-to-top look.
                if (position != AppConstant.MenuResources.NEWS_INDEX)
                    updateTop(true);
                else updateTop(isTop);
                // Only the news and video tabs carry a model id; every other tab clears it to an
                // empty string.
                if (position == AppConstant.MenuResources.NEWS_INDEX) {
                    ModelUtil.setModelId(DebugUtils.getInstance().getNewsModelId());
                } else if (position == AppConstant.MenuResources.VIDEO_INDEX) {
                    ModelUtil.setModelId(DebugUtils.getInstance().getVideoModelId());
                } else {
                    ModelUtil.setModelId("");
                }
                mRootView.setCurrentItem(position);
                oldPosition = position;
            }
        });
        commonNavigator.setAdapter(menuAdapter);
        mRootView.setTab(commonNavigator);
        // The mine tab starts with its message marker shown.
        menuAdapter.setMessage(AppConstant.MenuResources.MINE_INDEX, 0, true);
    }

    @Override
    public void initAdapter(FragmentManager manager) {
        // Slots for indices that are not filled below, or that setFragment rejects, stay null in
        // the list handed to the adapter.
        Fragment[] fragments = new Fragment[AppConstant.MenuResources.MENU_SIZE];
        // 新闻
        setFragment(fragments, NewsFragment.getInstance(DebugUtils.getInstance().getNewsModelId()), AppConstant.MenuResources.NEWS_INDEX);
        // 媒体
        setFragment(fragments, MediaFragment.getInstance(), AppConstant.MenuResources.MEDIA_INDEX);
        // 便民服务
        setFragment(fragments, MainWebFragment.getInstance("bianming"), AppConstant.MenuResources.CONVENIENT_INDEX);
        // 我的
        setFragment(fragments, MineFragment.getInstance(), AppConstant.MenuResources.MINE_INDEX);
        adapter = new BaseFragmentAdapter(manager, Arrays.asList(fragments));
        mRootView.setAdapter(adapter);
    }

    private void setFragment(Fragment[] fragments, Fragment fragment, int index) {
        // Indices outside 0 to MENU_SIZE-1 are dropped silently instead of throwing.
        if (index >= 0 && index <= AppConstant.MenuResources.MENU_SIZE - 1)
            fragments[index] = fragment;
    }

    public Fragment getFragment(int position) {
        // Depends on initAdapter having created adapter.
        return adapter.getItem(position);
    }

    /**
     * Runs on the IO scheduler. It reads the stored column of type 5 in group -2 to get a city
     * name, builds the alias "android" or "android_<uid>" (for example "android_42" for user 42),
     * and collects the channel ids of every group -2 column into set. On the main thread it then
     * requests the city's code.
     */
    public void updateTags() {
        addSubscrebe(DBHelper.getByType(5, -2).map(entity -> {
            set = new HashSet<>();
            jpushAlias = new StringBuffer("android");
            LoginEntity l = UserHelper.getInstance().getLogin();
            String uid = "";
            if (l != null)
                uid = l.getId() + "";
            if (!TextUtils.isEmpty(uid)) {
                jpushAlias.append("_");
                jpushAlias.append(uid);
            }
            String city = entity != null ? entity.channelName : "";
            // An empty name or "本地" falls back to the default city; any other name gets "市"
            // appended, so a channel named "A" becomes "A市".
            if (TextUtils.isEmpty(city) || city.equals("本地"))
                city = "濂溪";
            else city += "市";
            List<Column2Entity> list = DBHelper.getColumn2Dao().getAll(-2);
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // A failure on one entry is swallowed and the loop moves on to the next one.
                    try {
                        set.add(list.get(i).channelId);
                    } catch (Exception e) {
                    }
                }
            }

            return new String[]{city, jpushAlias.toString()};
        }).unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ss -> {
            addSubscrebe(ApiHelper.getCityCode(ss[0], observer));
        }));
    }

    /**
     * Either outcome adds one city-code tag to set and hands alias and tags to the view. A failed
     * lookup uses a fixed code in place of the server's.
     */
    private Observer<WrapperRspEntity<CodeEntity>> observer = new Observer<WrapperRspEntity<CodeEntity>>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            set.add("360802");
            mRootView.setAliasAndTags(jpushAlias.toString(), set);
        }

        @Override
        public void onNext(WrapperRspEntity<CodeEntity> entity) {
            // The numeric code is turned into a string to match the other tags.
            set.add(entity.getData().code + "");
            mRootView.setAliasAndTags(jpushAlias.toString(), set);
        }
    };

    public void updateApp() {
        addSubscrebe(ApiHelper.getUpdateApp(updateObserver));
    }

    /**
     * A request error is ignored. The dialog appears only when upgradeFlag is exactly 1.
     */
    private Observer<WrapperRspEntity<UpdateAppEntity>> updateObserver = new Observer<WrapperRspEntity<UpdateAppEntity>>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(WrapperRspEntity<UpdateAppEntity> entity) {
            if (entity.getData().getUpgradeFlag() == 1) {
                mRootView.showUpdateDialog(entity.getData());
            }
        }
    };

    public void showTop(boolean show) {
        // Repeated calls with the same value do nothing. A change is redrawn even when the news
        // tab is not the selected one.
        if (isTop == show)
            return;
        isTop = show;
        updateTop(show);
    }

    /**
     * Writes the title and both icon slots at NEWS_INDEX in static arrays, so any other reader of
     * MenuResources sees the change. isTop is not changed here.
     */
    public void updateTop(boolean show) {
        if (show) {
            AppConstant.MenuResources.MENU_TITLES[AppConstant.MenuResources.NEWS_INDEX] = R.string.news;
            AppConstant.MenuResources.MENU_ICONS[AppConstant.MenuResources.NEWS_INDEX] = R.drawable.ic_news;
            AppConstant.MenuResources.MENU_SELECT_ICONS[AppConstant.MenuResources.NEWS_INDEX] = R.drawable.ic_news_se;
        } else {
            AppConstant.MenuResources.MENU_TITLES[AppConstant.MenuResources.NEWS_INDEX] = R.string.news_top;
            AppConstant.MenuResources.MENU_ICONS[AppConstant.MenuResources.NEWS_INDEX] = R.drawable.ic_new_top;
            AppConstant.MenuResources.MENU_SELECT_ICONS[AppConstant.MenuResources.NEWS_INDEX] = R.drawable.ic_new_top;
        }
        menuAdapter.notifyDataSetChanged();
    }

    public void onMainEvent(NewsReadableDb entity, int position) {
        // Does nothing unless the IS_GOLD flag is set. The second argument is true only when
        // position is the last page of the pager.
        if (!AppConstant.IS_GOLD)
            return;
        Subscription subscription = RuleManager.onMainEvent(entity, position == adapter.getCount() - 1);
        // RuleManager may return no subscription, and then nothing is tracked.
        if (subscription == null)
            return;
        addSubscrebe(subscription);
    }

    public void postVideoAnalysis(VideoClickEvent videoClickEvent) {
        // The outcome is only logged; the user sees nothing.
        addSubscrebe(ApiHelper.postVideoAnalysis(videoClickEvent.getModelId(), videoClickEvent.getContentid(), new Observer<WrapperRspEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                CyroLor.LogD("视频上报失败 =" + e.getMessage());
            }

            @Override
            public void onNext(WrapperRspEntity wrapper) {
                CyroLor.LogD("视频上报成功");
            }
        }));
    }

    public void postReportInfo(ReportEvent event) {
        CyroLor.LogE(event.toString());
        // The server message on success, or the error text on failure, is shown to the user.
        addSubscrebe(ApiHelper.report(event.getTagId(),event.getContent(),event.getCommentId(),event.getType(),new Observer<WrapperRspEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mRootView.showMessage(e.getMessage());
            }

            @Override
            public void onNext(WrapperRspEntity wrapper) {
                mRootView.showMessage(wrapper.getMsg());
            }
        }));
    }

    public void onShareStatistic(ShareStatisticEvent event) {
        // A null event is ignored. The outcome of the share post is only logged.
        if(event == null)
            return;
        addSubscrebe(ApiHelper.postShare(event.getChannel(),event.getUrl(),new Observer<WrapperRspEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                CyroLor.LogE("postShare fail = " + e.getMessage());
            }

            @Override
            public void onNext(WrapperRspEntity entity) {
                CyroLor.LogD("postShare suc = " + entity.getMsg());
            }
        }));
    }
}

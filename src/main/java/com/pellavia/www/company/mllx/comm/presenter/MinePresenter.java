/*
 * Drives the "mine" (profile) screen: it builds the menu list, keeps its red-dot badges current,
 * and runs login, user-info and cache-clearing actions for the view. initAdapter fills the adapter
 * with the model's default items. initMenu then adds server-configured web entries once the system
 * URLs are known. Three network observers (activity, messages, gold) each set one slot of the
 * events array. sendEvent then ORs those slots into one badge event for the main menu. Third-party
 * login is a chain: authLogin, authListener, loginObserver, then optionally info. The login and
 * platform fields carry state between these steps.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cyrolor.CyroLor;
import com.cyrolor.retrofit2.WrapperRspEntity;
import com.just.agentweb.AgentWebConfig;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.MineAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.DefaultObserver;
import com.pellavia.www.company.mllx.api.entity.LoginEntity;
import com.pellavia.www.company.mllx.api.entity.MineEntity;
import com.pellavia.www.company.mllx.api.entity.NewActivityEntity;
import com.pellavia.www.company.mllx.api.entity.SystemUrlEntity;
import com.pellavia.www.company.mllx.api.entity.UserEntity;
import com.pellavia.www.company.mllx.api.entity.VolunteerUserEntity;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.MineContract;
import com.pellavia.www.company.mllx.comm.model.MineModel;
import com.pellavia.www.company.mllx.comm.view.EasyWebActivity;
import com.pellavia.www.company.mllx.comm.view.LoginActivity;
import com.pellavia.www.company.mllx.comm.view.mine.EditDataActivity;
import com.pellavia.www.company.mllx.comm.view.mine.message.MessageActivity;
import com.pellavia.www.company.mllx.constant.AppConstant;
import com.pellavia.www.company.mllx.event.GetUrlEvent;
import com.pellavia.www.company.mllx.event.MainEvent;
import com.pellavia.www.company.mllx.share.ShareManager;
import com.pellavia.www.company.mllx.utils.GlideCatchUtil;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.utils.VolunteerUserHelper;
import com.melnefen.umeng.Platform;
import com.melnefen.umeng.UmengConfig;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.silencedut.taskscheduler.TaskScheduler;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class MinePresenter extends BasePresenter<MineModel, MineContract.IView>
        implements MineContract.IPresenter {

    /**
     * Created lazily in authLogin from the first activity passed in, then reused for every later
     * third-party login.
     */
    private UMShareAPI mShareAPI = null;

    /**
     * Mode codes accepted by login(Activity, int); any other value falls through the switch and
     * does nothing.
     */
    public static final int LOGIN_MODE_PHONE = 0x01;
    public static final int LOGIN_MODE_WECHAT = 0x02;
    public static final int LOGIN_MODE_QQ = 0x03;
    public static final int LOGIN_MODE_WEIBO = 0x04;

    /**
     * Prefix of the shared-preference key that marks an activity as seen; the activity id is
     * appended, so id "7" gives "new_activity7".
     */
    private static final String NEWS_ACTIVITY_KEY = "new_activity";

    /**
     * Set in authListener.onComplete from the SHARE_MEDIA that authorized, and read later by
     * loginObserver and info when reporting the login to UmengConfig.
     */
    private Platform platform;
    //金币数量
    private int goldCount = 0;
    //是否加载完菜单
    private boolean isLoadMenu = false;

    /**
     * One badge flag per source: index 0 is the activity centre, 1 is unread messages, 2 is gold
     * tasks (only present when AppConstant.IS_GOLD is set). sendEvent combines them.
     */
    private MainEvent[] events;

    /**
     * Latest activity returned by the server. It is kept even when its id or title is empty, so
     * clickItem only checks it for null.
     */
    private NewActivityEntity activityEntity;

    private MineAdapter adapter;

    /**
     * Builds the badge array at construction; initMenu rebuilds it later once IS_GOLD may have
     * changed.
     */
    public MinePresenter(MineContract.IView mView) {
        super(new MineModel(), mView);
        initEvent();
    }

    private void initEvent() {
        // Array length follows IS_GOLD at call time: 3 slots with gold tasks, 2 without. Every
        // slot starts hidden.
        events = new MainEvent[AppConstant.IS_GOLD ? 3 : 2];

        MainEvent event1 = new MainEvent(MainEvent.MainState.MESSAGE);
        event1.setRedIndex(AppConstant.MenuResources.MINE_INDEX);
        event1.setShow(false);

        MainEvent event2 = new MainEvent(MainEvent.MainState.MESSAGE);
        event2.setRedIndex(AppConstant.MenuResources.MINE_INDEX);
        event2.setShow(false);

        events[0] = event1;
        events[1] = event2;

        if (AppConstant.IS_GOLD) {
            MainEvent event3 = new MainEvent(MainEvent.MainState.MESSAGE);
            event3.setRedIndex(AppConstant.MenuResources.MINE_INDEX);
            event3.setShow(false);

            events[2] = event3;
        }
    }

    /**
     * Must run before initMenu can do anything, because initMenu returns early while adapter is
     * null; it calls initMenu itself at the end.
     */
    @Override
    public void initAdapter(Context context) {
        adapter = new MineAdapter(context);
        mRootView.setAdapter(adapter);

        adapter.setOnItemClickListener(position -> {
            // Ignores positions outside 0..count-1, e.g. position 5 in a 5-item list.
            if (position < 0 || position > adapter.getCount() - 1) return;
            clickItem(position, context);
        });

        adapter.setOnCheckedChangeListener((pos, isChecked) ->
                TextUtils.equals("夜间模式", adapter.getItem(pos).title));

        // Default items go in first; initMenu inserts the server-driven entries relative to these
        // positions.
        adapter.addAll(mModel.getDefaults());

        initMenu();
    }

    /**
     * Routes a tapped menu item, then clears that item's badge if it was the activity centre or
     * gold task. Items with no target class do nothing. Items that need login send a logged-out
     * user to LoginActivity and return before any badge is cleared.
     */
    private void clickItem(int index, Context context) {
        MineEntity entity = adapter.getItem(index);
        String clickTitle = entity.title;
        if (entity.cls == null) return;
        if (entity.isHaveLogin && !UserHelper.getInstance().isLogin()) {
            mRootView.launchActivity(new Intent(context, LoginActivity.class));
            return;
        } else {
            // enter_type 1 opens the item's class as an activity, and 2 opens its URL in
            // EasyWebActivity. Other values navigate nowhere but still reach the badge-clearing
            // code below.
            switch (entity.enter_type) {
                case 1:
                    Intent intent = new Intent(context, entity.cls);
                    if (TextUtils.equals(clickTitle, "返回封面")) {
                        intent.putExtra("isBack", true);
                    }

                    mRootView.launchActivity(intent);
                    break;
                case 2:
                    // A web item whose URL has not arrived yet posts GetUrlEvent to request the
                    // system URLs and returns without clearing badges.
                    if (TextUtils.isEmpty(entity.url)) {
                        EventBus.getDefault().post(new GetUrlEvent());
                        return;
                    } else {
                        // The gold task page uses the overload without a title. The activity
                        // centre passes its title with false, and every other page passes its
                        // title with true.
                        if (TextUtils.equals(clickTitle, "金币任务")) {
                            EasyWebActivity.startWebActivity(context, false, entity.url);
                        } else if(TextUtils.equals(clickTitle, "活动中心")) {
                            EasyWebActivity.startWebActivity(context, clickTitle, false, entity.url);
                        } else {
                            EasyWebActivity.startWebActivity(context, clickTitle, true, entity.url);
                        }
                    }
                    break;
            }
        }

        if (TextUtils.equals(clickTitle, "活动中心")) {
            if (activityEntity != null) {
                // Persists that this activity id was seen, so newActivityObserver hides its badge
                // on later loads.
                CyroLor.getSharedPreference().edit().putBoolean(NEWS_ACTIVITY_KEY +
                        activityEntity.id, true).apply();


                adapter.getItem(index).isHaveRed = false;
                adapter.getItem(index).content = "";
                adapter.notifyItemChanged(index);

                events[0].setShow(false);

                sendEvent();
            }
        } else if (TextUtils.equals(clickTitle, "金币任务")) {
            // Clears the stored new-gold flag so showGold will not set the red dot again until
            // goldObserver sees a changed count.
            UserHelper.getInstance().setGoldNewFlag(false);

            adapter.getItem(index).isHaveRed = false;
            adapter.notifyItemChanged(index);

            events[2].setShow(false);

            sendEvent();
        }
    }

    /**
     * Requires login first; a logged-out user is sent to LoginActivity and nothing is polled.
     */
    public void starUserInfo(Context context) {
        if (login(context)) {
            mRootView.showLoading();
            // This re-posts itself every 500 ms until the user record is loaded, or until the
            // screen is gone (onDestroy has dropped the view). The loading view stays up until then.
            TaskScheduler.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (mRootView == null) return;
                    if (UserHelper.getInstance().isUser()) {
                        mRootView.hideLoading();
                        mRootView.launchActivity(new Intent(context, EditDataActivity.class));
                    } else {
                        TaskScheduler.runOnUIThread(this, 500);
                    }
                }
            });
        }
    }

    public void starMessage(Context context) {
        if (login(context))
            mRootView.launchActivity(new Intent(context, MessageActivity.class));
    }

    /**
     * Returns whether the user is logged in, and as a side effect opens LoginActivity when not.
     * Callers use the result to decide whether to continue.
     */
    public boolean login(Context context) {
        if (!UserHelper.getInstance().isLogin()) {
            mRootView.launchActivity(new Intent(context, LoginActivity.class));
            return false;
        }

        return true;
    }

    /**
     * Merges server-configured entries into the menu. It runs only once per presenter, after both
     * the URLs and the adapter exist. Without URLs it posts GetUrlEvent and returns, leaving
     * isLoadMenu false so a later call can retry.
     */
    public void initMenu() {
        SystemUrlEntity entity = AppConstant.getUrls();
        if (entity == null) {
            EventBus.getDefault().post(new GetUrlEvent());
            return;
        }
        if (isLoadMenu) return;

        if (adapter == null) return;

        boolean isHaveShop = false;

        // The shop entry goes at index 0, and only if no item with that title already exists.
        if (!TextUtils.isEmpty(entity.getShopUrl())) {
            for (int i = 0; i < adapter.getCount(); i++) {
                if (TextUtils.equals(adapter.getItem(i).title, "会员商城")) {
                    isHaveShop = true;
                    break;
                }
            }

            // The list is rebuilt with clear/addAll after each insertion, so later searches and
            // index math see the updated contents.
            if (!isHaveShop) {
                List<MineEntity> list = adapter.getAllData();
                MineEntity entity1 = mModel.getItem("会员商城", 1, 2,
                        EasyWebActivity.class, true, entity.getShopUrl());
                list.add(0, entity1);
                adapter.clear();
                adapter.addAll(list);

                isHaveShop = true;
            }
        }

        if (!TextUtils.isEmpty(entity.getAdvurl())) {
            boolean isHaveADV = false;
            for (int i = 0; i < adapter.getCount(); i++) {
                if (TextUtils.equals(adapter.getItem(i).title, "广告服务")) {
                    isHaveADV = true;
                    break;
                }
            }

            if (!isHaveADV) {
                List<MineEntity> list = adapter.getAllData();
                MineEntity entity1 = mModel.getItem("广告服务", 1, 2,
                        EasyWebActivity.class, false, entity.getAdvurl());
                // The ad entry is inserted two places before the end: with 6 items it lands at
                // index 4, ahead of the last two defaults.
                list.add(list.size() - 2, entity1);
                adapter.clear();
                adapter.addAll(list);
            }
        }

        if (!TextUtils.isEmpty(entity.getGoldUrl())) {
            boolean isHaveGold = false;
            for (int i = 0; i < adapter.getCount(); i++) {
                if (TextUtils.equals(adapter.getItem(i).title, "金币任务")) {
                    isHaveGold = true;
                    break;
                }
            }

            if (!isHaveGold) {
                List<MineEntity> list = adapter.getAllData();
                MineEntity entity1 = mModel.getItem("金币任务", 1, 2,
                        EasyWebActivity.class, true, entity.getGoldUrl());
                // The gold entry follows the shop when there is one: index 2 with the shop
                // present, otherwise index 1.
                list.add(isHaveShop ? 2 : 1, entity1);
                adapter.clear();
                adapter.addAll(list);

                // IS_GOLD changes only when a gold entry is newly added or the gold URL is empty.
                // An existing gold item leaves it as it was. This flag sizes the events array and
                // gates getUserIntegral.
                AppConstant.IS_GOLD = true;
            }
        } else {
            AppConstant.IS_GOLD = false;
        }

        mRootView.setShowGold();
        // Rebuilds the badge array to match the possibly changed IS_GOLD. This resets every badge
        // flag to hidden before the first sendEvent.
        initEvent();
        // Refreshes URLs on all server-driven items, including ones that were already present,
        // such as the activity centre from the defaults.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (TextUtils.equals(adapter.getItem(i).title, "金币任务")) {
                adapter.getItem(i).url = entity.getGoldUrl();
            } else if (TextUtils.equals(adapter.getItem(i).title, "广告服务")) {
                adapter.getItem(i).url = entity.getAdvurl();
            } else if (TextUtils.equals(adapter.getItem(i).title, "会员商城")) {
                adapter.getItem(i).url = entity.getShopUrl();
            } else if (TextUtils.equals(adapter.getItem(i).title, "活动中心")) {
                adapter.getItem(i).url = entity.getActivity();
            }
        }

        isLoadMenu = true;

        sendEvent();
    }

    @Override
    public void getNewActivity() {
        addSubscrebe(ApiHelper.getNewActivity(newActivityObserver));
    }

    /**
     * Posts one MESSAGE event for the mine tab that is shown if any slot is shown. For example,
     * messages pending and no new gold still gives a visible badge.
     */
    private void sendEvent() {
        boolean isShow = false;
        for (int i = 0; i < events.length; i++) {
            if (events[i].isShow()) {
                isShow = true;
                break;
            }
        }
        MainEvent event = new MainEvent(MainEvent.MainState.MESSAGE);
        event.setShow(isShow);
        event.setRedIndex(AppConstant.MenuResources.MINE_INDEX);
        EventBus.getDefault().post(event);
    }

    /**
     * Updates the first item titled as the activity centre. Non-empty content shows the red dot
     * with that text, and an empty string clears both.
     */
    private void showActivity(String content) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (TextUtils.equals("活动中心", adapter.getItem(i).title)) {
                if (!TextUtils.isEmpty(content)) {
                    adapter.getItem(i).isHaveRed = true;
                    adapter.getItem(i).content = content;

                    adapter.notifyItemChanged(i);
                } else {
                    adapter.getItem(i).isHaveRed = false;
                    adapter.getItem(i).content = "";

                    adapter.notifyItemChanged(i);
                }

                break;
            }
        }
    }

    private Observer<WrapperRspEntity<NewActivityEntity>> newActivityObserver = new Observer<WrapperRspEntity<NewActivityEntity>>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(WrapperRspEntity<NewActivityEntity> entityWrapperRspEntity) {
            activityEntity = entityWrapperRspEntity.getData();
            // Responses lacking either an id or a title leave the badges unchanged and send no
            // event.
            if (activityEntity != null && (!TextUtils.isEmpty(activityEntity.id) && !TextUtils.isEmpty(activityEntity.title))) {
                boolean isThisLook = CyroLor.getSharedPreference()
                        .getBoolean(NEWS_ACTIVITY_KEY + activityEntity.id, false);
                // A seen flag stored by clickItem for this id hides the badge; an unseen activity
                // shows its title and sets slot 0.
                if (isThisLook) {
                    showActivity("");

                    events[0].setShow(false);
                } else {
                    showActivity(activityEntity.title);

                    events[0].setShow(true);
                }

                sendEvent();
            }
        }
    };

    @Override
    public void getNewMessage() {
        // Skipped for logged-out users, so slot 1 keeps its previous value.
        if (UserHelper.getInstance().isLogin()) {
            addSubscrebe(ApiHelper.getMessageCount(messageObserver));
        }
    }

    private DefaultObserver<WrapperRspEntity<Integer>> messageObserver = new DefaultObserver<WrapperRspEntity<Integer>>() {
        @Override
        public void onNext(WrapperRspEntity<Integer> integerWrapperRspEntity) {
            // A positive count shows the badge and that number; zero or less resets the count to 0
            // and hides slot 1.
            if (integerWrapperRspEntity.getData() > 0) {
                events[1].setShow(true);

                mRootView.showNewMessage(integerWrapperRspEntity.getData());
            } else {
                events[1].setShow(false);

                mRootView.showNewMessage(0);
            }

            sendEvent();
        }

        @Override
        public void onException(Throwable ex) {

        }

        @Override
        public void onCompleted() {

        }
    };

    @Override
    public void getUserInfo() {
        if (UserHelper.getInstance().isLogin()) {
            // Loading is hidden by userObserver on data, on exception, or on completion.
            mRootView.showLoading();
            addSubscrebe(ApiHelper.getUserInfo(userObserver));
        }
    }

    /**
     * Only ever turns the gold red dot on; clearing it happens in clickItem when the item is
     * tapped.
     */
    private void showGold() {
        if (UserHelper.getInstance().getGoldNewFlag()) {
            for (int i = 0; i < adapter.getCount(); i++) {
                if (TextUtils.equals("金币任务", adapter.getItem(i).title)) {
                    adapter.getItem(i).isHaveRed = true;
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    private DefaultObserver<WrapperRspEntity<UserEntity>> userObserver = new DefaultObserver<WrapperRspEntity<UserEntity>>() {
        @Override
        public void onNext(WrapperRspEntity<UserEntity> userEntityWrapperRspEntity) {
            // A null payload leaves the stored user untouched, and starUserInfo keeps polling
            // until a user is set here.
            if (userEntityWrapperRspEntity.getData() != null) {
                UserHelper.getInstance().setUser(userEntityWrapperRspEntity.getData());
                mRootView.setUserInfo(userEntityWrapperRspEntity.getData());
                mRootView.hideLoading();
            }
        }

        @Override
        public void onException(Throwable ex) {
            mRootView.hideLoading();

            CyroLor.LogD("UserInfo", ex.getMessage());
        }

        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }
    };

    /**
     * All clearing happens only after the user confirms the dialog.
     */
    public void clearCache(Context context) {
        mRootView.showClearDialog((dialog, which) -> {
            GlideCatchUtil.getInstance().clearCacheDiskSelf();

            try {
                // A temporary WebView built on the application context clears WebView cache,
                // history and form data, and is destroyed at once.
                WebView tmWebView = new WebView(context.getApplicationContext());
                AgentWebConfig.removeAllCookies(null);
                tmWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                context.deleteDatabase("webviewCache.db");
                context.deleteDatabase("webview.db");
                tmWebView.clearCache(true);
                tmWebView.clearHistory();
                tmWebView.clearFormData();
                tmWebView.destroy();
                AgentWebConfig.clearDiskCache(context);
            } catch (Exception e) {
                // Failures in the WebView part are swallowed and printed only in AgentWeb debug
                // mode. The video cache is still cleared and the success message still shown.
                if (AgentWebConfig.DEBUG) {
                    e.printStackTrace();
                }
            }

            GSYVideoManager.instance().clearAllDefaultCache(context);

            mRootView.showMessage("清除缓存成功!");
        });
    }

    public void login(Activity activity, int mode) {
        switch (mode) {
            case LOGIN_MODE_PHONE:
                mRootView.launchActivity(new Intent(activity, LoginActivity.class));
                break;
            case LOGIN_MODE_QQ:
                this.authLogin(activity, SHARE_MEDIA.QQ);
                break;
            case LOGIN_MODE_WECHAT:
                this.authLogin(activity, SHARE_MEDIA.WEIXIN);
                break;
            case LOGIN_MODE_WEIBO:
                this.authLogin(activity, SHARE_MEDIA.SINA);
                break;
        }
    }

    /**
     * Uninstalled clients get a message naming the app; otherwise the platform profile is
     * requested and the result arrives in authListener.
     */
    public void authLogin(Activity activity, SHARE_MEDIA media) {
        if (mShareAPI == null) mShareAPI = UMShareAPI.get(activity);
        if (mShareAPI.isInstall(activity, media)) {
            mShareAPI.getPlatformInfo(activity, media, authListener);
        } else {
            mRootView.showMessage("请安装" + ShareManager.getName(media) + "客户端");
        }
    }

    private UMAuthListener authListener = new UMAuthListener() {
        /**
         * @param platform 平台名称
         * @desc 授权开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            mRootView.showLoading(R.string.auth_loading);
        }

        /**
         * @param platform 平台名称
         * @param action   行为序号，开发者用不上
         * @param data     用户资料返回
         * @desc 授权成功的回调
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Replaces the authorization loading text with the login loading text. With null data
            // the loader stays up, because no request follows.
            mRootView.showLoading(R.string.login_loading);
            if (data != null) {
                String openId = data.get("uid");
                String iconUrl = data.get("iconurl");
                String sex = data.get("gender");
                String nickName = data.get("name");


                // Maps the authorizing platform to the type code sent to the server and records
                // the matching Platform. Other platforms send an empty type and leave the platform
                // field unchanged.
                String type = "";
                switch (platform) {
                    case QQ:
                        type = "10010";
                        MinePresenter.this.platform = Platform.QQ;
                        break;
                    case WEIXIN:
                        type = "10012";
                        MinePresenter.this.platform = Platform.WECHAT;
                        break;
                    case SINA:
                        type = "10011";
                        MinePresenter.this.platform = Platform.SINA;
                        break;
                    default:
                        break;
                }

                addSubscrebe(ApiHelper.authLogin(openId, nickName, iconUrl, sex, type, loginObserver));
            }
        }

        /**
         * @param platform 平台名称
         * @param action   行为序号，开发者用不上
         * @param t        错误原因
         * @desc 授权失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            mRootView.hideLoading();
            mRootView.showMessage("授权失败 \n错误码：" + t.getMessage());
        }

        /**
         * @param platform 平台名称
         * @param action   行为序号，开发者用不上
         * @desc 授权取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            mRootView.hideLoading();
            mRootView.showMessage("取消" + ShareManager.getName(platform) + "授权");
        }
    };

    private Observer<WrapperRspEntity<LoginEntity>> loginObserver =
            new Observer<WrapperRspEntity<LoginEntity>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    mRootView.hideLoading();
                    mRootView.showMessage(e.getMessage());
                }

                @Override
                public void onNext(WrapperRspEntity<LoginEntity> loginEntityWrapperRspEntity) {
                    if (loginEntityWrapperRspEntity.getData() != null) {
                        // Stored in a field because the volunteer branch finishes login later in
                        // info.onNext, and isFirstLogin reads it.
                        login = loginEntityWrapperRspEntity.getData();
                        // The token is saved before the volunteer request, which may depend on it.
                        UserHelper.getInstance().setToken(login.getToken());

                        int uid = login.getThirdUid();
                        // A positive third-party uid first fetches volunteer data and completes
                        // login in info.onNext. Otherwise login completes here at once.
                        if (uid > 0) {
                            addSubscrebe(ApiHelper.volunteerInfo(uid + "", info));
                        } else {
                            UmengConfig.login(platform.getPlatform(), login.getId() + "");

                            UserHelper.getInstance().login(login);
                            isFirstLogin();
                        }
                    } else {
                        mRootView.hideLoading();
                        mRootView.showMessage("登录失败");
                    }
                }
            };

    private Observer<WrapperRspEntity<VolunteerUserEntity>> info = new Observer<WrapperRspEntity<VolunteerUserEntity>>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<VolunteerUserEntity> entityWrapperRspEntity) {
            VolunteerUserEntity entity = entityWrapperRspEntity.getData();
            // The volunteer user is stored before the main login is recorded, so both helpers are
            // populated when isFirstLogin routes onward.
            VolunteerUserHelper.getInstance().setUser(entity);

            UmengConfig.login(platform.getPlatform(), login.getId() + "");

            UserHelper.getInstance().login(login);

            mRootView.hideLoading();
            isFirstLogin();
        }
    };

    private LoginEntity login;

    /**
     * With auth_flag 1, opens the user-info setup and passes whether the phone is still unbound.
     * Otherwise an unbound phone (phone_flag 0) goes straight to phone binding, and a bound one
     * needs no further step.
     */
    private void isFirstLogin() {
        if (login.getAuth_flag() == 1) {
            mRootView.startSetUserInfo(login.getPhone_flag() == 0);
        } else if (login.getPhone_flag() == 0) {
            mRootView.startBindPhone();
        }
    }

    public void getUserIntegral() {
        // Queries points only when logged in and the gold feature is enabled, since slot 2 exists
        // only when IS_GOLD was set during initEvent.
        if (UserHelper.getInstance().isLogin() && AppConstant.IS_GOLD) {
            addSubscrebe(ApiHelper.getUserIntegral(goldObserver));
        }
    }

    private DefaultObserver<WrapperRspEntity<Integer>> goldObserver =
            new DefaultObserver<WrapperRspEntity<Integer>>() {
                @Override
                public void onNext(WrapperRspEntity<Integer> integerWrapperRspEntity) {
                    goldCount = integerWrapperRspEntity.getData();
                    int goldCountLocal = UserHelper.getInstance().getGoldCount();
                    // Compares the server count with the locally stored one. Stored 100 and server
                    // 120 stores 120, shows slot 2 and sets the new flag. Equal counts hide slot
                    // 2, and a count of 0 also clears the flag.
                    if (goldCount == goldCountLocal) {
                        events[2].setShow(false);

                        if (goldCount == 0) UserHelper.getInstance().setGoldNewFlag(false);
                    } else {
                        UserHelper.getInstance().setGoldCount(goldCount);
                        events[2].setShow(true);

                        UserHelper.getInstance().setGoldNewFlag(true);
                    }

                    showGold();
                    sendEvent();
                    mRootView.setGoldInfo(goldCount);
                }

                @Override
                public void onException(Throwable ex) {

                }

                @Override
                public void onCompleted() {

                }
            };
}

/*
 * Runs the login screen, which has three flows: phone plus code login, third-party login through
 * UMShareAPI authorization, and the SMS code request with a 60-second countdown. Both login flows
 * feed loginObserver. It stores the token and, when the response has a positive third-party uid,
 * fetches volunteer info before finishing. The platform field, set before each login request,
 * tells the finish step which platform to report, and the login field holds the response for
 * isFirstLogin. initApi must run before authLogin, and onDestroy cancels the countdown.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.LoginEntity;
import com.pellavia.www.company.mllx.api.entity.VolunteerUserEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.LoginContract;
import com.pellavia.www.company.mllx.comm.view.EasyWebActivity;
import com.pellavia.www.company.mllx.constant.AppConstant;
import com.pellavia.www.company.mllx.event.GetUrlEvent;
import com.pellavia.www.company.mllx.share.ShareManager;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.utils.VolunteerUserHelper;
import com.melnefen.umeng.Platform;
import com.melnefen.umeng.UmengConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class LoginPresenter extends BasePresenter<BaseModel,LoginContract.IView> implements LoginContract.IPresenter{

    /**
     * Null until initApi; authLogin dereferences it.
     */
    private UMShareAPI mShareAPI = null;
    /* 记录当前的第三方登录 */
    private Platform platform;
    /**
     * Countdown length in milliseconds, 60 seconds.
     */
    private static final long COUNT_DOWN = 60 * 1000;
    /* 定时器 */
    private CountDownTimer mDownTimer;
    /* 登录信息 */
    private LoginEntity login;

    public LoginPresenter(LoginContract.IView view) {
        super(view);
    }

    /**
     * 初始化 UMShareAPI
     *
     * @param context
     */
    public void initApi(Context context) {
        mShareAPI = UMShareAPI.get(context);
    }

    /****************************** 登录 start **********************************/

    /**
     * 手机号快速登录
     */
    @Override
    public void phoneLogin() {
        String phone = mRootView.getPhone();
        String code = mRootView.getCode();
        // Phone is checked before code; each empty field shows a prompt and returns before any
        // loading or request.
        if (TextUtils.isEmpty(phone)) {
            mRootView.showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            mRootView.showMessage("请输入验证码");
            return;
        }
        mRootView.showLoading(R.string.login_loading);
        // Set before the request so the finish step reports the phone platform.
        this.platform = Platform.PHONE;
        addSubscrebe(ApiHelper.phoneLogin(phone, code, loginObserver));
    }

    /**
     * 是否首次登录
     */
    private void isFirstLogin() {
        // With auth_flag 1, the set-user-info screen opens and is told whether the phone is still
        // unbound (phone_flag 0). Otherwise only phone_flag 0 opens phone binding, and other
        // combinations just close. The screen is closed in every case, after any navigation.
        if (login.getAuth_flag() == 1) {
            /* 是否绑定手机号 */
            boolean isBind = login.getPhone_flag() != 0;
            mRootView.startSetUserInfo(!isBind);
        } else if (login.getPhone_flag() == 0) {
            /* 未认证并且未绑定手机号，跳转到绑定手机号页面 */
            mRootView.startBindPhone();
        }
        /* 关闭当前页面 */
        mRootView.killMyself();
    }

    /**
     * 第三方登录
     */
    @Override
    public void authLogin(Activity activity, SHARE_MEDIA share_media) {
        // Authorization runs only when that platform's client app is installed; otherwise the
        // platform's display name appears in the prompt.
        if (mShareAPI.isInstall(activity, share_media)) {
            /* 授权 */
            mShareAPI.getPlatformInfo(activity, share_media, authListener);
        } else {
            mRootView.showMessage("请安装" + ShareManager.getName(share_media) + "客户端");
        }
    }

    /**
     * 登录回调
     */
    private Observer<WrapperRspEntity<LoginEntity>> loginObserver = new Observer<WrapperRspEntity<LoginEntity>>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<LoginEntity> wrapperRspEntity) {
            // Responses without data are ignored by this observer.
            if (wrapperRspEntity.getData() != null) {
                login = wrapperRspEntity.getData();
                // The token is stored before branching, so both paths keep it.
                UserHelper.getInstance().setToken(login.getToken());
                int id = login.getThirdUid();
                // A positive third-party uid first triggers a volunteer info fetch, whose observer
                // then runs the same finish steps as the else branch. hideLoading and isFirstLogin
                // therefore run once on either path.
                if (id > 0) {
                    addSubscrebe(ApiHelper.volunteerInfo("" + id, info));
                } else {
                    UmengConfig.login(platform.getPlatform(), login.getId() + "");
                    UserHelper.getInstance().login(login);
                    mRootView.hideLoading();
                    isFirstLogin();
                }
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
        public void onNext(WrapperRspEntity<VolunteerUserEntity> wrapperRspEntity) {
            VolunteerUserEntity user=wrapperRspEntity.getData();

            // The volunteer user is stored as returned, without a null check on the data.
            VolunteerUserHelper.getInstance().setUser(user);

            // Relies on login and platform already set by loginObserver and the login entry
            // points.
            UmengConfig.login(platform.getPlatform(), login.getId() + "");
            UserHelper.getInstance().login(login);
            mRootView.hideLoading();
            isFirstLogin();
        }
    };

    /**
     * 第三方登录授权回调
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // onComplete later swaps this for the login loading text.
            mRootView.showLoading(R.string.auth_loading);
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            mRootView.showLoading(R.string.login_loading);
            if (map != null) {
                String openId = map.get("uid");
                String name = map.get("iconurl");
                String gender = map.get("gender");
                String nickname = map.get("name");
                String thirPart = "";
                // Each of the three handled media sets a platform code string and the platform.
                // Any other media leaves thirPart empty and platform as set by the previous
                // attempt.
                switch (share_media) {
                    case SINA:
                        thirPart = "10011";
                        platform = Platform.SINA;
                        break;
                    case QQ:
                        thirPart = "10010";
                        platform = Platform.QQ;
                        break;
                    case WEIXIN:
                        thirPart = "10012";
                        platform = Platform.WECHAT;
                        break;
                }
                // Shares loginObserver, so third-party login finishes exactly like phone login.
                addSubscrebe(ApiHelper.authLogin(openId, nickname, name, gender, thirPart, loginObserver));
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            mRootView.hideLoading();
            mRootView.showMessage("授权失败 \n错误码：" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            mRootView.hideLoading();
            mRootView.showMessage("取消" + ShareManager.getName(share_media) + "授权");
        }
    };

    /****************************** 登录 end **********************************/

    /****************************** 发送验证码 start **********************************/

    @Override
    public void getCode() {
        String phone = mRootView.getPhone();
        if (TextUtils.isEmpty(phone)) {
            mRootView.showMessage("请输入手机号");
            return;
        }
        // Loading is hidden in onCompleted or onError.
        mRootView.showLoading(R.string.code_loading);
        addSubscrebe(ApiHelper.getCode(phone, codeObserver));
    }

    /**
     * 发送验证码回调
     */
    private Observer<WrapperRspEntity> codeObserver = new Observer<WrapperRspEntity>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity rspEntity) {
            // The timer is created lazily once and reused for every later successful send.
            if (mDownTimer == null) {
                // A 1000 ms interval gives one tick per second.
                mDownTimer = new MyCountDownTimer(COUNT_DOWN, 1000);
            }
            mDownTimer.start();
        }
    };

    /**
     * 验证码倒计时实现类
     */
    public class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    倒计时总时间，如60秒
         * @param countDownInterval 每隔多少毫秒执行一次
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mRootView != null) {
                // Integer division truncates, e.g. 42,500 ms left shows 42.
                mRootView.setSecond((int) (millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            if (mRootView != null) {
                // Sets 0 explicitly, since the last tick need not land on zero.
                mRootView.setSecond(0);
            }
        }
    }

    /****************************** 发送验证码 end **********************************/

    public void startUserNotes(Context mContext) {
        // When the URL set is loaded, opens the user agreement page. Otherwise it shows loading
        // and posts GetUrlEvent for another subscriber to fetch the URLs; this method does not
        // open the page afterwards.
        if (AppConstant.getUrls() != null) {
            EasyWebActivity.startWebActivity(mContext, AppConstant.getUrls().getUserAgreement());
        } else {
            mRootView.showLoading();
            EventBus.getDefault().post(new GetUrlEvent());
        }
    }


    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so no tick reaches the view afterwards; nulling it
        // makes the next code send build a fresh timer.
        if (mDownTimer != null) {
            mDownTimer.cancel();
            mDownTimer = null;
        }
        super.onDestroy();
    }
}

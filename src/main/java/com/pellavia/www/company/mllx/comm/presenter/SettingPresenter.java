/*
 * Drives a settings screen: it reads and writes local preferences through SettingHelper, sends a
 * code update to the server, and opens web or account screens. URLs come from
 * AppConstant.getUrls(). When they are missing, the presenter shows loading and posts a
 * GetUrlEvent instead of navigating, and does not itself retry the navigation. login gates the
 * invitation, account and Sbm actions by opening LoginActivity and returning false when no user is
 * logged in.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.DefaultObserver;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.SettingContract;
import com.pellavia.www.company.mllx.comm.view.EasyWebActivity;
import com.pellavia.www.company.mllx.comm.view.LoginActivity;
import com.pellavia.www.company.mllx.comm.view.mine.AccountActivity;
import com.pellavia.www.company.mllx.comm.view.mine.SbmActivity;
import com.pellavia.www.company.mllx.constant.AppConstant;
import com.pellavia.www.company.mllx.event.GetUrlEvent;
import com.pellavia.www.company.mllx.event.MainEvent;
import com.pellavia.www.company.mllx.utils.SettingHelper;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.silencedut.taskscheduler.TaskScheduler;

import org.greenrobot.eventbus.EventBus;

public class SettingPresenter extends BasePresenter<BaseModel, SettingContract.IView> implements SettingContract.IPresenter {

    /**
     * Shared by every updateCode call; both success and failure end the loading view shown there
     * and display the server's or the exception's message.
     */
    private DefaultObserver<WrapperRspEntity> observer = new DefaultObserver<WrapperRspEntity>() {
        @Override
        public void onException(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity data) {
            mRootView.hideLoading();
            mRootView.showMessage(data.getMsg());
        }

        @Override
        public void onCompleted() {

        }
    };

    /**
     * Singleton store that getSystemSetting and getFontSize read and that the switch handlers
     * write.
     */
    SettingHelper helper = SettingHelper.getInstance();

    public SettingPresenter(SettingContract.IView rootView) {
       super(rootView);
       // Runs only from the constructor, so the Yqhy entry appears only if the URLs were already
       // loaded when the presenter was created.
       initYqhy();
    }

    @Override
    public void getSystemSetting() {
        mRootView.setNoImageMode(helper.isNotImageMode());
        mRootView.setPush(helper.isPush());
    }

    public void initYqhy() {
        if (AppConstant.getUrls()!= null && !TextUtils.isEmpty(AppConstant.getUrls().getYqhyurl())) {
            mRootView.showYqhy();
        }
    }

    public boolean login(Context context) {
        // A logged-in user gets true with no side effects; otherwise the login screen opens and
        // the caller must stop.
        if (UserHelper.getInstance().isLogin()) {
            return true;
        }

        mRootView.launchActivity(new Intent(context, LoginActivity.class));
        return false;
    }

    public void updateCode(String code) {
        mRootView.showLoading(R.string.loading_update);
        addSubscrebe(ApiHelper.updateSbm(code, observer));
    }

    public void onPushSwitch(boolean isOpen) {
        helper.setPush(isOpen);
        // Along with saving the preference, a MainEvent in PUSH state is posted so its subscribers
        // can react to the change.
        EventBus.getDefault().post(new MainEvent(MainEvent.MainState.PUSH));
    }

    public void onNoImageSwitch(boolean isOpen) {
        helper.setNotImageMode(isOpen);
    }

    public void startInvitation(Context context) {
        if (!login(context)) {
            return;
        }

        // Only null is checked here, and the Yqhy URL is passed on as it is.
        if (AppConstant.getUrls() == null) {
            mRootView.showLoading();
            EventBus.getDefault().post(new GetUrlEvent());
            return;
        }

        EasyWebActivity.startWebActivity(context, AppConstant.getUrls().getYqhyurl());
    }

    public void startUserNotes(Context context) {
        // Opens the web screen only when the URL set exists and this URL is non-empty; otherwise
        // it shows loading and requests the URLs through GetUrlEvent.
        if (AppConstant.getUrls()!= null && !TextUtils.isEmpty(AppConstant.getUrls().getUserAgreement())) {
            EasyWebActivity.startWebActivity(context, AppConstant.getUrls().getUserAgreement());
            return;
        }

        mRootView.showLoading();
        EventBus.getDefault().post(new GetUrlEvent());
    }

    public void startPrivacyProtocol(Context context) {
        // Follows the same rule as startUserNotes, applied to the privacy policy URL.
        if (AppConstant.getUrls()!= null && !TextUtils.isEmpty(AppConstant.getUrls().getPrivacyPolicy())) {
            EasyWebActivity.startWebActivity(context, AppConstant.getUrls().getPrivacyPolicy());
            return;
        }

        mRootView.showLoading();
        EventBus.getDefault().post(new GetUrlEvent());
    }

    public void getFontSize() {
        mRootView.setFontSize(helper.getFontSize());
    }

    public void startAccount(final Context context) {
        if (!login(context)) {
            return;
        }

        mRootView.showLoading();

        // Poll until the user info is loaded before opening the account screen
        TaskScheduler.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Re-posts itself every 500 ms while isUser() is false and the screen is not
                // finishing. The loading view stays up until then.
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                if (UserHelper.getInstance().isUser()) {
                    mRootView.hideLoading();
                    mRootView.launchActivity(new Intent(context, AccountActivity.class));
                } else {
                    // Passing this re-schedules the same Runnable, so there is no limit on the
                    // number of attempts.
                    TaskScheduler.runOnUIThread(this, 500L);
                }
            }
        });
    }

    public void startUpdateSbm(Context context) {
        if (!login(context)) {
            return;
        }

        Intent intent = new Intent(context, SbmActivity.class);
        // The BOOLEAN extra is set to true, and request code 200 identifies the result when
        // SbmActivity returns.
        intent.putExtra("BOOLEAN", true);
        mRootView.launchActivityForResult(200, intent);
    }
}

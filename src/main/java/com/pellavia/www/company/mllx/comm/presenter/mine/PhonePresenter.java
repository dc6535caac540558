/*
 * Binds a new phone number to the logged-in user in two steps. First, getVer requests a
 * verification code and, once it is sent, starts a 60-second countdown shown on the view. Then
 * setPhone sends the number together with the typed code. On success the locally stored user gets
 * the new phone before the screen closes.
 */
package com.pellavia.www.company.mllx.comm.presenter.mine;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.DefaultObserver;
import com.pellavia.www.company.mllx.api.entity.UserEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.mine.PhoneContract;
import com.pellavia.www.company.mllx.utils.UserHelper;

public class PhonePresenter extends BasePresenter<BaseModel, PhoneContract.IView> implements PhoneContract.IPresenter {

    public PhonePresenter(PhoneContract.IView mRootView) {
        super(mRootView);
    }

    @Override
    public void setPhone() {
        // The number is captured here so that the success handler stores exactly the one that was
        // submitted.
        final String phone = mRootView.getPhone();
        String ver = mRootView.getVer();
        mRootView.showLoading(R.string.bing_loading);
        addSubscrebe(ApiHelper.updateUserPhone(phone, ver, new DefaultObserver<WrapperRspEntity>() {
            @Override
            public void onCompleted() {
                mRootView.hideLoading();
            }

            @Override
            public void onException(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(e.getMessage());
            }

            @Override
            public void onNext(WrapperRspEntity response) {
                // The cached user is read, changed and written back, so later reads from
                // UserHelper see the new number.
                UserEntity userEntity = UserHelper.getInstance().getUser();
                userEntity.setPhone(phone);
                UserHelper.getInstance().setUser(userEntity);
                mRootView.hideLoading();
                mRootView.showMessage(response.getMsg());
                mRootView.killMyself();
            }
        }));
    }

    /**
     * This observer is shared by every getVer call; the countdown starts only in onNext, so a
     * failed send starts no countdown.
     */
    private DefaultObserver<WrapperRspEntity> codeObserver = new DefaultObserver<WrapperRspEntity>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onException(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity response) {
            // The timer is built on the first successful send and reused for later ones.
            if (mDownTimer == null) {
                mDownTimer = new MyCountDownTimer(PHONR_VER, 1000);
            }
            mDownTimer.start();
        }
    };

    public void getVer() {
        String phone = mRootView.getPhone();
        // An empty number is rejected locally before any request is made; no format check is done
        // here.
        if (TextUtils.isEmpty(phone)) {
            mRootView.showMessage("请输入手机号");
            return;
        }
        mRootView.showLoading(R.string.code_loading);
        addSubscrebe(ApiHelper.sendVerificationCode(phone, codeObserver));
    }

    /**
     * Countdown length in milliseconds; the timer ticks once every 1000 ms.
     */
    private static final int PHONR_VER = 60000;
    private CountDownTimer mDownTimer;

    public class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    倒计时总毫秒数
         * @param countDownInterval 间隔执行方法的毫秒数
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Remaining milliseconds are truncated to whole seconds, so 59,400 ms shows as 59. The
            // null check covers a view released while the timer is still running.
            if (mRootView != null) {
                mRootView.setSecond((int) (millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            // Reports 0 seconds when the full 60 seconds have passed.
            if (mRootView != null) {
                mRootView.setSecond(0);
            }
        }
    }
}

/*
 * Runs the splash screen: it loads a startup advert, counts down to the main screen, routes a tap
 * on the advert, and fetches the system URL config for the privacy policy and user agreement. The
 * constructor requests that config at once. getData requests the advert and, unless isBack is set,
 * posts an analytics ping. The advert observer either plays a video or shows an image and starts a
 * countdown whose onFinish opens the main screen; a failed advert request falls back to a 3-second
 * countdown. When isBack is true, the countdown, advert tips and ping are skipped, and a tap opens
 * only the target screen.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrolor.CyroLor;
import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.MyApplication;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.LoadingEntity;
import com.pellavia.www.company.mllx.api.entity.SystemUrlEntity;
import com.pellavia.www.company.mllx.api.error.TestException;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.LoadingContract;
import com.pellavia.www.company.mllx.comm.view.EasyWebActivity;
import com.pellavia.www.company.mllx.comm.view.NewsContentActivity;
import com.pellavia.www.company.mllx.comm.view.atlas.AtlasActivity;
import com.pellavia.www.company.mllx.comm.view.special.SpecialDetailActivity;
import com.pellavia.www.company.mllx.constant.AppConstant;
import com.tencent.bugly.crashreport.CrashReport;

import rx.Observer;

public class LoadingPresenter extends BasePresenter<BaseModel, LoadingContract.IView> implements LoadingContract.IPresenter {

    /**
     * Created on the first startTimer call and then reused, so its length is fixed by that first
     * call's seconds; onDestroy cancels and clears it.
     */
    private CountDownTimer timer;

    private boolean isBack;

    /**
     * Advert from the latest response. It stays null until a response arrives, and until then
     * click does nothing.
     */
    private LoadingEntity entity;

    /**
     * Set when showPrivacyPolicy had to fetch the config, so that the config response shows the
     * policy once it arrives.
     */
    private boolean isPrivacyPolicyText = false;

    public LoadingPresenter(LoadingContract.IView view, boolean isBack) {
        super(view);
        this.isBack = isBack;
        getUrls();
    }

    public void click(Context context) {
        if (entity == null) {
            return;
        }
        Intent mainIntent = mRootView.startMainIntent();

        Intent targetIntent = null;
        // Types 1, 2 and 3 open a detail, special or atlas screen for relatedId. Any other type
        // opens link in a web screen when link is non-empty, and otherwise there is no target.
        switch (entity.type) {
            case 1:
                //详情
                targetIntent = NewsContentActivity.startActivityIntent(context, entity.relatedId);
                break;
            case 2:
                //专题
                targetIntent = SpecialDetailActivity.startActivityIntent(context, entity.relatedId);
                break;
            case 3:
                //图集
                targetIntent = AtlasActivity.startActivityIntent(context, entity.relatedId);
                break;
            default:
                if (!TextUtils.isEmpty(entity.link)) {
                    targetIntent = EasyWebActivity.startWebIntent(context, entity.link);
                }
                break;
        }
        mRootView.showImage();
        // Outside isBack, the main screen is started beneath the target so Back returns to it, and
        // the splash closes; with no target nothing is launched. With isBack, only the target is
        // opened.
        if (!isBack) {
            if (targetIntent != null) {
                context.startActivities(new Intent[]{mainIntent, targetIntent});
                mRootView.killMyself();
            }
        } else {
            if (targetIntent != null)
                context.startActivity(targetIntent);
        }
    }


    public void getData() {
        addSubscrebe(ApiHelper.getLoadingAdv(observer));
        if (!isBack) {
            addSubscrebe(ApiHelper.postAnalysis(new Observer<WrapperRspEntity>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(WrapperRspEntity wrapperRspEntity) {
                    CyroLor.LogD("上报成功!");
                }
            }));
        }
    }


    private Observer<WrapperRspEntity<LoadingEntity>> observer = new Observer<WrapperRspEntity<LoadingEntity>>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // The failure is reported to the crash reporter as a caught exception, and a 3-second
            // countdown still leads to the main screen.
            CrashReport.setUserSceneTag(MyApplication.getInstance(), 127782);
            CrashReport.postCatchedException(new TestException(e));
            startTimer(3);
        }

        @Override
        public void onNext(WrapperRspEntity<LoadingEntity> loadingEntityWrapperRspEntity) {
            entity = loadingEntityWrapperRspEntity.getData();
            CrashReport.setUserSceneTag(MyApplication.getInstance(), 127782);
            // Every successful response is also reported, carrying the entity's text.
            CrashReport.postCatchedException(new TestException(LoadingPresenter.this.entity.toString()));
            if (!isBack) {
                String tip = "";
                // A tagId of 1 shows an advert label; any other value shows an empty tip.
                if (entity.tagId == 1) {
                    tip = "广告";
                }
                mRootView.setAdvTips(tip, LoadingPresenter.this.entity.adWord);
            }
            int second = entity.showSecond;
            // A showtype of 2 plays the video and starts no countdown here. Any other showtype
            // shows thumbUrl and counts down showSecond seconds.
            if (entity.showtype == 2) {
                String url = entity.video;
                mRootView.loadVideo(url);
            } else {
                mRootView.loadAdv(entity.thumbUrl);
                startTimer(second);
            }
        }
    };

    private void startTimer(int second) {
        if (isBack) return;
        if (timer == null) {
            // Runs one second longer than the requested count, for example 6000 ms for 5 seconds,
            // and ticks every second to update the shown number.
            timer = new CountDownTimer((second + 1) * 1000, 1000);
        }
        timer.start();
        if (mRootView != null)
            mRootView.setSecond(second);
    }

    class CountDownTimer extends android.os.CountDownTimer {

        public CountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast comes before the division, and integer division truncates, so 5999 ms
            // remaining shows as 5.
            if (mRootView != null) mRootView.setSecond((int) millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            if (mRootView != null) mRootView.startMain();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from opening the main screen after the presenter is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private Observer<WrapperRspEntity<SystemUrlEntity>> systemConfigObserver = new Observer<WrapperRspEntity<SystemUrlEntity>>() {
        @Override
        public void onCompleted() {
            // onNext has already used the flag by this point. Clearing it here means a later fetch
            // from startUserNote or startPrivacyProtocol does not also show the policy.
            isPrivacyPolicyText = false;
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            isPrivacyPolicyText = false;
        }

        @Override
        public void onNext(WrapperRspEntity<SystemUrlEntity> entity) {
            SystemUrlEntity urls = entity.getData();
            // Stored globally, where showPrivacyPolicy, startUserNote and startPrivacyProtocol
            // read it.
            AppConstant.setUrls(urls);
            mRootView.hideLoading();
            if (isPrivacyPolicyText) {
                showPrivacyPolicy();
            }
        }
    };

    private void getUrls() {
        addSubscrebe(ApiHelper.getSystemConfig(systemConfigObserver));
    }

    public void showPrivacyPolicy() {
        // If the config is not loaded yet, the flag makes the next config response show the
        // policy.
        if (AppConstant.getUrls() != null) {
            mRootView.showPrivacyPolicy(AppConstant.getUrls().getPrivacyPolicyText());
        } else {
            isPrivacyPolicyText = true;
            getUrls();
        }
    }

    public void startUserNote(Context context) {
        // Without a loaded config or agreement URL, this only refetches the config under a loading
        // indicator, and the user must tap again to open the page.
        if (AppConstant.getUrls() != null && !TextUtils.isEmpty(AppConstant.getUrls().getUserAgreement())) {
            EasyWebActivity.startWebActivity(context, AppConstant.getUrls().getUserAgreement());
        } else {
            mRootView.showLoading();
            getUrls();
        }
    }

    public void startPrivacyProtocol(Context context) {
        // Same fallback as startUserNote, but for the privacy policy URL.
        if (AppConstant.getUrls() != null && !TextUtils.isEmpty(AppConstant.getUrls().getPrivacyPolicy())) {
            EasyWebActivity.startWebActivity(context, AppConstant.getUrls().getPrivacyPolicy());
        } else {
            mRootView.showLoading();
            getUrls();
        }
    }
}

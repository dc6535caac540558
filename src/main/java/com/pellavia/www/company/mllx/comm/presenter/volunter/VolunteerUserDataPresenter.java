/*
 * Loads one volunteer's profile and hands it to the view: loadData picks whose record to request,
 * and the mineInfo observer turns the response into view calls. The target id comes from the "ID"
 * extra of the launching Intent. When that extra is empty or absent, the signed-in user's own
 * third-party uid is used instead. The view then learns whether the record is the user's own.
 * loadData must not run before the constructor has finished, because it reads userId and the
 * observer field.
 */
package com.pellavia.www.company.mllx.comm.presenter.volunter;

import android.content.Intent;
import android.text.TextUtils;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.VolunteerUserEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.volunter.VolunteerUserDataContract;
import com.pellavia.www.company.mllx.utils.UserHelper;

import rx.Observer;

/**
 * desc: 志愿者 用户资料界面 Presenter
 */
public class VolunteerUserDataPresenter extends BasePresenter<BaseModel, VolunteerUserDataContract.IView> implements VolunteerUserDataContract.IPresenter {

    /**
     * Profile id taken from the "ID" extra; null or empty means "show the signed-in user's own
     * profile".
     */
    private String userId;

    public VolunteerUserDataPresenter(VolunteerUserDataContract.IView rootView, Intent intent) {
        super(rootView);
        userId = intent.getStringExtra("ID");
    }

    public void loadData() {
        mRootView.showLoading();
        if (UserHelper.getInstance().isLogin()) {
            // The uid is turned into a String with + "", so a numeric uid 42 becomes "42".
            addSubscrebe(ApiHelper.volunteerInfo(TextUtils.isEmpty(userId) ? UserHelper.getInstance().getLogin().getThirdUid() + "" : userId,//为空加载用户信息
                    mineInfo));
        } else {
            // A missing login shows a message and closes the screen without making any request.
            mRootView.showMessage("登录失效，请重新登录");
            mRootView.killMyself();
        }
    }

    /**
     * This observer is assigned during construction, so it already exists by the time loadData
     * subscribes it.
     */
    private Observer<WrapperRspEntity<VolunteerUserEntity>> mineInfo = new Observer<WrapperRspEntity<VolunteerUserEntity>>() {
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
        public void onNext(WrapperRspEntity<VolunteerUserEntity> volunteerUserEntityWrapperRspEntity) {
            // The second argument is true only when no id was passed in, which marks the data as
            // the user's own profile.
            mRootView.setInfo(volunteerUserEntityWrapperRspEntity.getData(), TextUtils.isEmpty(userId));
        }
    };

}

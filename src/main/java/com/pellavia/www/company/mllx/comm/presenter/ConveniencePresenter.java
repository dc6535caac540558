/*
 * Logs in a volunteer with two chained requests. login sends the event's user name and password.
 * loginObserver keeps the returned LoginEntity in the login field and, if it carries a positive
 * third-party uid, requests that volunteer's profile using the uid as a string. The info observer
 * then stores the profile in VolunteerUserHelper and logs the app user in with the saved
 * LoginEntity and its token, so the second step depends on the field set by the first. The loading
 * indicator stays up across both requests and is hidden by whichever step ends the chain.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.LoginEntity;
import com.pellavia.www.company.mllx.api.entity.VolunteerUserEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.ConvenienceContract;
import com.pellavia.www.company.mllx.event.VolunteerLoginEvent;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.utils.VolunteerUserHelper;

import rx.Observer;

public class ConveniencePresenter extends BasePresenter<BaseModel, ConvenienceContract.IView> implements ConvenienceContract.IPresenter {

    public ConveniencePresenter(ConvenienceContract.IView view) {
        super(view);
    }

    /**
     * Result of the first step, read later by the info observer; each login response overwrites
     * it.
     */
    private LoginEntity login;

    public void login(VolunteerLoginEvent event) {
        if (event == null) return;
        mRootView.showLoading(R.string.login_loading);
        addSubscrebe(ApiHelper.volunteerLogin(event.getUserName(), event.getUserPwd(), loginObserver));
    }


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
        public void onNext(WrapperRspEntity<LoginEntity> loginEntityWrapperRspEntity) {
            login = loginEntityWrapperRspEntity.getData();
            // A null payload or a uid of 0 or below is treated as an unknown user. It shows a
            // not-found message and ends the chain without a second request.
            if (login == null || login.getThirdUid() <= 0) {
                mRootView.hideLoading();
                mRootView.showMessage("用户不存在");
                return;
            }
            addSubscrebe(ApiHelper.volunteerInfo("" + login.getThirdUid(), info));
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
        public void onNext(WrapperRspEntity<VolunteerUserEntity> entity) {
            VolunteerUserEntity u = entity.getData();
            // The profile is stored even when its data is null, while the login itself comes from
            // the first step's entity.
            VolunteerUserHelper.getInstance().setUser(u);
            UserHelper.getInstance().login(login);
            UserHelper.getInstance().setToken(login.getToken());
            mRootView.hideLoading();
        }
    };

}

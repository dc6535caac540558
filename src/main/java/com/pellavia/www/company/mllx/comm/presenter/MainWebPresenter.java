/*
 * Loads the web page for one named entry of the system URL table and runs a two-step volunteer
 * login. The entry name comes from the saved Bundle under "DATA". getUrls turns AppConstant's URLs
 * into JSON with Gson and reads the field with that name, or posts GetUrlEvent when the URLs or
 * the name are missing. login sends the credentials; loginObserver then asks for volunteer details
 * through info, which stores the user, the token and the login.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.LoginEntity;
import com.pellavia.www.company.mllx.api.entity.VolunteerUserEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.MainWebContract;
import com.pellavia.www.company.mllx.constant.AppConstant;
import com.pellavia.www.company.mllx.event.GetUrlEvent;
import com.pellavia.www.company.mllx.event.VolunteerLoginEvent;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.utils.VolunteerUserHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.Observer;

/**
 * 描述:MainWebPresenter
 */
public class MainWebPresenter extends BasePresenter<BaseModel, MainWebContract.IView> implements MainWebContract.IPresenter {

    private String url;
    private String urlName;
    /**
     * Holds the login response between the two requests so that info can read its token.
     */
    private LoginEntity login;

    public MainWebPresenter(MainWebContract.IView rootView, Bundle savedInstanceState) {
        super(rootView);
        // Without a saved state, urlName stays null, and getUrls then always posts GetUrlEvent.
        if (savedInstanceState != null)
            urlName = savedInstanceState.getString("DATA");
    }

    public void login(VolunteerLoginEvent event) {
        if(event == null)
            return;
        mRootView.showLoading(R.string.login_loading);
        addSubscrebe(ApiHelper.volunteerLogin(event.getUserName(),event.getUserPwd(),loginObserver));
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
        public void onNext(WrapperRspEntity<LoginEntity> wrapper) {
            login = wrapper.getData();
            // Only a login with a positive third-party id moves on to the info request. Otherwise
            // loading ends and "用户不存在" is shown.
            if(login != null && login.getThirdUid() > 0)
                addSubscrebe(ApiHelper.volunteerInfo(login.getThirdUid()+"",info));
            else {
                mRootView.hideLoading();
                mRootView.showMessage("用户不存在");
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
        public void onNext(WrapperRspEntity<VolunteerUserEntity> wrapper) {
            // The volunteer user, the token and the login are stored in this order before loading
            // is hidden.
            VolunteerUserEntity user = wrapper.getData();
            VolunteerUserHelper.getInstance().setUser(user);
            UserHelper.getInstance().setToken(login.getToken());
            UserHelper.getInstance().login(login);
            mRootView.hideLoading();
        }
    };

    public void getUrls() {
        if (AppConstant.getUrls() == null || TextUtils.isEmpty(urlName))
            EventBus.getDefault().post(new GetUrlEvent());
        else{
            // The round trip through JSON lets the entry be looked up by the name string held in
            // urlName.
            String json = ApiHelper.getGson().toJson(AppConstant.getUrls());
            try {
                JSONObject jsonObject = new JSONObject(json);
                // When the key is absent, url keeps its previous value, which is null before any
                // successful load, and that value is still passed to loadUrl.
                if (jsonObject.has(urlName))
                    url = jsonObject.getString(urlName);
                mRootView.loadUrl(url);

            } catch (Exception e) {
                // A JSON failure is only printed, and loadUrl is not called.
                e.printStackTrace();
            }
        }
    }
}

/*
 * Keeps the logged-in user's profile fresh and formats their phone number for display. getUserInfo
 * fetches the profile only when UserHelper reports a login and shows a loading indicator, and
 * userObserver stores any non-null user in the UserHelper singleton. initPhone reads the phone
 * from that same singleton and gives the view a masked form, or an empty string when the number is
 * missing or not exactly 11 characters.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.text.TextUtils;

import com.cyrolor.CyroLor;
import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.DefaultObserver;
import com.pellavia.www.company.mllx.api.entity.UserEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.AccountContract;
import com.pellavia.www.company.mllx.utils.UserHelper;

public class AccountPresenter extends BasePresenter<BaseModel, AccountContract.IView> implements AccountContract.IPresenter {
    public AccountPresenter(AccountContract.IView view) {
        super(view);
    }


    /**
     * Shared by every profile request. A response with null data leaves the stored user untouched
     * and relies on onCompleted to hide the loading indicator.
     */
    private DefaultObserver<WrapperRspEntity<UserEntity>> userObserver = new DefaultObserver<WrapperRspEntity<UserEntity>>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onException(Throwable e) {
            mRootView.hideLoading();
            CyroLor.LogD("UserInfo", e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<UserEntity> entity) {
            if (entity.getData() != null) {
                UserHelper.getInstance().setUser(entity.getData());
                mRootView.hideLoading();
            }
        }
    };

    public void getUserInfo() {
        if (UserHelper.getInstance().isLogin()) {
            mRootView.showLoading();
            addSubscrebe(ApiHelper.getUserInfo(userObserver));
        }
    }

    @Override
    public void initPhone() {
        String phone = UserHelper.getInstance().getUser().getPhone();
        if (TextUtils.isEmpty(phone) || phone.length() != 11)
            mRootView.setUserInfo("");
        else {
            try {
                // Keeps the first three and last four digits and masks the middle four, so
                // 13812345678 becomes 138****5678. If the 11 characters are not all digits, the
                // pattern does not match and the text passes through unchanged.
                String regEx = "(\\d{3})\\d{4}(\\d{4})";
                String info = phone.replaceAll(regEx, "$1****$2");
                mRootView.setUserInfo(info);
            } catch (Exception e) {
                mRootView.setUserInfo("");
            }
        }
    }
}

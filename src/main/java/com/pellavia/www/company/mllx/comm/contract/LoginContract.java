/*
 * Pairs a presenter that requests a code and logs in by phone or through a platform given as a
 * Umeng SHARE_MEDIA value with a view that supplies phone and code strings and opens follow-up
 * screens.
 */
package com.pellavia.www.company.mllx.comm.contract;

import android.app.Activity;

import com.pellavia.www.company.mllx.base.BaseView;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginContract {
    public interface IPresenter {

        void getCode();

        void authLogin(Activity activity, SHARE_MEDIA platform);

        void phoneLogin();

    }

    public interface IView extends BaseView {

        void setSecond(int second);

        String getPhone();

        String getCode();

        void startSetUserInfo(boolean data);

        void startBindPhone();

    }
}

/*
 * Declares a view that takes a second count, tip, ad and video urls, a privacy-policy url and an
 * image call; the presenter interface is empty.
 */
package com.pellavia.www.company.mllx.comm.contract;

import android.content.Intent;

import com.pellavia.www.company.mllx.base.BaseView;

public class LoadingContract {
    public interface IPresenter {

    }

    public interface IView extends BaseView {

        void setSecond(int second);

        void setAdvTips(String url, String platform);

        void loadAdv(String url);

        void loadVideo(String url);

        void showImage();

        void showPrivacyPolicy(String url);

        void startMain();

        /**
         * Unlike startMain, hands back an Intent, so a caller can launch or adjust it itself.
         */
        Intent startMainIntent();
    }
}

/*
 * Declares a view that loads a url and switches among progress, empty, error and content states;
 * the presenter interface is empty.
 */
package com.pellavia.www.company.mllx.comm.contract;

import com.pellavia.www.company.mllx.base.BaseView;

public class WebLocalContract {
    public interface IPresenter {

    }

    public interface IView extends BaseView {

        void showProgress();

        void showEmpty();

        void showError();

        void showContent();

        void loadUrl(String url);

    }
}

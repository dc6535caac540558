/*
 * Declares a view that loads a url and switches among four display states; the presenter interface
 * is empty.
 */
package com.pellavia.www.company.mllx.comm.contract;

import com.pellavia.www.company.mllx.base.BaseView;

public class MainWebContract {
    public interface IPresenter {

    }

    public interface IView extends BaseView {

        void loadUrl(String url);

        void showProgress();

        void showEmpty();

        void showError();

        void showContent();

    }
}

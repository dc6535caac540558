/*
 * Declares a view that loads a data string and switches among progress, empty, error and content
 * states; the presenter interface declares no methods.
 */
package com.pellavia.www.company.mllx.comm.contract;

import com.pellavia.www.company.mllx.base.BaseView;

public class ConvenienceContract {
    public interface IPresenter {

    }

    public interface IView extends BaseView {

        void loadDataWithBaseURL(String data);

        void showProgress();

        void showEmpty();

        void showError();

        void showContent();

    }
}

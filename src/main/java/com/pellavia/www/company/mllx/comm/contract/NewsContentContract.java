/*
 * Declares a view that loads a data string, shows four states, reports and sets a scroll flag
 * through isScroll and callScroll, and shows a collect flag; the presenter interface is empty.
 */
package com.pellavia.www.company.mllx.comm.contract;

import com.pellavia.www.company.mllx.base.BaseView;

public class NewsContentContract {
    public interface IPresenter {

    }

    public interface IView extends BaseView {

        void loadDataWithBaseURL(String data);

        void showProgress();

        void showEmpty();

        void showError();

        void showContent();

        boolean isScroll();

        void callScroll(boolean isScroll);

        void setCollect(boolean isCollect);

    }
}

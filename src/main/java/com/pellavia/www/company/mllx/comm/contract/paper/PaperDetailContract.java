/*
 * Pairs an empty presenter with a view that switches load states, loads an HTML string, sets a
 * title, and answers a boolean through isScroll.
 */
package com.pellavia.www.company.mllx.comm.contract.paper;

import com.pellavia.www.company.mllx.base.BaseView;

public class PaperDetailContract {

    public interface IPresenter {

    }

    public interface IView extends BaseView {
        void showProgress();

        void showContent();

        void showEmpty();

        void loadDataWithBaseURL(String html);

        void showError();

        void setPaperTitle(String title);

        boolean isScroll();
    }
}

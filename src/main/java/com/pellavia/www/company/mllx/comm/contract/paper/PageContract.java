/*
 * Pairs an empty presenter interface with a view that shows an image URL and sets a handler.
 */
package com.pellavia.www.company.mllx.comm.contract.paper;

import com.pellavia.www.company.mllx.base.BaseView;

public class PageContract {
    public interface IPresenter {

    }

    public interface IView extends BaseView {
        void showImage(String url);

        void setHandler();
    }

}

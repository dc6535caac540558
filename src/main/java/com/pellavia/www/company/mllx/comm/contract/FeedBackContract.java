/*
 * Declares a view that supplies content and phone strings; the presenter interface declares no
 * methods.
 */
package com.pellavia.www.company.mllx.comm.contract;

import com.pellavia.www.company.mllx.base.BaseView;

public class FeedBackContract {
    public interface IPresenter {

    }

    public interface IView extends BaseView {

        String getContent();

        String getPhone();

    }
}

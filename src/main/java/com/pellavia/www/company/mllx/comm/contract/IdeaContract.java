/*
 * Pairs a presenter whose commit call can read the content and phone strings that the view
 * supplies.
 */
package com.pellavia.www.company.mllx.comm.contract;

import com.pellavia.www.company.mllx.base.BaseView;

public class IdeaContract {
    public interface IPresenter {

        void commit();

    }

    public interface IView extends BaseView {

        String getContent();

        String getPhone();

    }
}

/*
 * Declares a view that takes a data string and a list string with a column id, and that can be
 * told to refresh or stop loading more; the presenter interface declares no methods.
 */
package com.pellavia.www.company.mllx.comm.contract;

import com.pellavia.www.company.mllx.base.BaseView;

public class ActivityCenterContract {
    public interface IPresenter {

    }

    public interface IView extends BaseView {

        void onRefresh();

        void loadDataWithBaseURL(String data);

        void stopMore();

        void loadList(String list, String columnId);

    }
}

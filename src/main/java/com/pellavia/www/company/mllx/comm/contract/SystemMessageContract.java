/*
 * Pairs a presenter that builds an adapter from a Context with a view that takes the concrete
 * SystemAdapter, refreshes and switches among four display states.
 */
package com.pellavia.www.company.mllx.comm.contract;

import android.content.Context;

import com.pellavia.www.company.mllx.adapter.SystemAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

public class SystemMessageContract {
    public interface IPresenter {

        void initAdapter(Context context);
    }

    public interface IView extends BaseView {

        void showProgress();

        void showEmpty();

        void showError();

        void showContent();

        void onRefresh();

        void setAdapter(SystemAdapter adapter);
    }
}

/*
 * Declares a presenter that builds a RobotAdapter and commits, and a view that installs the
 * adapter, switches load states, scrolls by an int and supplies the message text.
 */
package com.pellavia.www.company.mllx.comm.contract.mine;

import android.content.Context;

import com.pellavia.www.company.mllx.adapter.RobotAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

public class RobotContract {

    public interface IPresenter {
        void initAdapter(Context context);

        void commit();
    }

    public interface IView extends BaseView {
        void setAdapter(RobotAdapter adapter);

        void showProgress();

        void showContent();

        void showEmpty();

        void showError();

        void onRefresh();

        void scroll(int second);

        String getMessage();
    }
}

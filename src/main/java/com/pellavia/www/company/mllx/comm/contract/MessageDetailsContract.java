/*
 * Pairs a presenter that builds an adapter from a Context with a view that takes the concrete
 * MessageDetailsAdapter rather than a generic one, refreshes and shows four states.
 */
package com.pellavia.www.company.mllx.comm.contract;

import android.content.Context;

import com.pellavia.www.company.mllx.adapter.MessageDetailsAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

public class MessageDetailsContract {
    public interface IPresenter {

        void initAdapter(Context context);

    }

    public interface IView extends BaseView {

        void showProgress();

        void showEmpty();

        void showError();

        void showContent();

        void onRefresh();

        void setAdapter(MessageDetailsAdapter adapter);
    }
}

/*
 * Pairs a presenter that builds adapters from a Context with a view that shows four states, sets
 * up and starts playback from a url and title, and toggles a tv display.
 */
package com.pellavia.www.company.mllx.comm.contract;

import android.content.Context;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

public class NewsTvContract {
    public interface IPresenter {

        void initAdapter(Context context);

    }

    public interface IView extends BaseView {

        void showProgress();

        void showEmpty();

        void showError();

        void showContent();

        void setUp(String url, String title);

        void start();

        void showTv(boolean isTv);

        void onRefresh();

        /**
         * Receives a main adapter and a tab adapter in one call, so both are set together.
         */
        void setAdapter(RecyclerArrayAdapter<?> adapter, RecyclerArrayAdapter<?> tabAdapter);
    }
}

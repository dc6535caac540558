/*
 * Pairs a presenter that builds adapters from an Activity and a RecyclerView with a view that
 * shows four states, hides content, refreshes, and takes a class string and a detail with a second
 * string.
 */
package com.pellavia.www.company.mllx.comm.contract;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

public class SpecialDetailContract {
    public interface IPresenter {

        void initAdapter(Activity activity, RecyclerView rcv);

    }

    public interface IView extends BaseView {

        void showProgress();

        void showEmpty();

        void showError();

        void showContent();

        void setAdapter(RecyclerArrayAdapter<?> adapter);

        void hide();

        /**
         * Besides setAdapter, both addHeader and setColumnAdapter take a RecyclerArrayAdapter, so
         * three separate adapters can pass through this view.
         */
        void addHeader(RecyclerArrayAdapter<?> adapter);

        void setColumnAdapter(RecyclerArrayAdapter<?> adapter);

        void setClass(String str);

        void setDetail(String detail, String str);

        void onRefresh();
    }
}

/*
 * Declares the presenter and view roles for a list in the search package; the presenter takes an
 * Activity and a RecyclerView, and the view takes a wildcard RecyclerArrayAdapter, four display
 * states and refresh.
 */
package com.pellavia.www.company.mllx.comm.contract.search;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

/**
 * <b>类名称:</b>SearchFContract<br>
 */
public class SearchFContract {

    public interface IPresenter {
        void initAdapter(Activity activity, RecyclerView list);
    }

    public interface IView extends BaseView {
        void setAdapter(RecyclerArrayAdapter<?> adapter);

        void showProgress();

        void showContent();

        void showError();

        void showEmpty();

        void onRefresh();
    }

}

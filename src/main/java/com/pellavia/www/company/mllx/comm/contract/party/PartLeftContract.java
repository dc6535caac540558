/*
 * Declares a presenter that builds an adapter for an Activity and its RecyclerView, and a view
 * that installs the resulting RecyclerArrayAdapter, shows progress, content, empty or error
 * states, and handles refresh.
 */
package com.pellavia.www.company.mllx.comm.contract.party;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

public class PartLeftContract {

    public interface IPresenter {
        void initAdapter(Activity activity, RecyclerView recyclerView);
    }

    public interface IView extends BaseView {
        void setAdapter(RecyclerArrayAdapter<?> adapter);

        void showProgress();

        void showContent();

        void showEmpty();

        void showError();

        void onRefresh();
    }
}

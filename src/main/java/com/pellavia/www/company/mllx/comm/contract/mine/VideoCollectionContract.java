/*
 * Declares a presenter that wires an adapter to an Activity and its RecyclerView, and a view that
 * takes any RecyclerArrayAdapter, shows progress, content, empty or error states, refreshes and
 * hides.
 */
package com.pellavia.www.company.mllx.comm.contract.mine;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

public class VideoCollectionContract {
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

        void hide();
    }
}

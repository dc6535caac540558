/*
 * Declares the presenter and view roles for a record video list, with an Activity and RecyclerView
 * passed to the presenter and a view offering a wildcard adapter setter, display states, refresh
 * and hide.
 */
package com.pellavia.www.company.mllx.comm.contract.record;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

/**
 * <b>类名称:</b>RecordVideoContract<br>
 */
public class RecordVideoContract {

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

        void hide();
    }

}

/*
 * Declares the presenter and view roles for a record news list; beyond four display states and
 * refresh, the view adds showDecoration and hide.
 */
package com.pellavia.www.company.mllx.comm.contract.record;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

/**
 * <b>类名称:</b>RecordNewsContract<br>
 */
public class RecordNewsContract {

    public interface IPresenter {

        void initAdapter(Activity activity, RecyclerView list);

    }


    public interface IView extends BaseView {

        /**
         * The wildcard type lets an adapter of any item type be passed in.
         */
        void setAdapter(RecyclerArrayAdapter<?> adapter);

        void showDecoration();

        void showProgress();

        void showContent();

        void showError();

        void showEmpty();

        void onRefresh();

        void hide();

    }
}

/*
 * Declares the presenter and view roles for a record project list; unlike RecordNewsContract, the
 * presenter takes only a Context and the view has no showDecoration step.
 */
package com.pellavia.www.company.mllx.comm.contract.record;

import android.content.Context;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

/**
 * <b>类名称:</b>RecordProjectContract<br>
 */
public class RecordProjectContract {


    public interface IPresenter {

        void initAdapter(Context context);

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

/*
 * Declares the presenter and view roles for a list backed by ResumeAdapter, with an Activity
 * passed to the presenter and the view offering four display states plus a refresh call.
 */
package com.pellavia.www.company.mllx.comm.contract.politics;

import android.app.Activity;

import com.pellavia.www.company.mllx.adapter.ResumeAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

/**
 * <b>类名称:</b>ResumeContract<br>
 */
public class ResumeContract {

    public interface IPresenter {
        void initAdapter(Activity activity);
    }

    public interface IView extends BaseView {
        void setAdapter(ResumeAdapter adapter);

        void showProgress();

        void showContent();

        void showError();

        void showEmpty();

        void onRefresh();
    }

}

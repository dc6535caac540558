/*
 * Declares the presenter and view roles for a news list: the presenter side takes an Activity and
 * a RecyclerView, and the view side accepts a News2ListAdapter, four display states and a refresh
 * call.
 */
package com.pellavia.www.company.mllx.comm.contract.politics;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.pellavia.www.company.mllx.adapter.news2.News2ListAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

/**
 * <b>类名称:</b>NewsContract<br>
 */
public class NewsContract {

    public interface IPresenter {
        void initAdapter(Activity activity, RecyclerView list);
    }

    public interface IView extends BaseView {
        void setAdapter(News2ListAdapter adapter);

        void showProgress();

        void showContent();

        void showError();

        void showEmpty();

        void onRefresh();
    }

}

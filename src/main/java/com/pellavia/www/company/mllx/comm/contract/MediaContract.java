/*
 * Pairs a presenter that builds a list adapter from a Context with a view that takes that adapter,
 * shows a title string and switches among four display states.
 */
package com.pellavia.www.company.mllx.comm.contract;

import android.content.Context;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

public class MediaContract {
    public interface IPresenter {

        void initAdapter(Context context);

    }

    public interface IView extends BaseView {

        void showProgress();

        void showEmpty();

        void showError();

        void showContent();

        void setMediaTitle(String title);

        void setAdapter(RecyclerArrayAdapter<?> adapter);
    }
}

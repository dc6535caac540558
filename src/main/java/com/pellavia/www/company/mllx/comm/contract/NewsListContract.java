/*
 * Pairs a presenter that builds an adapter from an Activity and a RecyclerView with a view that
 * shows four states, a loading dialog and a new-item count, and scrolls or decorates the list.
 */
package com.pellavia.www.company.mllx.comm.contract;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

public class NewsListContract {
    public interface IPresenter {
        /**
         * Receives the RecyclerView itself next to the Activity, so the presenter can work on the
         * list directly and not only through view calls.
         */
        void initAdapter(Activity activity, RecyclerView rcv);
    }

    public interface IView extends BaseView {

        void showProgress();

        void showEmpty();

        void showError();

        void showContent();

        void onRefresh();

        void hideLoadingDialog();

        void setNewCount(int count);

        void showLoadingDialog();

        void startLocation();

        void setAdapter(RecyclerArrayAdapter<?> adapter);

        /**
         * Takes the same two ints as LinearLayoutManager.scrollToPositionWithOffset, a position
         * and an offset.
         */
        void scrollToPositionWithOffset(int position, int offset);

        void showDecoration();
    }
}

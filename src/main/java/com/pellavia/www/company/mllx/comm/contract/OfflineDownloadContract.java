/*
 * Pairs a presenter that builds a list adapter from a Context with a view that takes it, shows
 * four states, sets an all-select flag and returns a result.
 */
package com.pellavia.www.company.mllx.comm.contract;

import android.content.Context;
import android.content.Intent;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

public class OfflineDownloadContract {
    public interface IPresenter {

        void initAdapter(Context context);

    }

    public interface IView extends BaseView {

        void showProgress();

        void showEmpty();

        void showError();

        void showContent();

        void setAdapter(RecyclerArrayAdapter<?> adapter);

        void setAllSelect(boolean isEdit);

        /**
         * Takes a result code, named download here, and an Intent, in the order Activity.setResult
         * uses.
         */
        void setResult(int download, Intent intent);

    }
}

/*
 * Declares the presenter and view roles for a search screen; the view takes two
 * RecyclerArrayAdapters, one named for search and one for history, and exposes its typed text and
 * hint as strings.
 */
package com.pellavia.www.company.mllx.comm.contract.search;

import android.content.Context;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

/**
 * <b>类名称:</b>SearchContract<br>
 */
public class SearchContract {

    public interface IPresenter {
        void initAdapter(Context context);

        void clearHistoricalRecord();
    }

    public interface IView extends BaseView {

        void setSearchHint(String search);

        /**
         * Both adapters arrive in a single call, so the view receives them together.
         */
        void setAdapter(RecyclerArrayAdapter<?> searchAdapter, RecyclerArrayAdapter<?> historicalAdapter);

        void showHistorical(boolean visibility);

        String getSearchHint();

        String getSearch();

        void setSearchText(String search);

    }

}

/*
 * Declares a presenter that builds an adapter from a Context and a view that shows a wildcard
 * RecyclerArrayAdapter, switches load states, supplies the search text and closes input.
 */
package com.pellavia.www.company.mllx.comm.contract.party;

import android.content.Context;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

public class PartySearchContract {

    public interface IPresenter {

        void initAdapter(Context context);

    }

    public interface IView extends BaseView {

        void setAdapter(RecyclerArrayAdapter<?> adapter);

        void showProgress();

        void showContent();

        void showEmpty();

        void showError();

        String getSearch();

        void closeInput();
    }
}

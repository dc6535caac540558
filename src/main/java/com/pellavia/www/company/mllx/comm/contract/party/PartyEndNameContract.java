/*
 * Declares a presenter that builds adapters from a Context and a view that switches load states
 * and can scroll to and select a class position.
 */
package com.pellavia.www.company.mllx.comm.contract.party;

import android.content.Context;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

public class PartyEndNameContract {

    public interface IPresenter {
        void initAdapter(Context context);
    }

    public interface IView extends BaseView {
        /**
         * Takes the orgAdapter and the addressAdapter in one call, so both lists are installed
         * together.
         */
        void setAdapter(RecyclerArrayAdapter<?> orgAdapter, RecyclerArrayAdapter<?> addressAdapter);

        void showProgress();

        void showContent();

        void showEmpty();

        void showError();

        void scrollSelect();

        void selectClass(int position);
    }
}

/*
 * Pairs a presenter that builds a list adapter from a Context with a view that takes that adapter
 * and an item decoration, starts location and shows a current city.
 */
package com.pellavia.www.company.mllx.comm.contract;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

public class LocationContract {
    public interface IPresenter {

        void initAdapter(Context context);

    }

    public interface IView extends BaseView {

        void setAdapter(RecyclerArrayAdapter<?> adapter);

        void addItemDecoration(RecyclerView.ItemDecoration itemDecoration);

        void startLocation();

        /**
         * Has the same parameters as Activity.setResult(int, Intent), so a result code and data
         * can be handed back through the view.
         */
        void setResult(int resultCode, Intent data);

        void setNowCity(String city);
    }
}

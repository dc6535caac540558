/*
 * Declares a presenter that builds an adapter from a Context and a view that accepts any
 * RecyclerArrayAdapter through a wildcard type.
 */
package com.pellavia.www.company.mllx.comm.contract.paper;

import android.content.Context;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

public class CatalogContract {

    public interface IPresenter {
        void initAdapter(Context context);
    }

    public interface IView extends BaseView {
        void setAdapter(RecyclerArrayAdapter<?> adapter);
    }
}

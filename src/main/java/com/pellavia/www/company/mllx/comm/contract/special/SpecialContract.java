/*
 * Declares the presenter and view roles for a list in the special package: the presenter takes a
 * Context, and the view takes a wildcard RecyclerArrayAdapter plus four display states.
 */
package com.pellavia.www.company.mllx.comm.contract.special;

import android.content.Context;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

/**
 * <b>类名称:</b>SpecialContract<br>
 */
public class SpecialContract {

    public interface IPresenter {
        void initAdapter(Context context);
    }

    public interface IView extends BaseView {

        void setAdapter(RecyclerArrayAdapter<?> adapter);

        void showProgress();

        void showContent();

        void showError();

        void showEmpty();

    }

}

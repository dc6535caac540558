/*
 * Pairs a presenter that builds a list adapter from a Context with a view that takes that adapter
 * and switches among empty, content, error and progress states.
 */
package com.pellavia.www.company.mllx.comm.contract;

import android.content.Context;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

public class ProgramListContract {
    public interface IPresenter {

        void initAdapter(Context context);
    }

    public interface IView extends BaseView {

        void showEmpty();

        void showContent();

        void showError();

        void showProgress();

        void setAdapter(RecyclerArrayAdapter<?> adapter);
    }
}

/*
 * Declares the presenter and view roles for a volunteer project list: the presenter takes a
 * Context, and the view takes a wildcard RecyclerArrayAdapter plus progress, content, error and
 * empty states.
 */
package com.pellavia.www.company.mllx.comm.contract.volunter;

import android.content.Context;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

/**
 * <b>类名称:</b>VolunteerProjectContract<br>
 */
public class VolunteerProjectContract {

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

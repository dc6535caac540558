/*
 * Declares the presenter and view roles for a volunteer user list, where the presenter takes a
 * Context and the view takes a wildcard RecyclerArrayAdapter.
 */
package com.pellavia.www.company.mllx.comm.contract.volunter;

import android.content.Context;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

/**
 * <b>类名称:</b>VolunteerUserListContract<br>
 */
public class VolunteerUserListContract {

    public interface IPresenter {
        void initAdapter(Context context);
    }

    public interface IView extends BaseView {

        void setAdapter(RecyclerArrayAdapter<?> adapter);

    }

}

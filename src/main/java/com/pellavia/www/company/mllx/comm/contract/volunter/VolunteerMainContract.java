/*
 * Declares the presenter and view roles for a volunteer main screen; the view takes a wildcard
 * RecyclerArrayAdapter, two strings named time and name, and a scan call with no arguments.
 */
package com.pellavia.www.company.mllx.comm.contract.volunter;

import android.content.Context;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

/**
 * <b>类名称:</b>VolunteerMainContract<br>
 */
public class VolunteerMainContract {

    public interface IPresenter {
        void initAdapter(Context context);
    }

    public interface IView extends BaseView {

        void setAdapter(RecyclerArrayAdapter<?> adapter);

        void setInfo(String time, String name);

        void scan();


    }

}

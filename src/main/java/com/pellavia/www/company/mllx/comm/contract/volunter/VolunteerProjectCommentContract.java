/*
 * Declares the presenter and view roles for a volunteer project comment list; the view takes a
 * wildcard adapter and hands its content back as a String through getContent.
 */
package com.pellavia.www.company.mllx.comm.contract.volunter;

import android.content.Context;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

/**
 * <b>类名称:</b>VolunteerProjectCommentContract<br>
 */
public class VolunteerProjectCommentContract {

    public interface IPresenter {
        void initAdapter(Context context);
    }

    public interface IView extends BaseView {

        void setAdapter(RecyclerArrayAdapter<?> adapter);

        String getContent();

    }

}

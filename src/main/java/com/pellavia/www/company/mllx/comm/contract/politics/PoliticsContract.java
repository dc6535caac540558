/*
 * Declares the presenter and view roles for a list backed by PoliticsAdapter: the presenter side
 * takes only a Context, and the view side adds four display states and a refresh call.
 */
package com.pellavia.www.company.mllx.comm.contract.politics;

import android.content.Context;

import com.pellavia.www.company.mllx.adapter.PoliticsAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

/**
 * <b>类名称:</b>PoliticsContract<br>
 */
public class PoliticsContract {

    public interface IPresenter {
        void initAdapter(Context context);
    }

    public interface IView extends BaseView {

        void setAdapter(PoliticsAdapter adapter);

        void showProgress();

        void showContent();

        void showError();

        void showEmpty();

        void onRefresh();

    }

}

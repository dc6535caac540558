/*
 * Declares a presenter that builds a FactAdapter and commits, and a view that shows the adapter,
 * address and selection layout while supplying entered title, address, detail, phone and name
 * strings.
 */
package com.pellavia.www.company.mllx.comm.contract.mine;

import android.content.Context;

import com.pellavia.www.company.mllx.adapter.FactAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

public class FactContract {

    public interface IPresenter {
        void initAdapter(Context context);

        void commit();
    }//IPresenter

    public interface IView extends BaseView {

        void setAdapter(FactAdapter adapter);

        void showSelectLayout(boolean state);

        void setAddress(String result);

        String getFactTitle();

        String getAddress();

        String getDetailed();

        String getPhone();

        void showPhoneDialog();

        String getName();

        /**
         * Returns void despite its get prefix, so it starts work rather than yielding a value.
         */
        void getLocation();
    }

}

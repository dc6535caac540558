/*
 * Declares a presenter with one setPhone step and a view that supplies two Strings and accepts an
 * int through setSecond.
 */
package com.pellavia.www.company.mllx.comm.contract.mine;

import com.pellavia.www.company.mllx.base.BaseView;

public class PhoneContract {

    public interface IPresenter {
        void setPhone();
    }

    public interface IView extends BaseView {
        String getVer();

        String getPhone();

        void setSecond(int summit);
    }
}

/*
 * Pairs a presenter with one setup call, initPhone, and a view that receives a phone string
 * through setUserInfo.
 */
package com.pellavia.www.company.mllx.comm.contract;

import com.pellavia.www.company.mllx.base.BaseView;

public class AccountContract {
    public interface IPresenter {

        void initPhone();

    }

    public interface IView extends BaseView {

        void setUserInfo(String phone);

    }
}

/*
 * Declares an empty presenter interface and a view interface that adds nothing to BaseView.
 */
package com.pellavia.www.company.mllx.comm.contract;

import com.pellavia.www.company.mllx.base.BaseView;

public class SecurityContract {
    public interface IPresenter {

    }

    public interface IView extends BaseView {

    }
}

/*
 * Presenter for SecurityContract that adds no fields or methods, so all of its behavior comes from
 * BasePresenter.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.SecurityContract;

public class SecurityPresenter extends BasePresenter<BaseModel, SecurityContract.IView> implements SecurityContract.IPresenter {
}

/*
 * Feedback presenter with no behaviour of its own; it only binds the view to BasePresenter through
 * the constructor.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.FeedBackContract;

public class FeedBackPresenter extends BasePresenter<BaseModel, FeedBackContract.IView> implements FeedBackContract.IPresenter {
    public FeedBackPresenter(FeedBackContract.IView view) {
        super(view);
    }
}

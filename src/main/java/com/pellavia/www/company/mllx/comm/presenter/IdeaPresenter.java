/*
 * Submits a feedback message together with a contact phone number. commit reads both fields from
 * the view and stops with a prompt if either is empty, checking the phone first. It then uploads
 * them while a loading indicator is shown. On success it hides the indicator, shows the server's
 * message and closes the view. On error it shows the exception message and leaves the form open
 * for another try.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.text.TextUtils;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.DefaultObserver;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.IdeaContract;

public class IdeaPresenter extends BasePresenter<BaseModel, IdeaContract.IView> implements IdeaContract.IPresenter {
    public IdeaPresenter(IdeaContract.IView view) {
        super(view);
    }


    @Override
    public void commit() {
        String phone = mRootView.getPhone();
        String content = mRootView.getContent();
        // Only emptiness is checked; the phone number's format is not validated here.
        if (TextUtils.isEmpty(phone)) {
            mRootView.showMessage("请输入电话");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            mRootView.showMessage("请输入意见或建议");
            return;
        }
        mRootView.showLoading(R.string.upload_loading);
        addSubscrebe(ApiHelper.feedback(phone, content, new DefaultObserver<WrapperRspEntity>() {
            @Override
            public void onException(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(e.getMessage());
            }

            @Override
            public void onNext(WrapperRspEntity entity) {
                mRootView.hideLoading();
                mRootView.showMessage(entity.getMsg());
                mRootView.killMyself();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}

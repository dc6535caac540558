/*
 * Loads one system notice by id and shows it as the adapter's only row. initAdapter must run
 * before getData, because getData's success path clears and fills that adapter. Both the success
 * and the failure callback hide the loading indicator.
 */
package com.pellavia.www.company.mllx.comm.presenter.mine.message;

import android.content.Context;
import android.content.Intent;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.adapter.MessageDetailsAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.DefaultObserver;
import com.pellavia.www.company.mllx.api.entity.MessageDetailsEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.MessageDetailsContract;

/**
 * One system notice, opened from the notice list with its id as the "ID" extra; its date and text
 * are shown as the list's single row.
 */
public class MessageDetailsPresenter extends BasePresenter<BaseModel, MessageDetailsContract.IView> implements MessageDetailsContract.IPresenter {

    private final int id;
    private MessageDetailsAdapter adapter;

    public MessageDetailsPresenter(MessageDetailsContract.IView rootView, Intent intent) {
        super(rootView);
        // A missing "ID" extra gives 0, and that id is still requested.
        id = intent.getIntExtra("ID", 0);
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new MessageDetailsAdapter(context);
        mRootView.setAdapter(adapter);
    }

    public void getData() {
        addSubscrebe(ApiHelper.getSystemMessageDetails(id, new DefaultObserver<WrapperRspEntity<MessageDetailsEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onException(Throwable e) {
                // Shows the error state and leaves the adapter unchanged.
                mRootView.showError();
                mRootView.hideLoading();
            }

            @Override
            public void onNext(WrapperRspEntity<MessageDetailsEntity> response) {
                // Clearing first means a repeated getData replaces the row instead of adding a
                // second one.
                adapter.clear();
                // A reply with no data shows the empty state instead of a blank row.
                if (response.getData() == null) {
                    mRootView.showEmpty();
                } else {
                    adapter.add(response.getData());
                    mRootView.showContent();
                }
                mRootView.hideLoading();
            }
        }));
    }
}

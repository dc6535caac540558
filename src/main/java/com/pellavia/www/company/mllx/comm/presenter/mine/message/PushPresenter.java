/*
 * Push tab of the message screen. It gives MessagePagePresenter the push list call, message type 4
 * for clearing unread messages, and the push view's error, empty and content states. initAdapter
 * must run before getData, because setFooters stores the adapter that every loaded page is written
 * into.
 */
package com.pellavia.www.company.mllx.comm.presenter.mine.message;

import android.content.Context;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.adapter.PushAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.PushMsgEntity;
import com.pellavia.www.company.mllx.comm.contract.PushContract;

import java.util.List;

import rx.Observer;
import rx.Subscription;

/**
 * Push messages the user received (推送消息).
 */
public class PushPresenter extends MessagePagePresenter<PushMsgEntity, PushContract.IView> implements PushContract.IPresenter {

    /**
     * Message type of this tab for the unread-message calls.
     */
    public static final int MESSAGE_TYPE = 4;

    public PushPresenter(PushContract.IView rootView) {
        super(rootView, MESSAGE_TYPE);
    }

    @Override
    public void initAdapter(Context context) {
        PushAdapter adapter = new PushAdapter(context);
        mRootView.setAdapter(adapter);
        // Without this call, getData's results have no adapter to land in and the footers never
        // trigger paging.
        setFooters(adapter);
    }

    @Override
    Subscription load(int page, int pageSize, Observer<WrapperRspEntity<List<PushMsgEntity>>> observer) {
        // The base class passes its current page, starting at 1, and its page size of 10.
        return ApiHelper.getPushMessage(page, pageSize, observer);
    }

    @Override
    void showError() {
        mRootView.showError();
    }

    @Override
    void showEmpty() {
        mRootView.showEmpty();
    }

    @Override
    void showContent() {
        mRootView.showContent();
    }
}

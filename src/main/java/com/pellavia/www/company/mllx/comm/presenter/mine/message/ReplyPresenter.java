/*
 * Reply tab of the message screen. It plugs the reply list call, message type 2 and the reply
 * view's three states into MessagePagePresenter, which does the paging and footer handling. Call
 * initAdapter before getData, because setFooters is where the base class receives the adapter it
 * clears and fills.
 */
package com.pellavia.www.company.mllx.comm.presenter.mine.message;

import android.content.Context;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.adapter.MsgReplyAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.MsgReplyEntity;
import com.pellavia.www.company.mllx.comm.contract.ReplyContract;

import java.util.List;

import rx.Observer;
import rx.Subscription;

/**
 * Replies to the user's comments (回复消息).
 */
public class ReplyPresenter extends MessagePagePresenter<MsgReplyEntity, ReplyContract.IView> implements ReplyContract.IPresenter {

    /**
     * Message type of this tab for the unread-message calls.
     */
    public static final int MESSAGE_TYPE = 2;

    public ReplyPresenter(ReplyContract.IView rootView) {
        super(rootView, MESSAGE_TYPE);
    }

    @Override
    public void initAdapter(Context context) {
        MsgReplyAdapter adapter = new MsgReplyAdapter(context);
        mRootView.setAdapter(adapter);
        // Also hooks the load-more and retry footers to getData(false), so reaching the end of the
        // list fetches the next page.
        setFooters(adapter);
    }

    @Override
    Subscription load(int page, int pageSize, Observer<WrapperRspEntity<List<MsgReplyEntity>>> observer) {
        return ApiHelper.getReplyMessage(page, pageSize, observer);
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

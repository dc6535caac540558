/*
 * Plugs the comment-message tab into the base class MessagePagePresenter. The constructor passes
 * message type 1, load supplies the comment-message request for a given page, and the three show
 * methods forward state changes to the view.
 */
package com.pellavia.www.company.mllx.comm.presenter.mine.message;

import android.content.Context;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.adapter.MsgCommentAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.MsgCommentEntity;
import com.pellavia.www.company.mllx.comm.contract.CommentsContract;

import java.util.List;

import rx.Observer;
import rx.Subscription;

/**
 * The user's comments (评论消息).
 */
public class CommentsPresenter extends MessagePagePresenter<MsgCommentEntity, CommentsContract.IView> implements CommentsContract.IPresenter {

    /**
     * Message type of this tab for the unread-message calls.
     */
    public static final int MESSAGE_TYPE = 1;

    public CommentsPresenter(CommentsContract.IView rootView) {
        super(rootView, MESSAGE_TYPE);
    }

    @Override
    public void initAdapter(Context context) {
        MsgCommentAdapter adapter = new MsgCommentAdapter(context);
        // The view gets the adapter before setFooters attaches it to the base class.
        mRootView.setAdapter(adapter);
        setFooters(adapter);
    }

    @Override
    Subscription load(int page, int pageSize, Observer<WrapperRspEntity<List<MsgCommentEntity>>> observer) {
        return ApiHelper.getCommentMessage(page, pageSize, observer);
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

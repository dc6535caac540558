/*
 * System notice tab. It gives MessagePagePresenter the notice list call, message type 3 and the
 * view's states, and adds a row tap that opens the notice's details. initAdapter has to come
 * before any getData call, since it hands the adapter to setFooters.
 */
package com.pellavia.www.company.mllx.comm.presenter.mine.message;

import android.content.Context;
import android.content.Intent;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.adapter.SystemAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.SystemEntity;
import com.pellavia.www.company.mllx.comm.contract.SystemMessageContract;
import com.pellavia.www.company.mllx.comm.view.mine.message.MessageDetailsActivity;
import com.pellavia.www.company.mllx.weight.ItemClickProxy;

import java.util.List;

import rx.Observer;
import rx.Subscription;

/**
 * System notices (系统通知). A tap opens the notice in MessageDetailsActivity (its id as "ID").
 */
public class SystemMessagePresenter extends MessagePagePresenter<SystemEntity, SystemMessageContract.IView> implements SystemMessageContract.IPresenter {

    /**
     * Message type of this tab for the unread-message calls.
     */
    public static final int MESSAGE_TYPE = 3;

    public SystemMessagePresenter(SystemMessageContract.IView rootView) {
        super(rootView, MESSAGE_TYPE);
    }

    @Override
    public void initAdapter(Context context) {
        SystemAdapter adapter = new SystemAdapter(context);
        mRootView.setAdapter(adapter);
        // The position indexes the adapter's data rows, which getData fills page by page. A row
        // becomes tappable only once its page has loaded.
        adapter.setOnItemClickListener(new ItemClickProxy(position -> {
            Intent intent = new Intent(context, MessageDetailsActivity.class);
            intent.putExtra("ID", adapter.getItem(position).getId());
            mRootView.launchActivity(intent);
        }));
        setFooters(adapter);
    }

    @Override
    Subscription load(int page, int pageSize, Observer<WrapperRspEntity<List<SystemEntity>>> observer) {
        // Called by the base class with its current page, counted from 1, and a page size of 10.
        return ApiHelper.getSystemMessage(page, pageSize, observer);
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

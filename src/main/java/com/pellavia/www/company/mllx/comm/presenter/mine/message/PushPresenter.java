package com.pellavia.www.company.mllx.comm.presenter.mine.message;

import android.content.Context;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.PushAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.DefaultObserver;
import com.pellavia.www.company.mllx.api.entity.PushMsgEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.PushContract;

import java.util.List;

/**
 * Push messages the user received (推送消息), paged ten at a time: page is the next page to
 * request and advances only after a successful load.
 */
public class PushPresenter extends BasePresenter<BaseModel, PushContract.IView> implements PushContract.IPresenter {

    /**
     * Message type of this tab for the unread-message calls.
     */
    public static final int MESSAGE_TYPE = 4;
    private static final int pageSize = 10;

    private PushAdapter adapter;
    private int page = 1;

    public PushPresenter(PushContract.IView rootView) {
        super(rootView);
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new PushAdapter(context);
        mRootView.setAdapter(adapter);
        adapter.setMore(R.layout.view_load_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                getData(false);
            }

            @Override
            public void onMoreClick() {

            }
        });
        adapter.setNoMore(R.layout.view_load_nomore);
        adapter.setError(R.layout.view_load_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
                getData(false);
            }
        });
    }

    /**
     * refresh restarts at page 1; the old rows stay until the first page arrives.
     */
    public void getData(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        addSubscrebe(ApiHelper.getPushMessage(page, pageSize, new DefaultObserver<WrapperRspEntity<List<PushMsgEntity>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onException(Throwable e) {
                // Page 1 failing shows the error screen; a later page only pauses the footer.
                if (page == 1) {
                    mRootView.showError();
                } else {
                    adapter.pauseMore();
                }
                mRootView.hideLoading();
            }

            @Override
            public void onNext(WrapperRspEntity<List<PushMsgEntity>> response) {
                List<PushMsgEntity> data = response.getData();
                if (page == 1) {
                    adapter.clear();
                    if (data.isEmpty()) {
                        mRootView.showEmpty();
                        mRootView.hideLoading();
                        return;
                    }
                }
                adapter.addAll(data);
                // A short page is the last one.
                if (data.size() < pageSize) {
                    adapter.stopMore();
                }
                if (page == 1) {
                    mRootView.showContent();
                }
                page++;
                mRootView.hideLoading();
            }
        }));
    }

    /**
     * Marks this tab's messages read on the server; the answer is not shown.
     */
    public void clearUnreadMessage() {
        addSubscrebe(ApiHelper.clearUnreadMessage(MESSAGE_TYPE, new DefaultObserver<WrapperRspEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onException(Throwable e) {

            }

            @Override
            public void onNext(WrapperRspEntity response) {

            }
        }));
    }
}

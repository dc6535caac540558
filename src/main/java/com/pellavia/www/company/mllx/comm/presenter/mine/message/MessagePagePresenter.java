package com.pellavia.www.company.mllx.comm.presenter.mine.message;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.DefaultObserver;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.base.BaseView;

import java.util.Collections;
import java.util.List;

import rx.Observer;
import rx.Subscription;

/**
 * One message tab's list, paged ten at a time: page is the next page to request and advances only
 * after a successful load. Each tab names its list call, its message type and its view's states.
 */
abstract class MessagePagePresenter<E, V extends BaseView> extends BasePresenter<BaseModel, V> {

    private static final int pageSize = 10;

    private final int messageType;
    private RecyclerArrayAdapter<E> adapter;
    private int page = 1;

    MessagePagePresenter(V rootView, int messageType) {
        super(rootView);
        this.messageType = messageType;
    }

    /**
     * The tab's list call for one page.
     */
    abstract Subscription load(int page, int pageSize, Observer<WrapperRspEntity<List<E>>> observer);

    abstract void showError();

    abstract void showEmpty();

    abstract void showContent();

    /**
     * Gives the tab's adapter its load-more, no-more and error footers.
     */
    void setFooters(RecyclerArrayAdapter<E> adapter) {
        this.adapter = adapter;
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
        final int requestPage = page;
        addSubscrebe(load(page, pageSize, new DefaultObserver<WrapperRspEntity<List<E>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onException(Throwable e) {
                // Page 1 failing shows the error screen; a later page only pauses the footer.
                if (requestPage != page) {
                    return;
                }
                if (page == 1) {
                    showError();
                } else {
                    adapter.pauseMore();
                }
                mRootView.hideLoading();
            }

            @Override
            public void onNext(WrapperRspEntity<List<E>> response) {
                if (requestPage != page) {
                    return;
                }
                List<E> data = response.getData();
                if (data == null) {
                    data = Collections.emptyList();
                }
                if (page == 1) {
                    adapter.clear();
                    if (data.isEmpty()) {
                        showEmpty();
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
                    showContent();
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
        addSubscrebe(ApiHelper.clearUnreadMessage(messageType, new DefaultObserver<WrapperRspEntity>() {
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

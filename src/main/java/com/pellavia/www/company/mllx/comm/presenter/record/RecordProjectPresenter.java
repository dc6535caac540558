/*
 * Pages a list of kind-3 records from the project endpoint into a SpecialAdapter and supports
 * clearing them. initAdapter must be called first, because every callback uses its adapter;
 * scrolling to the load-more footer then requests the next page. The shared page counter moves
 * forward only after a page is appended, so after an error it still points at the page to retry. A
 * successful delete reloads the list from page one.
 */
package com.pellavia.www.company.mllx.comm.presenter.record;

import android.content.Context;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.SpecialAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.DefaultObserver;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.record.RecordProjectContract;

import java.util.List;

import rx.Observer;

public class RecordProjectPresenter extends BasePresenter<BaseModel, RecordProjectContract.IView> implements RecordProjectContract.IPresenter {

    private SpecialAdapter adapter;
    /**
     * Passed as a string, so 3 is sent as "3" to both getProject and getRecordProjectDelet.
     */
    private int type = 3;
    private int page = 1;
    private int pageSize = 10;

    public RecordProjectPresenter(RecordProjectContract.IView rootView) {
        super(rootView);
    }

    @Override //Adapter初始化
    public void initAdapter(Context activity) {
        adapter = new SpecialAdapter(activity);
        mRootView.setAdapter(adapter);
        adapter.setMore(R.layout.view_load_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Fired when the footer scrolls into view; it continues from the page the last
                // success left.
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
                // Retries the same page that failed, because onException does not change page.
                getData(false);
            }
        });
    }

    //获取数据
    public void getData(boolean isRefresh) {
        // A refresh resets to the first page; load-more and retry calls pass false and keep the
        // counter.
        if (isRefresh) page = 1;
        addSubscrebe(ApiHelper.getProject("" + type, "" + page, "" + pageSize, new DefaultObserver<WrapperRspEntity<List<News2Entity>>>() {
            @Override
            public void onException(Throwable e) {
                showError();
                mRootView.showMessage(e.getMessage());
            }

            @Override
            public void onNext(WrapperRspEntity<List<News2Entity>> response) {
                // Only a first-page reply clears the adapter, so a refresh replaces the rows and
                // later pages append; an empty first page shows the empty view and skips the
                // increment.
                if (page == 1) {
                    adapter.clear();
                    if (response.getData().isEmpty()) {
                        mRootView.showEmpty();
                        mRootView.hideLoading();
                        return;
                    }
                }
                adapter.addAll(response.getData());
                // Fewer than pageSize items marks the last page: with 10 per page, a second page
                // of 7 rows stops load-more, and page still rises to 3.
                if (response.getData().size() < pageSize) adapter.stopMore();
                if (page == 1) mRootView.showContent();
                page++;
                mRootView.hideLoading();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    //显示错误视图
    private void showError() {
        // page is still 1 when the first load fails, so the full error view covers the empty list;
        // later failures keep the shown rows and pause the footer.
        if (page == 1) {
            mRootView.showError();
        } else {
            adapter.pauseMore();
        }
        mRootView.hideLoading();
    }

    public SpecialAdapter getAdapter() {
        return adapter;
    }

    //删除浏览记录
    public void getDelete() {
        // hideLoading is left to the reload that getData(true) starts, which hides it on success,
        // on an empty list or on error.
        mRootView.showLoading(R.string.loading);
        addSubscrebe(ApiHelper.getRecordProjectDelet("" + type, new Observer<WrapperRspEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(e.getMessage());
            }

            @Override
            public void onNext(WrapperRspEntity response) {
                getData(true);
            }
        }));
    }

}

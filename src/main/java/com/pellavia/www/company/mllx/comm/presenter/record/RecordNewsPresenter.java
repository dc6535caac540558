/*
 * Loads a paged list of kind-1 records into a News2ListAdapter and lets the user clear them.
 * initAdapter must run before getData or getDelete, because every callback uses the adapter it
 * creates. After that, the adapter's load-more footer calls getData(false) for each following
 * page. The page field is shared by the request, success and error paths, and it advances only
 * after rows are added, so a failed request is retried at the same page. getDelete clears the
 * records on the server, then reloads from page one.
 */
package com.pellavia.www.company.mllx.comm.presenter.record;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.news2.News2ListAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.DefaultObserver;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.record.RecordNewsContract;

import java.util.List;

import rx.Observer;

public class RecordNewsPresenter extends BasePresenter<BaseModel, RecordNewsContract.IView> implements RecordNewsContract.IPresenter {

    private News2ListAdapter adapter;
    /**
     * Next page to request, starting at 1; the value 1 also marks a load that fills the list from
     * scratch.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Sent as a string, "1", to both getRecord and getRecordDelet; the video presenter calls the
     * same endpoints with 2.
     */
    private int type = 1;

    public RecordNewsPresenter(RecordNewsContract.IView rootView) {
        super(rootView);
    }

    @Override
    public void initAdapter(Activity context, RecyclerView recyclerView) {
        adapter = new News2ListAdapter(context, "", recyclerView);
        mRootView.setAdapter(adapter);
        // Reaching the footer while scrolling fetches the next page; clicking the footer does
        // nothing.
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
        // Tapping the error footer that showError leaves behind asks again for the page that
        // failed, because page was not advanced.
        adapter.setError(R.layout.view_load_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                getData(false);
            }
        });
    }

    public void getData(boolean isRefresh) {
        if (isRefresh) page = 1;
        addSubscrebe(ApiHelper.getRecord("" + type, "" + page, "" + pageSize, new DefaultObserver<WrapperRspEntity<List<News2Entity>>>() {
            @Override
            public void onException(Throwable e) {
                showError();
                mRootView.showMessage(e.getMessage());
            }

            @Override
            public void onNext(WrapperRspEntity<List<News2Entity>> response) {
                // Only a first-page reply clears the old rows, so a refresh replaces the list and
                // later pages append to it; an empty first page shows the empty view and leaves
                // page at 1.
                if (page == 1) {
                    adapter.clear();
                    if (response.getData().isEmpty()) {
                        mRootView.showEmpty();
                        mRootView.hideLoading();
                        return;
                    }
                }
                adapter.addAll(response.getData());
                mRootView.showDecoration();
                // A short page marks the end: with pageSize 10, a reply of 4 items stops
                // load-more, while a full reply of 10 on page 2 keeps it and moves page to 3.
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

    /**
     * A failure on the first page replaces the whole list with the error view; on later pages the
     * rows already shown stay and only the footer switches to its retry state.
     */
    private void showError() {
        if (page == 1) {
            mRootView.showError();
        } else {
            adapter.pauseMore();
        }
        mRootView.hideLoading();
    }

    public News2ListAdapter getAdapter() {
        return adapter;
    }

    //删除浏览记录
    public void getDelete() {
        // The loading view stays up until the reload started by getData(true) succeeds, comes back
        // empty or fails, and each of these hides it; the delete reply's content is not checked.
        mRootView.showLoading(R.string.loading);
        addSubscrebe(ApiHelper.getRecordDelet("" + type, new Observer<WrapperRspEntity>() {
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

/*
 * Pages kind-2 records from the same record endpoint the news presenter uses, shows them in a
 * News2ListAdapter, and lets the user clear them. initAdapter must run before getData or
 * getDelete, because the callbacks use the adapter. The page counter is shared by the request and
 * both callbacks, and it moves forward only after rows are added, so the retry footer asks again
 * for the page that failed.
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
import com.pellavia.www.company.mllx.comm.contract.record.RecordVideoContract;

import java.util.List;

import rx.Observer;

public class RecordVideoPresenter extends BasePresenter<BaseModel, RecordVideoContract.IView> implements RecordVideoContract.IPresenter {

    /**
     * Unlike the other fields this is package-visible; getAdapter hands it out typed as a plain
     * RecyclerView.Adapter.
     */
    News2ListAdapter adapter;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Sent as "2"; this value alone separates these requests and deletes from the news
     * presenter's, which use 1.
     */
    private int type = 2;

    public RecordVideoPresenter(RecordVideoContract.IView rootView) {
        super(rootView);
    }

    @Override
    public void initAdapter(Activity context, RecyclerView recyclerView) {
        adapter = new News2ListAdapter(context, "", recyclerView);
        mRootView.setAdapter(adapter);
        adapter.setMore(R.layout.view_load_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Each time the footer comes into view, the page after the last successful one is
                // requested.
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
                // Retries with page unchanged, since a failed load never increments it.
                getData(false);
            }
        });
    }

    public void getData(boolean isRefresh) {
        // true restarts at page 1, as getDelete does after clearing; false continues the current
        // sequence.
        if (isRefresh) page = 1;
        addSubscrebe(ApiHelper.getRecord("" + type, "" + page, "" + pageSize, new DefaultObserver<WrapperRspEntity<List<News2Entity>>>() {
            @Override
            public void onException(Throwable e) {
                showError();
            }

            @Override
            public void onNext(WrapperRspEntity<List<News2Entity>> response) {
                // A first-page reply replaces the old rows; when it is empty the empty view is
                // shown and page stays at 1, so the next refresh starts over the same way.
                if (page == 1) {
                    adapter.clear();
                    if (response.getData().isEmpty()) {
                        mRootView.showEmpty();
                        mRootView.hideLoading();
                        return;
                    }
                }
                adapter.addAll(response.getData());
                // With pageSize 10, a reply of 3 rows means nothing follows, so load-more stops;
                // page still increments, from 1 to 2 for example.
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

    private void showError() {
        // At page 1 nothing useful is shown yet, so the full error view appears; otherwise the
        // loaded rows stay and the footer pauses for a retry tap.
        if (page == 1) {
            mRootView.showError();
        } else {
            adapter.pauseMore();
        }
        mRootView.hideLoading();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    //删除浏览记录
    public void getDelete() {
        // The loading view is hidden either by onError below or by the getData(true) reload that a
        // successful delete triggers.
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

/*
 * Pages through a remote program list into a load-more adapter and opens a web page for a tapped
 * item. loadData requests the current page from ApiHelper with one shared observer, which appends
 * results, advances page and switches the view between empty, content and error states.
 * loadData(true) resets page to 1, and any other call continues from the last successful page.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.content.Context;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.ProgramListAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.ProgramEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.ProgramListContract;
import com.pellavia.www.company.mllx.comm.view.SuperWebActivity;
import com.pellavia.www.company.mllx.weight.ItemClickProxy;

import java.util.List;

import rx.Observer;

public class ProgramListPresenter extends BasePresenter<BaseModel, ProgramListContract.IView> implements ProgramListContract.IPresenter {

    private ProgramListAdapter adapter;
    /**
     * Also marks the last page: a response shorter than this stops further loading.
     */
    private static final int pageSize = 10;
    private int page = 1;

    /**
     * Reused for every request, so the callbacks read page as it is when the response arrives.
     */
    private Observer<WrapperRspEntity<List<ProgramEntity>>> observer = new Observer<WrapperRspEntity<List<ProgramEntity>>>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            showError();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(WrapperRspEntity<List<ProgramEntity>> data) {
            // On page 1 the old rows are cleared, so a forced reload replaces the list; an empty
            // first page shows the empty state and leaves page at 1.
            if (page == 1) {
                adapter.clear();
                if (data.getData().isEmpty()) {
                    mRootView.showEmpty();
                    mRootView.hideLoading();
                    return;
                }
            }

            adapter.addAll(data.getData());

            // For example, 7 of 10 items shows the no-more footer, while exactly 10 keeps loading
            // enabled.
            if (data.getData().size() < pageSize) {
                adapter.stopMore();
            }
            if (page == 1) {
                mRootView.showContent();
            }
            // Only a successful response advances page, so a failed request is retried on the same
            // page.
            page++;

            mRootView.hideLoading();
        }
    };

    public ProgramListPresenter(ProgramListContract.IView rootView) {
        super(rootView);
    }

    @Override
    public void initAdapter(final Context context) {
        adapter = new ProgramListAdapter(context);
        mRootView.setAdapter(adapter);

        adapter.setMore(R.layout.view_load_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                loadData(false);
            }

            @Override
            public void onMoreClick() {

            }
        });

        adapter.setNoMore(R.layout.view_load_nomore);

        adapter.setError(R.layout.view_load_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorClick() {
                loadData(false);
            }

            @Override
            public void onErrorShow() {

            }
        });

        adapter.setOnItemClickListener(new ItemClickProxy((position) -> SuperWebActivity.startSuperActivity(context, adapter.getItem(position).getId())));
    }

    public void loadData(boolean force) {
        if (force) {
            page = 1;
        }

        addSubscrebe(ApiHelper.getProgramList(page, pageSize, observer));
    }

    private void showError() {
        // A first-page failure replaces the list with the error view; later failures only pause
        // the footer, so loaded items stay visible.
        if (page == 1) {
            mRootView.showError();
        } else {
            adapter.pauseMore();
        }

        mRootView.hideLoading();
    }
}

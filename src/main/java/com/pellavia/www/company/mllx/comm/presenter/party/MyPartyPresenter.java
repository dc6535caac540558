/*
 * Pages through the getMyPartys results into a PartyEndNameAdapter. initAdapter must run before
 * loadData, because every callback uses adapter. The page field is the shared cursor: a refresh
 * resets it to 1, and the load-more footer and the error footer each request the current page
 * again.
 */
package com.pellavia.www.company.mllx.comm.presenter.party;

import android.content.Context;
import android.content.Intent;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.PartyEndNameAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.DefaultObserver;
import com.pellavia.www.company.mllx.api.entity.PartyItemEntity;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.party.MyPartyContract;
import com.pellavia.www.company.mllx.comm.model.PartyEndNameModel;
import com.pellavia.www.company.mllx.comm.view.party.PartyDetailActivity;

import java.util.List;

public class MyPartyPresenter extends BasePresenter<PartyEndNameModel,MyPartyContract.IView> implements MyPartyContract.IPresenter {

    /**
     * Next page to request, starting at 1; a page holds 10 items.
     */
    private int page =1;
    private int pageSize =10;
    private PartyEndNameAdapter adapter;

    public MyPartyPresenter(MyPartyContract.IView iView) {
        super(new PartyEndNameModel(),iView);
    }

    public void initAdapter(Context context){
        adapter = new PartyEndNameAdapter(context,false);
        adapter.setMy(true);
        mRootView.setAdapter(adapter);
        adapter.setOnItemClickListener((position)->{
            // Only rows of view type 2 open the detail screen, and the clicked item is passed as
            // the "DATA" extra.
            if (adapter.getViewType(position)==2){
                Intent intent = new Intent(context, PartyDetailActivity.class);
                intent.putExtra("DATA",adapter.getItem(position));
                mRootView.launchActivity(intent);
            }
        });

        adapter.setMore(R.layout.view_load_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Showing the load-more footer fetches the next page without resetting it.
                loadData(false);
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
                // resumeMore is called first, so the footer leaves its error state before the
                // retry.
                adapter.resumeMore();
                loadData(false);
            }
        });
    }

    public void loadData(boolean refresh) {
        // With refresh false the current page is used, which on the first call is 1.
        if (refresh) this.page = 1;
        addSubscrebe(ApiHelper.getMyPartys(page,pageSize, new DefaultObserver<WrapperRspEntity<List<PartyItemEntity>>>() {
            @Override
            public void onException(Throwable e) {
                showError();
            }

            @Override
            public void onNext(WrapperRspEntity<List<PartyItemEntity>> value) {
                mRootView.hideLoading();

                List<PartyItemEntity> beans = value.getData();
                // On the first page the old rows are cleared so a refresh replaces them. An empty
                // first page shows the empty view and leaves page at 1.
                if (page == 1) {
                    adapter.clear();

                    if (beans.isEmpty()) {
                        mRootView.showEmpty();
                        mRootView.hideLoading();
                        return;
                    }
                }

                adapter.addAll(beans);
                // An empty later page stops load-more, yet page still moves on. For example an
                // empty page 3 calls stopMore and sets page to 4.
                if (beans.size() == 0) adapter.stopMore();

                if (page == 1) mRootView.showContent();
                // Incremented only after a page is applied, so a failed request retries the same
                // page.
                page++;
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * A first-page failure replaces the list with the error view. A later failure pauses load-more
     * so the error footer offers a retry.
     */
    private void showError() {
        if (page == 1) {
            mRootView.showError();
        } else {
            adapter.pauseMore();
        }
        mRootView.hideLoading();
    }


}

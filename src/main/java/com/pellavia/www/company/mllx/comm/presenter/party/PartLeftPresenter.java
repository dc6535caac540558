/*
 * Pages news for one id through headerNews into a News2ListAdapter. The id comes from the "ID" int
 * argument. The adapter's more and error callbacks request further pages. One Observer field
 * handles every response and moves the shared page cursor the same way as the other list
 * presenters.
 */
package com.pellavia.www.company.mllx.comm.presenter.party;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.adapter.news2.News2ListAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.party.PartLeftContract;

import java.util.List;

import rx.Observer;

public class PartLeftPresenter extends BasePresenter<BaseModel, PartLeftContract.IView> implements PartLeftContract.IPresenter{

    private int page = 1;
    private int pagesize = 10;
    private News2ListAdapter adapter;
    /**
     * Read with getInt, which yields 0 when the key is missing.
     */
    private int ddhId = 0;

    public PartLeftPresenter(PartLeftContract.IView iView, Bundle arguments) {
        super(iView);
        // arguments is dereferenced directly, so a Bundle is required.
        this.ddhId = arguments.getInt("ID");
    }

    public void initAdapter(Activity activity, RecyclerView mRefreshView){
        adapter = new News2ListAdapter(activity,"", mRefreshView);
        mRootView.setAdapter(adapter);
        adapter.setOnNewsListListener(new News2ListAdapter.OnNewsListListener() {
            @Override
            public void onMoreShow() {
                // Reaching the list end asks for the current page without a refresh.
                getData(false);
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
                getData(false);
            }
        });

    }

    public void getData(boolean ref){
        if (ref) page = 1;
        // Every request shares newsObserver, so page is checked when the response arrives rather
        // than when the request was sent.
        addSubscrebe(ApiHelper.headerNews(ddhId,page, pagesize,newsObserver));
    }

    private Observer<WrapperRspEntity<List<News2Entity>>> newsObserver = new Observer<WrapperRspEntity<List<News2Entity>>>() {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            showError();
        }

        @Override
        public void onNext(WrapperRspEntity<List<News2Entity>> datas) {
            List<News2Entity> newsEntities = datas.getData();
            // The first page clears old rows. An empty first page shows the empty view and
            // returns, leaving page at 1.
            if (page == 1) {
                adapter.clear();
                if (newsEntities.isEmpty()) {
                    mRootView.showEmpty();
                    mRootView.hideLoading();
                    return;
                }
            }
            adapter.addAll(newsEntities);
            // An empty later page stops load-more; page is still incremented afterwards.
            if (newsEntities.size() == 0) adapter.stopMore();

            if (page == 1) mRootView.showContent();
            page++;
            mRootView.hideLoading();
        }
    };
    /**
     * A failure on page 1 shows the full error view. Later pages only pause load-more, and their
     * error click calls resumeMore and retries.
     */
    private void showError() {
        if (page == 1) {
            mRootView.showError();
        } else {
            adapter.pauseMore();
        }
        mRootView.hideLoading();
    }

    /**
     * Null until initAdapter has run.
     */
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }
}

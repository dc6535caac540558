/*
 * Lists the news items of one special category from ApiHelper.getSpecialList, one page at a time,
 * in a SpecialAdapter whose footers drive paging. The load-more footer and the error footer's
 * retry both call loadData(false). Each response either replaces the list (page 1) or extends it,
 * then advances page. Tapping an item opens it through ActivitySwitch.startNews. initAdapter must
 * run before loadData because the callbacks use its adapter.
 */
package com.pellavia.www.company.mllx.comm.presenter.special;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.SpecialAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.ActivitySwitch;
import com.pellavia.www.company.mllx.comm.contract.special.SpecialContract;

import java.util.List;

import rx.Observer;

public class SpecialPresenter extends BasePresenter<BaseModel, SpecialContract.IView> implements SpecialContract.IPresenter {

    private SpecialAdapter adapter;

    private String categoryId;
    /**
     * Next page to request. It advances after each successful response and resets to 1 on refresh.
     */
    private int page = 1;

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public SpecialPresenter(SpecialContract.IView rootView, Intent intent) {
        super(rootView);
        // The category id is read as a string extra and passed unchanged to every request.
        categoryId = intent.getStringExtra("ID");
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new SpecialAdapter(context);
        mRootView.setAdapter(adapter);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                News2Entity entity = adapter.getItem(position);
                ActivitySwitch.startNews(context, entity);
            }
        });

        // The load-more footer calls loadData(false) when it scrolls into view; clicking it does
        // nothing.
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
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                // Retry first brings load-more back, then refetches the page that failed, since
                // page is not advanced on error.
                adapter.resumeMore();
                loadData(false);
            }
        });
    }

    public void loadData(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        addSubscrebe(ApiHelper.getSpecialList(categoryId, page, new Observer<WrapperRspEntity<List<News2Entity>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showError();
            }

            @Override
            public void onNext(WrapperRspEntity<List<News2Entity>> listWrapperRspEntity) {

                // On page 1 old rows are cleared. An empty first page shows the empty state and
                // returns without advancing page.
                if (page == 1) {
                    adapter.clear();

                    if (listWrapperRspEntity.getData().isEmpty()) {
                        mRootView.showEmpty();
                        mRootView.hideLoading();
                        return;
                    }
                }

                adapter.addAll(listWrapperRspEntity.getData());
                // An empty later page stops load-more, but page still advances: an empty page 2
                // leaves page at 3.
                if (listWrapperRspEntity.getData().size() == 0) {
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

    private void showError() {
        // A page 1 failure shows the full error view. A later one pauses load-more, so the footer
        // shows its error layout and loaded items stay.
        if (page == 1) {
            mRootView.showError();
        } else {
            adapter.pauseMore();
        }
        mRootView.hideLoading();
    }
}

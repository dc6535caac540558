/*
 * Presenter for paged item search that reuses PartyEndNameAdapter in search mode. search and
 * resume restart at page 1, and the adapter's load-more footer fetches each following page through
 * loadData(false). A failed first page shows the view's error state; a failed later page pauses
 * load-more, and tapping the error footer retries the same page. Subscribing from a result row
 * updates that row in place instead of reloading the results.
 */
package com.pellavia.www.company.mllx.comm.presenter.party;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.PartyEndNameAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.DefaultObserver;
import com.pellavia.www.company.mllx.api.entity.PartyItemEntity;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.party.PartySearchContract;
import com.pellavia.www.company.mllx.comm.model.PartyEndNameModel;
import com.pellavia.www.company.mllx.comm.view.party.PartyDetailActivity;

import java.util.List;

public class PartySearchPresenter extends BasePresenter<PartyEndNameModel, PartySearchContract.IView>
        implements PartySearchContract.IPresenter {
    private PartyEndNameAdapter adapter;
    /**
     * Next page to request. It starts at 1, is reset by loadData(true) and only grows after a
     * successful non-empty response, so a failed page is retried with the same number.
     */
    private int page = 1;
    /**
     * Sent as the page size on every request.
     */
    private int pageSize = 10;

    public PartySearchPresenter(PartySearchContract.IView rootView) {
        super(new PartyEndNameModel(), rootView);
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new PartyEndNameAdapter(context, false);
        adapter.setSearch(true);
        mRootView.setAdapter(adapter);

        adapter.setOnSubListener(new PartyEndNameAdapter.OnSubListener() {
            @Override
            public void onSub(int position) {
                if (adapter.getItem(position).getIsding() == 1) {
                    Intent intent = new Intent(context, PartyDetailActivity.class);
                    intent.putExtra("DATA", (Parcelable) adapter.getItem(position));
                    mRootView.launchActivity(intent);
                } else {
                    addSub(adapter.getItem(position).getSiteid(), position);
                }
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // view type 2 is a data row
                if (adapter.getViewType(position) == 2) {
                    Intent intent = new Intent(context, PartyDetailActivity.class);
                    intent.putExtra("DATA", (Parcelable) adapter.getItem(position));
                    mRootView.launchActivity(intent);
                }
            }
        });
        // Showing the footer requests the next page, so the first call must come from search or
        // resume.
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
                // Lifts the pause set by showError before retrying the page that failed.
                adapter.resumeMore();
                loadData(false);
            }
        });
    }

    private void addSub(int siteid, final int position) {
        mRootView.showLoading();
        addSubscrebe(ApiHelper.addHeader(siteid, new DefaultObserver<WrapperRspEntity>() {
            @Override
            public void onException(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(e.getMessage());
            }

            @Override
            public void onNext(WrapperRspEntity wrapperRspEntity) {
                mRootView.hideLoading();
                mRootView.showMessage(wrapperRspEntity.getMsg());

                // Marks the row in place so its button now opens the detail screen, with no new
                // search request.
                adapter.getItem(position).setIsding(1);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    public void search() {
        // Blank input only shows a prompt and sends no request.
        if (TextUtils.isEmpty(mRootView.getSearch())) {
            mRootView.showMessage("请输入搜索内容");
            return;
        }
        mRootView.showLoading(R.string.search_loading);
        mRootView.closeInput();
        loadData(true);
    }

    /**
     * Repeats the last search only when the box still holds text, restarting from page 1.
     */
    public void resume() {
        if (!TextUtils.isEmpty(mRootView.getSearch())) {
            mRootView.showLoading(R.string.search_loading);
            mRootView.closeInput();
            loadData(true);
        }
    }

    /**
     * isr true resets page to 1; the view's current text is the query for each page.
     */
    public void loadData(boolean isr) {
        if (isr) {
            page = 1;
        }
        addSubscrebe(ApiHelper.searchPartys(mRootView.getSearch(), page, pageSize, new DefaultObserver<WrapperRspEntity<List<PartyItemEntity>>>() {
            @Override
            public void onException(Throwable e) {
                showError();
            }

            @Override
            public void onNext(WrapperRspEntity<List<PartyItemEntity>> listWrapperRspEntity) {
                mRootView.hideLoading();
                List<PartyItemEntity> list = listWrapperRspEntity.getData();
                // On page 1 the old results are cleared first; an empty first page shows the empty
                // state and returns without advancing page.
                if (page == 1) {
                    adapter.clear();
                    if (list.isEmpty()) {
                        mRootView.showEmpty();
                        mRootView.hideLoading();
                        return;
                    }
                }
                adapter.addAll(list);

                // Only an empty later page stops load-more; a page shorter than pageSize leaves it
                // on, so one more request follows.
                if (list.size() == 0) {
                    adapter.stopMore();
                }

                if (page == 1) {
                    mRootView.showContent();
                }
                page++;
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    private void showError() {
        // Page 1 failures replace the whole view with the error state; later failures keep the
        // loaded rows and pause load-more so the error footer appears.
        if (page == 1) {
            mRootView.showError();
        } else {
            adapter.pauseMore();
        }
        mRootView.hideLoading();
    }
}

/*
 * Pages through the volunteer project list for the logged-in user and shows it in a load-more
 * adapter. loadData(true) restarts at page 1, and the adapter's more footer calls loadData(false)
 * for the next page. The observer clears and fills page 1, appends later pages, stops paging when
 * a page comes back short, and then advances page. A failure shows a full error view on page 1, or
 * a tappable error footer on later pages.
 */
package com.pellavia.www.company.mllx.comm.presenter.volunter;

import android.content.Context;
import android.content.Intent;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.VolunteerProjectAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.VolunteerProjectEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.volunter.VolunteerProjectContract;
import com.pellavia.www.company.mllx.comm.view.volunter.VolunteerProjectDetailActivity;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.weight.ItemClickProxy;

import java.util.List;

import rx.Observer;

public class VolunteerProjectPresenter extends BasePresenter<BaseModel, VolunteerProjectContract.IView>
        implements VolunteerProjectContract.IPresenter {


    private VolunteerProjectAdapter adapter;
    /**
     * page is the next page to request. It starts at 1 and advances only after a successful
     * non-empty response; pageSize also serves as the threshold that detects the last page.
     */
    private int page = 1, pageSize = 10;

    public VolunteerProjectPresenter(VolunteerProjectContract.IView rootView) {
        super(rootView);
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new VolunteerProjectAdapter(context);
        mRootView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ItemClickProxy(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, VolunteerProjectDetailActivity.class);
                intent.putExtra("pid", adapter.getItem(position).getProject_id());
                mRootView.launchActivity(intent);
            }
        }));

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
                // resumeMore restores the more footer. Because the failed request did not advance
                // page, loadData(false) retries that same page.
                adapter.resumeMore();
                loadData(false);
            }
        });
    }

    public void loadData(boolean isRefresh) {
        if (isRefresh) page = 1;

        // Without a login the request is never sent; the screen shows the login-expired message
        // and closes.
        if (UserHelper.getInstance().isLogin()) {
            addSubscrebe(ApiHelper.volunteerProjectList("" + UserHelper.getInstance().getLogin().getThirdUid(), page, pageSize, observer));
        } else {
            mRootView.showMessage("登录失效，请重新登录");
            mRootView.killMyself();
        }
    }

    private Observer<WrapperRspEntity<List<VolunteerProjectEntity>>> observer = new Observer<WrapperRspEntity<List<VolunteerProjectEntity>>>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            showError();
        }

        @Override
        public void onNext(WrapperRspEntity<List<VolunteerProjectEntity>> entity) {
            // On page 1 the old rows are cleared first, so a refresh replaces the list. An empty
            // first page shows the empty view and returns without advancing page.
            if (page == 1) {
                adapter.clear();

                if (entity.getData().isEmpty()) {
                    mRootView.showEmpty();
                    mRootView.hideLoading();
                    return;
                }
            }

            adapter.addAll(entity.getData());

            // A short page marks the end: with pageSize 10, a response of 4 items calls stopMore,
            // which shows the no-more footer set in initAdapter.
            if (entity.getData().size() < pageSize) adapter.stopMore();

            if (page == 1) mRootView.showContent();


            page++;
            mRootView.hideLoading();
        }
    };

    private void showError() {
        if (page == 1) {
            mRootView.showError();
        } else {
            adapter.pauseMore();
        }
        mRootView.hideLoading();
    }

}

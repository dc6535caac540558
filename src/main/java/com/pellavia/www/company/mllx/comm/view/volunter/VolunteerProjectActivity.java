/*
 * Lists the volunteer's projects. VolunteerProjectPresenter owns the adapter and the loading, and
 * reports back through the show methods and hideLoading. The first load, a pull-to-refresh and a
 * tap on the error view all call loadData(true). The screen switches between the content, error,
 * empty and progress states of multiStateView.
 */
package com.pellavia.www.company.mllx.comm.view.volunter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.volunter.VolunteerProjectContract;
import com.pellavia.www.company.mllx.comm.presenter.volunter.VolunteerProjectPresenter;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.refresh.RecyclerViewPtrHandler;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The volunteer's projects, paged by VolunteerProjectPresenter, with pull-to-refresh; a tap opens
 * the project.
 */
public class VolunteerProjectActivity extends BaseActivity<VolunteerProjectPresenter> implements VolunteerProjectContract.IView {

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;
    @BindView(R.id.recyclerview)
    BetterRecyclerView recyclerview;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @OnClick(R.id.back_img)
    public void onClick() {
        // Leaves the screen the same way as the system back button.
        onBackPressed();
    }

    @Override
    public void initPresenter() {
        mPresenter = new VolunteerProjectPresenter(this);
    }

    @Override
    public void initView() {
        title_tv.setText("我的项目");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // A pull that passes the threshold calls onRefreshBegin, which starts the same
        // loadData(true) as the first load.
        refush_view.setPtrHandler(new RecyclerViewPtrHandler(recyclerview) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.loadData(true);
            }
        });
        // The header moves 1/2.2 of the finger's travel: a 220 px drag moves it 100 px.
        refush_view.setResistance(2.2f);
        // Releasing refreshes only if the header was pulled to at least 1.2 times its height.
        refush_view.setRatioOfHeaderHeightToRefresh(1.2f);
        // Mainly horizontal drags do not start a pull, so sideways swipes in the list are left
        // alone.
        refush_view.disableWhenHorizontalMove(true);
        // Once started, the refresh indicator stays at least 800 ms, even when the reply comes
        // sooner.
        refush_view.setLoadingMinTime(800);
        // The presenter builds the adapter and hands it back through setAdapter.
        mPresenter.initAdapter(getContext());
        // view state 1: error view, tapping it retries
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                // The progress state replaces the error view while the retry runs.
                mPresenter.loadData(true);
            }
        });
    }

    @Override
    public void initData() {
        // Shows progress until the presenter reports content, empty or error.
        showProgress();
        mPresenter.loadData(true);
    }

    /**
     * Ends a running pull-to-refresh; the presenter calls it after every reply.
     */
    @Override
    public void hideLoading() {
        // The first load and error retries do not start a refresh, so refreshComplete is called
        // only when a pull is actually running.
        if (refush_view.isRefreshing()) {
            refush_view.refreshComplete();
        }
    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        recyclerview.setAdapter(adapter);
    }

    /**
     * State numbers: 0 content, 1 error, 2 empty, 3 progress.
     */
    @Override
    public void showProgress() {
        multiStateView.setViewState(3);
    }

    @Override
    public void showContent() {
        multiStateView.setViewState(0);
    }

    @Override
    public void showError() {
        multiStateView.setViewState(1);
    }

    @Override
    public void showEmpty() {
        multiStateView.setViewState(2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_volunteer_project;
    }
}

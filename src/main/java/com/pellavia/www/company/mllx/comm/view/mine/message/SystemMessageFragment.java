/*
 * Shows the system message list of a pager tab with pull-to-refresh, backed by a presenter.
 * initData creates the presenter, configures the refresh header and list, and starts in the
 * progress state. loadData fetches data and clears the unread count, while a pull, an auto-refresh
 * or a tap on the error view only refetches. showLoading and hideLoading first run the base
 * class's handling, then drive the refresh header. The other contract methods switch msv between
 * its four states.
 */
package com.pellavia.www.company.mllx.comm.view.mine.message;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.SystemAdapter;
import com.pellavia.www.company.mllx.base.BasePagerFragment;
import com.pellavia.www.company.mllx.comm.contract.SystemMessageContract;
import com.pellavia.www.company.mllx.comm.presenter.mine.message.SystemMessagePresenter;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.refresh.RecyclerViewPtrHandler;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SystemMessageFragment extends BasePagerFragment<SystemMessagePresenter> implements SystemMessageContract.IView {
    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;

    @BindView(R.id.msv)
    MultiStateView msv;

    @BindView(R.id.ry)
    BetterRecyclerView ry;

    public static Fragment getInstance() {
        return new SystemMessageFragment();
    }

    @Override
    protected void loadData() {
        // mPresenter is assigned only in initData, so this must follow it. Only this first load
        // clears the unread count.
        mPresenter.getData(true);
        mPresenter.clearUnreadMessage();
    }

    @Override
    protected void initData() {
        super.initData();
        // Created ahead of initAdapter and the retry listener, which both call into mPresenter.
        mPresenter = new SystemMessagePresenter(this);

        ry.setLayoutManager(new LinearLayoutManager(getContext()));
        refush_view.setPtrHandler(new RecyclerViewPtrHandler(ry) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }
        });

        // The pull resistance is 2.2, and a refresh triggers at 1.2 times the header height.
        // Horizontal drags are ignored.
        refush_view.setResistance(2.2f);
        refush_view.setRatioOfHeaderHeightToRefresh(1.2f);
        refush_view.disableWhenHorizontalMove(true);
        // The header stays at least 800 ms and closes over 1000 ms. Pull-to-refresh mode fires
        // once the threshold is reached, before release.
        refush_view.setLoadingMinTime(800);
        refush_view.setDurationToCloseHeader(1000);
        refush_view.setPullToRefresh(true);

        mPresenter.initAdapter(getContext());
        // state 1: error view, tap to retry
        msv.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                mPresenter.getData(true);
            }
        });
        // The divider is 1 px in the line colour with 16 dp insets left and right.
        DividerDecoration decor = new DividerDecoration(ContextCompat.getColor(getContext(), R.color.mine_line_color), 1, CyroLor.dip2px(16.0F), CyroLor.dip2px(16.0F));
        ry.addItemDecoration(decor);
        showProgress();
    }

    @Override
    public void hideLoading() {
        // The base class's hiding runs first, then the header is closed if a refresh or
        // auto-refresh is active.
        super.hideLoading();
        if (refush_view.isRefreshing() || refush_view.isAutoRefresh())
            refush_view.refreshComplete();
    }

    @Override
    public void showLoading() {
        // The base class's loading indicator runs first. The animated auto-refresh is posted 150
        // ms later only when none is running.
        super.showLoading();
        if (!refush_view.isRefreshing())
            refush_view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refush_view.autoRefresh(true);
                }
            }, 150);

    }

    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_system, null, false);
    }

    @Override
    public void setAdapter(SystemAdapter systemAdapter) {
        ry.setAdapter(systemAdapter);
    }

    @Override
    public void showProgress() {
        // State 3 is the state initData starts in and the retry tap returns to.
        msv.setViewState(3);
    }

    @Override
    public void showContent() {
        msv.setViewState(0);
    }

    @Override
    public void showError() {
        msv.setViewState(1);
    }

    @Override
    public void showEmpty() {
        msv.setViewState(2);
    }

    @Override
    public void onRefresh() {
        mPresenter.getData(true);
    }
}

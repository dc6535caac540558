/*
 * Shows the reply list of a pager tab with pull-to-refresh, letting a presenter load the data.
 * initData creates the presenter, configures the refresh header and list, and starts in the
 * progress state. loadData requests data without clearing the unread count. Each pull goes through
 * onRefresh, which reloads and also clears the unread count. A tap on the error view reloads only.
 * The contract methods start or close the header and switch multiStateView between its four
 * states.
 */
package com.pellavia.www.company.mllx.comm.view.mine.message;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BasePagerFragment;
import com.pellavia.www.company.mllx.comm.contract.ReplyContract;
import com.pellavia.www.company.mllx.comm.presenter.mine.message.ReplyPresenter;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.refresh.RecyclerViewPtrHandler;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ReplyFragment extends BasePagerFragment<ReplyPresenter> implements ReplyContract.IView {
    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;

    @BindView(R.id.msv)
    MultiStateView multiStateView;

    @BindView(R.id.ry)
    BetterRecyclerView ry;

    public static Fragment getInstance() {
        return new ReplyFragment();
    }

    @Override
    protected void loadData() {
        // The first load only fetches. Clearing the unread count happens in onRefresh.
        mPresenter.getData(true);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_reply, null, false);
    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        ry.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Each pull or auto-refresh reloads and also clears the unread count.
        mPresenter.getData(true);
        mPresenter.clearUnreadMessage();
    }

    @Override
    protected void initData() {
        super.initData();
        // Must exist before initAdapter and the retry listener below, both of which use
        // mPresenter.
        mPresenter = new ReplyPresenter(this);

        ry.setLayoutManager(new LinearLayoutManager(getContext()));
        refush_view.setPtrHandler(new RecyclerViewPtrHandler(ry) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }
        });

        // The pull resistance is 2.2, and a refresh triggers at 1.2 times the header height.
        // Horizontal drags are ignored. The header shows for at least 800 ms. Close duration and
        // pull-to-refresh mode keep whatever the layout already has.
        refush_view.setResistance(2.2f);
        refush_view.setRatioOfHeaderHeightToRefresh(1.2f);
        refush_view.disableWhenHorizontalMove(true);
        refush_view.setLoadingMinTime(800);

        mPresenter.initAdapter(getContext());
        // state 1: error view, tap to retry
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                mPresenter.getData(true);
            }
        });
        // The divider is 1 px in the line colour, inset 16 dp on both sides.
        DividerDecoration decor = new DividerDecoration(ContextCompat.getColor(getContext(), R.color.mine_line_color), 1, CyroLor.dip2px(16.0F), CyroLor.dip2px(16.0F));
        ry.addItemDecoration(decor);
        showProgress();
    }

    @Override
    public void showLoading() {
        // Schedules an animated auto-refresh 150 ms later unless one is already running.
        if (!refush_view.isRefreshing())
            refush_view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refush_view.autoRefresh(true);
                }
            }, 150);
    }

    @Override
    public void hideLoading() {
        // Calls refreshComplete only while a refresh or auto-refresh is active.
        if (refush_view.isRefreshing() || refush_view.isAutoRefresh())
            refush_view.refreshComplete();
    }

    @Override
    public void showProgress() {
        // State 3 is the state initData starts in and the retry tap returns to.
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
}

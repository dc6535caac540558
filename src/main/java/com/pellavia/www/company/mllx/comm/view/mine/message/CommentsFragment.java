/*
 * Shows a pull-to-refresh list with divider lines inside a multi-state container, as the view side
 * of CommentsPresenter. initData creates the presenter, sets up the refresh header and the retry
 * view, has the presenter build the adapter, adds an inset divider and starts in the progress
 * state. loadData calls getData(true) and also clears unread messages, while a pull or a retry
 * only calls getData(true). The presenter drives the screen through the four state methods and the
 * loading pair.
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
import com.pellavia.www.company.mllx.comm.contract.CommentsContract;
import com.pellavia.www.company.mllx.comm.presenter.mine.message.CommentsPresenter;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.refresh.RecyclerViewPtrHandler;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CommentsFragment extends BasePagerFragment<CommentsPresenter> implements CommentsContract.IView {

    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;

    @BindView(R.id.msv)
    MultiStateView multiStateView;


    @BindView(R.id.ry)
    BetterRecyclerView ry;

    public static Fragment getInstance(){
        return new CommentsFragment();
    }

    @Override
    protected void loadData() {
        // Every loadData also calls clearUnreadMessage, while a pull-to-refresh only reloads.
        mPresenter.getData(true);
        mPresenter.clearUnreadMessage();
    }

    @Override
    protected void initData() {
        super.initData();

        mPresenter = new CommentsPresenter(this);
        ry.setLayoutManager(new LinearLayoutManager(getContext()));
        refush_view.setPtrHandler(new RecyclerViewPtrHandler(ry) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                CommentsFragment.this.onRefresh();
            }
        });
        refush_view.setResistance(2.2f);
        refush_view.setRatioOfHeaderHeightToRefresh(1.2f);
        refush_view.disableWhenHorizontalMove(true);
        refush_view.setLoadingMinTime(800);
        // The header takes 1000 ms to close. setPullToRefresh(true) starts the refresh as soon as
        // the pull passes the threshold, rather than when the finger is released.
        refush_view.setDurationToCloseHeader(1000);
        refush_view.setPullToRefresh(true);
        mPresenter.initAdapter(getContext());
        // The view for state 1, which showError selects, works as a retry: a tap shows progress
        // and reloads.
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showProgress();
               mPresenter.getData(true);
            }
        });

        // Draws a 1 px line in mine_line_color, inset by 16 dp on both the left and right. dip2px
        // converts the inset, so it scales with screen density.
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getContext(), R.color.mine_line_color), 1, CyroLor.dip2px(16.0f),CyroLor.dip2px(16.0f));
        ry.addItemDecoration(itemDecoration);

        // Starts in the progress state until the presenter reports a result.
        showProgress();
    }

    @Override
    public void showLoading() {
        if (!refush_view.isRefreshing()) {
            // Deferred by 150 ms and skipped while a refresh is already running, so a user's pull
            // is not started twice.
            refush_view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refush_view.autoRefresh(true);
                }
            }, 150);
        }
    }

    @Override
    public void hideLoading() {
        // Completes only a refresh that is actually showing.
        if (refush_view.isRefreshing() || refush_view.isAutoRefresh()){
           refush_view.refreshComplete();
        }
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_comments,null,false);
    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        ry.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
        // The states are 3 progress, 0 content, 1 error and 2 empty. There is no skeleton here, so
        // nothing else needs hiding.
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
    public void onRefresh() {
        mPresenter.getData(true);
    }
}

/*
 * Shows a pull-to-refresh message list inside a pager tab, with a presenter fetching the data.
 * initData creates the presenter, configures the refresh header and the list, and puts
 * multiStateView into its progress state. loadData then requests fresh data and clears the unread
 * count. A pull, an automatic refresh or a tap on the error view each end in
 * mPresenter.getData(true). The contract methods start or close the refresh header and switch
 * among the four states of multiStateView.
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
import com.pellavia.www.company.mllx.adapter.PushAdapter;
import com.pellavia.www.company.mllx.base.BasePagerFragment;
import com.pellavia.www.company.mllx.comm.contract.PushContract;
import com.pellavia.www.company.mllx.comm.presenter.mine.message.PushPresenter;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.refresh.RecyclerViewPtrHandler;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PushFragment extends BasePagerFragment<PushPresenter> implements PushContract.IView {

    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;

    @BindView(R.id.msv)
    MultiStateView multiStateView;

    @BindView(R.id.ry)
    BetterRecyclerView ry;

    public static Fragment getInstance() {
        return new PushFragment();
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_push, null, false);
    }

    @Override
    protected void loadData() {
        // mPresenter is only assigned in initData, so this must run after it. Here, unlike
        // onRefresh, the unread count is cleared on load.
        mPresenter.getData(true);
        mPresenter.clearUnreadMessage();
    }

    @Override
    protected void initData() {
        super.initData();
        // Created before anything below that goes through mPresenter, namely initAdapter and the
        // retry listener.
        mPresenter = new PushPresenter(this);

        ry.setLayoutManager(new LinearLayoutManager(getContext()));
        refush_view.setPtrHandler(new RecyclerViewPtrHandler(ry) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }
        });

        // The pull resistance is 2.2. A refresh triggers once the header is pulled to 1.2 times
        // its height. Horizontal drags are ignored by the refresh layout.
        refush_view.setResistance(2.2f);
        refush_view.setRatioOfHeaderHeightToRefresh(1.2f);
        refush_view.disableWhenHorizontalMove(true);
        // The header shows for at least 800 ms and takes 1000 ms to close. With pull-to-refresh
        // on, the refresh starts when the threshold is reached during the pull instead of on
        // release.
        refush_view.setLoadingMinTime(800);
        refush_view.setDurationToCloseHeader(1000);
        refush_view.setPullToRefresh(true);

        mPresenter.initAdapter(getContext());
        // state 1: error view, tap to retry
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                mPresenter.getData(true);
            }
        });
        // The divider is 1 px high in the line colour and inset 16 dp on the left and right.
        DividerDecoration decor = new DividerDecoration(ContextCompat.getColor(getContext(), R.color.mine_line_color), 1, CyroLor.dip2px(16.0F), CyroLor.dip2px(16.0F));
        ry.addItemDecoration(decor);
        // Declares that adapter changes do not alter the list's own size, so item updates need no
        // full relayout of the list.
        ry.setHasFixedSize(true);
        showProgress();
    }

    @Override
    public void showLoading() {
        // Starts an animated auto-refresh 150 ms later, and only when no refresh is already
        // running, so a refresh in progress is not restarted.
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
        // Closes the header only while a pull or auto-refresh is active, so an idle header is left
        // alone.
        if (refush_view.isRefreshing() || refush_view.isAutoRefresh())
            refush_view.refreshComplete();
    }

    @Override
    public void setAdapter(PushAdapter pushAdapter) {
        ry.setAdapter(pushAdapter);
    }

    @Override
    public void showProgress() {
        // State 3 is the state initData starts in and the retry tap returns to before reloading.
        multiStateView.setViewState(3);
    }

    @Override
    public void showContent() {
        multiStateView.setViewState(0);
    }

    @Override
    public void showError() {
        // State 1 is the view that initData attaches the retry listener to.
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

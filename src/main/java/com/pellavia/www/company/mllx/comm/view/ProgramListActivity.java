/*
 * Shows a project list as a four-column grid inside a pull-to-refresh frame, with a multi-state
 * container that switches between loading, content, error and empty views. The presenter drives
 * the screen: initView sets up the grid and refresh handler and asks the presenter to build the
 * adapter, and initData starts the first load. Pulling down, or tapping the error view, calls
 * loadData(true) again. The presenter reports back through setAdapter, the show* state methods and
 * showLoading/hideLoading.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.ProgramListContract;
import com.pellavia.www.company.mllx.comm.presenter.ProgramListPresenter;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.refresh.RecyclerViewPtrHandler;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Objects;

/**
 * 项目列表
 **/

public class ProgramListActivity extends BaseActivity<ProgramListPresenter> implements ProgramListContract.IView {

    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.recyclerview)
    BetterRecyclerView recyclerview;

    GridLayoutManager manager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_program_list;
    }

    @Override
    public void initPresenter() {
        this.mPresenter = new ProgramListPresenter(this);
    }

    @Override
    public void initView() {
        // The column count of 4 must match the 4 passed to obtainGridSpanSizeLookUp in setAdapter,
        // or items that span rows would lay out wrongly.
        manager = new GridLayoutManager(getContext(), 4);
        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(new DividerDecoration(ContextCompat.getColor(getContext(), R.color.mine_line_color), 1));
        refush_view.setPtrHandler(new RecyclerViewPtrHandler(recyclerview) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.loadData(true);
            }
        });
        // A higher resistance makes the header move less than the finger. A refresh starts only
        // when the pull reaches 1.2 times the header height. Horizontal drags are ignored, and the
        // spinner stays at least 800 ms even when loading is faster.
        refush_view.setResistance(2.2f);
        refush_view.setRatioOfHeaderHeightToRefresh(1.2f);
        refush_view.disableWhenHorizontalMove(true);
        refush_view.setLoadingMinTime(800);
        // manager must already be assigned here, because setAdapter uses it to install the span
        // lookup.
        mPresenter.initAdapter(getContext());
        // 点击错误页重新加载
        Objects.requireNonNull(multiStateView.getView(1)).setOnClickListener(view -> {
            showProgress();
            mPresenter.loadData(true);
        });
        showProgress();
    }

    @Override
    public void initData() {
        mPresenter.loadData(true);
    }

    @Override
    public void showLoading() {
        // Skipped while a refresh is already running, so repeated calls do not restart it. The 150
        // ms delay posts autoRefresh after the current frame instead of running it inline.
        if (!refush_view.isRefreshing()) refush_view.postDelayed(new Runnable() {
            @Override
            public void run() {
                refush_view.autoRefresh(true);
            }
        }, 150);
    }

    @Override
    public void hideLoading() {
        // Completes only a refresh that is active or pending as an auto-refresh, so a call with
        // nothing running does nothing.
        if (refush_view.isRefreshing() || refush_view.isAutoRefresh()) {
            refush_view.refreshComplete();
        }
    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        recyclerview.setAdapter(adapter);
        // The adapter supplies the per-position span sizes for the 4-column grid, so some
        // positions can take a full row.
        manager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(4));
    }

    @Override
    public void showProgress() {
        // 加载中
        multiStateView.setViewState(3);
    }

    @Override
    public void showContent() {
        // 内容
        multiStateView.setViewState(0);
    }

    @Override
    public void showError() {
        // 错误
        multiStateView.setViewState(1);
    }

    @Override
    public void showEmpty() {
        // 空数据
        multiStateView.setViewState(2);
    }

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        // The id is checked even though only back_img is bound to this handler.
        if (view.getId() == R.id.back_img) {
            onBackPressed();
        }
    }
}

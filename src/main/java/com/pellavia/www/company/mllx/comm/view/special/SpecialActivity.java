/*
 * Shows a pull-to-refresh list screen driven by SpecialPresenter, which is built from the launch
 * intent. initView wires the refresh header and the error view's retry tap to
 * mPresenter.loadData(true). initData covers the list with a shimmer skeleton and starts the first
 * load. Through the SpecialContract.IView methods, setAdapter attaches the list adapter, and each
 * show* call switches the MultiStateView and schedules hide() to end the skeleton. showDecoration,
 * show and hide share the list divider: it is taken off while the skeleton is up and put back once
 * afterwards.
 */
package com.pellavia.www.company.mllx.comm.view.special;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.special.SpecialContract;
import com.pellavia.www.company.mllx.comm.presenter.special.SpecialPresenter;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.refresh.RecyclerViewPtrHandler;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.silencedut.taskscheduler.TaskScheduler;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SpecialActivity extends BaseActivity<SpecialPresenter> implements SpecialContract.IView {

    /**
     * One divider instance, created on first use by showDecoration. removeItemDecoration matches
     * by instance, so the same object must be reused to take it off again.
     */
    private DividerDecoration decoration;

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;

    @BindView(R.id.recyclerview)
    BetterRecyclerView recyclerview;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @OnClick({R.id.back_img})
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    public void initPresenter() {
        // mPresenter must exist before initView and initData, because both call into it.
        mPresenter = new SpecialPresenter(this, getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special;
    }

    @Override
    public void initView() {
        title_tv.setText("专题列表");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // A pull on the header reloads through loadData(true), the same call used by the error
        // retry and initData.
        refush_view.setPtrHandler(new RecyclerViewPtrHandler(recyclerview) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.loadData(true);
            }
        });
        // Drag resistance is 2.2 and a refresh starts at 1.2 times the header height. Horizontal
        // drags do not start a pull. A refresh stays on screen at least 800 ms even if loading
        // ends sooner.
        refush_view.setResistance(2.2f);
        refush_view.setRatioOfHeaderHeightToRefresh(1.2f);
        refush_view.disableWhenHorizontalMove(true);
        refush_view.setLoadingMinTime(800);
        // show() later passes mPresenter.getAdapter() to the skeleton, so the presenter's adapter
        // is set up here first.
        mPresenter.initAdapter(getContext());
        // view state 1: error view, tapping it retries
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to state 3 and schedules hide() before reloading, so the error view is
                // gone while the request runs.
                showProgress();
                mPresenter.loadData(true);
            }
        });
        // Adds the divider once; show() removes it again while the skeleton is up.
        showDecoration(true);
    }

    @Override
    public void showLoading() {
        // Does nothing while a refresh is already running. Otherwise it posts the header's auto
        // refresh on the view's queue, to run 150 ms later on the UI thread.
        if (!refush_view.isRefreshing()) {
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
        // refreshComplete is only called when a pull or auto refresh is in progress, so calling
        // hideLoading while idle does nothing.
        if (refush_view.isRefreshing() || refush_view.isAutoRefresh()) {
            refush_view.refreshComplete();
        }
    }

    @Override
    public void initData() {
        // The skeleton goes up before the first request and stays until a show* call schedules
        // hide().
        show();
        mPresenter.loadData(true);
    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        recyclerview.setAdapter(adapter);
    }

    /**
     * Adds or removes the single shared divider: height 1, with left and right padding of
     * CyroLor.dip2px(12). RecyclerView does not drop duplicate decorations, so adds and removes
     * must stay paired. initView adds, show removes, and hide adds back only once.
     */
    private void showDecoration(boolean show) {
        if (decoration == null) {
            decoration = new DividerDecoration(ContextCompat.getColor(this, R.color.mine_line_color), 1,
                    CyroLor.dip2px(12), CyroLor.dip2px(12));
        }
        if (show) {
            recyclerview.addItemDecoration(decoration);
        } else {
            recyclerview.removeItemDecoration(decoration);
        }
    }

    /**
     * Non-null only from show() until the delayed hide clears it; hide() treats it as a run-once
     * flag.
     */
    private SkeletonScreen skeletonScreen;

    private void show() {
        showDecoration(false);
        // The skeleton library fills the list with placeholder rows from view_project_skeleton_2
        // and puts the presenter's adapter back when hidden. The divider was removed just before
        // this, so the placeholders show without it.
        skeletonScreen = Skeleton.bind(recyclerview)
                .load(R.layout.view_project_skeleton_2)
                .adapter(mPresenter.getAdapter())
                .duration(700)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
    }

    /**
     * Runs 300 ms later on the UI thread and is a no-op unless show() has set skeletonScreen since
     * the last hide. Each show* method calls it, so any state change ends the skeleton.
     */
    public void hide() {
        TaskScheduler.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Clearing the field here keeps a later state change from adding the divider a
                // second time.
                if (skeletonScreen != null) {
                    skeletonScreen.hide();
                    skeletonScreen = null;
                    showDecoration(true);
                }
            }
        }, 300);
    }

    @Override
    public void showProgress() {
        // Each show* method sets its own state number (progress 3, content 0, error 1, empty 2)
        // before ending the skeleton.
        multiStateView.setViewState(3);
        hide();
    }

    @Override
    public void showContent() {
        multiStateView.setViewState(0);
        hide();
    }

    @Override
    public void showError() {
        multiStateView.setViewState(1);
        hide();
    }

    @Override
    public void showEmpty() {
        multiStateView.setViewState(2);
        hide();
    }
}

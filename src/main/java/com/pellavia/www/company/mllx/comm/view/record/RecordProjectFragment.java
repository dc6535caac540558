/*
 * Shows a pull-to-refresh list of browsed projects whose adapter, data and deletion are handled by
 * RecordProjectPresenter, which calls back into this fragment through the view contract. initData
 * configures the refresh header, has the presenter build its adapter and covers the list with a
 * shimmering skeleton. loadData then asks the presenter for data. Each of showContent, showEmpty,
 * showError and showProgress first schedules the skeleton's removal and then switches the
 * MultiStateView to a numbered state.
 */
package com.pellavia.www.company.mllx.comm.view.record;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BasePagerFragment;
import com.pellavia.www.company.mllx.comm.contract.record.RecordProjectContract;
import com.pellavia.www.company.mllx.comm.presenter.record.RecordProjectPresenter;
import com.pellavia.www.company.mllx.event.RecordClearEvent;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.refresh.RecyclerViewPtrHandler;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.silencedut.taskscheduler.TaskScheduler;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 浏览项目
 */

public class RecordProjectFragment extends BasePagerFragment<RecordProjectPresenter> implements RecordProjectContract.IView {
    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.ry)
    BetterRecyclerView ry;

    /**
     * Set by show() and cleared by the delayed runnable in hide(); while non-null, a skeleton
     * covers the list.
     */
    private SkeletonScreen skeletonScreen;
    /**
     * Created once and reused so that removeItemDecoration receives the same instance that was
     * added; a new instance would not match the attached one.
     */
    private DividerDecoration decoration;

    @Override
    protected View initView() {
        // The EventBus subscription starts when the view is built, and onDestroy is the matching
        // unregister.
        EventBus.getDefault().register(this);
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_record_project, null, false);
    }

    public static Fragment getInstance() {
        return new RecordProjectFragment();
    }

    /**
     * The divider is a line of height 1 in mine_line_color with 12dp of padding on the left and
     * right; show adds it and false removes it.
     */
    private void showDecoration(boolean show) {
        if (decoration == null)
            decoration = new DividerDecoration(ContextCompat.getColor(getContext(), R.color.mine_line_color), 1, CyroLor.dip2px(12), CyroLor.dip2px(12));
        if (show) {
            ry.addItemDecoration(decoration);
        } else {
            ry.removeItemDecoration(decoration);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter exists only from here on, so every later use of mPresenter depends on
        // initData having run.
        mPresenter = new RecordProjectPresenter(this);
        ry.setLayoutManager(new LinearLayoutManager(getContext()));
        refush_view.setPtrHandler(new RecyclerViewPtrHandler(ry) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }
        });
        // Finger movement is divided by 2.2. A pull must reach 1.2 times the header height to
        // trigger a refresh, and the refreshing state lasts at least 800 ms even if data arrives
        // sooner.
        refush_view.setResistance(2.2f);
        refush_view.setRatioOfHeaderHeightToRefresh(1.2f);
        refush_view.disableWhenHorizontalMove(true);
        refush_view.setLoadingMinTime(800);
        mPresenter.initAdapter(getContext());
        // Index 1 is the state showError selects, so tapping the error view switches to state 3
        // and requests the data again.
        msv.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                mPresenter.getData(true);
            }
        });
        // show() removes the divider right away while the skeleton rows are displayed; hide() adds
        // it back.
        showDecoration(true);
        show();
    }

    private void show() {
        showDecoration(false);
        // Binds the presenter's adapter, so initAdapter must already have run; the shimmer cycles
        // every 700 ms at angle 0.
        skeletonScreen = Skeleton.bind(ry).load(R.layout.view_project_skeleton_2).adapter(mPresenter.getAdapter()).duration(700).color(R.color.shimmer_color).angle(0).show();
    }

    @Override
    protected void loadData() {
        // On the first load, the skeleton from initData is still showing; once isDataLoaded is
        // set, the skeleton is shown again before the refetch.
        if (isDataLoaded) {
            show();
        }
        mPresenter.getData(true);
    }

    @Override
    public void showLoading() {
        // Skipped while a refresh is running, so repeated calls do not start a second one; the
        // auto refresh is posted to run 150 ms later.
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
        super.hideLoading();
        if (refush_view.isRefreshing() || refush_view.isRefreshing()) {
            // Ends the header's refreshing state so that a later pull or showLoading can start a
            // new refresh.
            refush_view.refreshComplete();
        }
    }

    @Override
    public void hide() {
        // Runs 300ms later on the UI thread, so it may fire after the state change that called it.
        // It does nothing unless show() has run since the skeleton was last hidden.
        TaskScheduler.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (skeletonScreen != null) {
                    skeletonScreen.hide();
                    showDecoration(true);
                    // Clearing the field after re-adding the divider stops a second queued
                    // runnable from adding the same divider again.
                    skeletonScreen = null;
                }

            }
        }, 300);
    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        ry.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
        hide();
        // State 3 is the one the error view's click handler enters before retrying.
        msv.setViewState(3);
    }

    @Override
    public void showContent() {
        hide();
        msv.setViewState(0);
    }

    @Override
    public void showError() {
        hide();
        msv.setViewState(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(RecordClearEvent event) {
        // Only the page the user is looking at reacts, so one clear event does not call getDelete
        // on every registered page.
        if (getUserVisibleHint()) {
            // The subscription exists from initView, but mPresenter stays null until initData
            // runs.
            if (mPresenter != null) {
                mPresenter.getDelete();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showEmpty() {
        hide();
        msv.setViewState(2);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reaches this method through the handler set in initData.
        mPresenter.getData(true);
    }
}

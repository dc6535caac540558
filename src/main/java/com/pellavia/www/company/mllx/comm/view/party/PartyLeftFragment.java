/*
 * Shows a pull-to-refresh list whose rows come from a PartLeftPresenter, with a shimmer skeleton
 * over the list until the presenter reports a state. initData sets up the refresh layout, asks the
 * presenter to build the adapter, and shows the skeleton; loadData then requests data with
 * getData(true). The presenter answers through the IView callbacks. Each of the four state methods
 * switches the MultiStateView and schedules hide(), which drops the skeleton and adds the divider
 * once. Video playback through GSYVideoManager follows the fragment's pause, resume, destroy and
 * back events.
 */
package com.pellavia.www.company.mllx.comm.view.party;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BasePagerFragment;
import com.pellavia.www.company.mllx.comm.contract.party.PartLeftContract;
import com.pellavia.www.company.mllx.comm.presenter.party.PartLeftPresenter;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.refresh.RecyclerViewPtrHandler;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.FastScrollLinearLayoutManager;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.silencedut.taskscheduler.TaskScheduler;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PartyLeftFragment extends BasePagerFragment<PartLeftPresenter> implements PartLeftContract.IView {
    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.recyclerview)
    BetterRecyclerView recyclerview;
    /**
     * Created lazily by showDecoration, so the divider is added to the list only once, however
     * many times hide() runs.
     */
    private DividerDecoration decoration;
    private FastScrollLinearLayoutManager layoutManager;
    /**
     * Set by show(); hide() does nothing while it is still null.
     */
    private SkeletonScreen skeletonScreen;

    @Override
    protected void loadData() {
        // initData already shows the skeleton once; here it is bound again only when the base
        // class flag isDataLoaded is set, before the data request goes out.
        if (isDataLoaded) {
            show();
        }
        mPresenter.getData(true);
    }


    private void show() {
        // Binds the shimmer skeleton over the list, with the presenter's adapter as the one put
        // back on hide; 700 ms is the shimmer duration.
        skeletonScreen = Skeleton.bind(recyclerview)
                .adapter(mPresenter.getAdapter())
                .load(R.layout.view_news2_skeleton)
                .duration(700)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
    }

    private void hide() {
        // Waits 200 ms and runs on the UI thread before removing the skeleton, so even a very fast
        // answer leaves the shimmer up for that long.
        TaskScheduler.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (skeletonScreen != null) {
                    skeletonScreen.hide();
                    showDecoration();
                }
            }
        }, 200);

    }

    private void showDecoration() {
        if (decoration == null) {
            // Divider in news_line_color, 1 unit high, with both 16dp insets passed through
            // CyroLor.dip2px.
            decoration = new DividerDecoration(
                    ContextCompat.getColor(getContext(), R.color.news_line_color),
                    1, CyroLor.dip2px(16.0F), CyroLor.dip2px(16.0F));
            recyclerview.addItemDecoration(decoration);
        }
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_part_left, null, false);
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter must exist before the refresh handler, initAdapter and show() below use
        // it; it receives the fragment arguments.
        mPresenter = new PartLeftPresenter(this, getArguments());
        /**使用更快的LinearLayoutManager滑动到最顶端*/
        layoutManager = new FastScrollLinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        refush_view.setPtrHandler(new RecyclerViewPtrHandler(recyclerview) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }
        });
        // Drag tuning for the pull-to-refresh layout: the header moves 1/2.2 of the finger
        // distance, a refresh starts after pulling 1.2 times the header height, sideways drags do
        // not start a pull, and the indicator stays at least 800 ms.
        refush_view.setResistance(2.2f);
        refush_view.setRatioOfHeaderHeightToRefresh(1.2f);
        refush_view.disableWhenHorizontalMove(true);
        refush_view.setLoadingMinTime(800);
        mPresenter.initAdapter(getActivity(), recyclerview);
        // 1 = error state view
        multiStateView.getView(1)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switching to progress also schedules hide(), so the skeleton is removed
                        // for the retry request as well.
                        showProgress();
                        mPresenter.getData(true);
                    }
                });
        // Placed last because it reads the adapter that initAdapter has just created.
        show();
    }

    @Override
    public void onRefresh() {
        mPresenter.getData(true);
    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> mAdapter) {
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void showProgress() {
        // State 3 is the progress view; like the other three state methods, this also schedules
        // hide().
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

    @Override
    public boolean onBackPressed() {
        // When a video is in full-screen, back only leaves full-screen and is consumed here.
        if (GSYVideoManager.backFromWindowFull(getContext())) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void showLoading() {
        // Checked when called, not when the delayed task runs; the automatic pull starts 150 ms
        // later.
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
        // Completes either a user pull or one started by showLoading's autoRefresh.
        if (refush_view.isRefreshing() || refush_view.isAutoRefresh()) {
            refush_view.refreshComplete();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes shared video playback with the fragment, and releases all videos when
        // the fragment is destroyed.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}

/*
 * Shows a pull-to-refresh list of videos driven by RecordVideoPresenter, with the same refresh
 * settings, skeleton and numbered MultiStateView states as the project list. Unlike that list, it
 * has no divider, and its presenter also receives the RecyclerView. Its show-state methods switch
 * the state first and remove the skeleton 800 ms later. Pause, resume and destroy are forwarded to
 * GSYVideoManager, so playback pauses with the page and players are released when it is destroyed.
 */
package com.pellavia.www.company.mllx.comm.view.record;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BasePagerFragment;
import com.pellavia.www.company.mllx.comm.contract.record.RecordVideoContract;
import com.pellavia.www.company.mllx.comm.presenter.record.RecordVideoPresenter;
import com.pellavia.www.company.mllx.event.RecordClearEvent;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.refresh.RecyclerViewPtrHandler;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.silencedut.taskscheduler.TaskScheduler;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频
 */

public class RecordVideoFragment extends BasePagerFragment<RecordVideoPresenter> implements RecordVideoContract.IView {
    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.ry)
    BetterRecyclerView ry;
    /**
     * Set by show(); hide() hides the screen but leaves the field set, so each later hide() call
     * hides the same screen again.
     */
    private SkeletonScreen skeletonScreen;

    @Override
    protected View initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_record_video, null, false);
    }

    public static Fragment getInstance() {
        return new RecordVideoFragment();
    }


    @Override
    public void initData() {
        super.initData();
        mPresenter = new RecordVideoPresenter(this);
        ry.setLayoutManager(new LinearLayoutManager(getContext()));
        refush_view.setPtrHandler(new RecyclerViewPtrHandler(ry) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }
        });
        refush_view.setResistance(2.2f);
        refush_view.setRatioOfHeaderHeightToRefresh(1.2f);
        refush_view.disableWhenHorizontalMove(true);
        refush_view.setLoadingMinTime(800);
        // The presenter receives the hosting Activity and the list itself, and must have built its
        // adapter before show() binds the skeleton below.
        mPresenter.initAdapter(getActivity(), ry);
        // Index 1 is the state showError selects, so tapping the error view switches to state 3
        // and refetches.
        msv.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                mPresenter.getData(true);
            }
        });
        show();
    }

    // 视屏释放逻辑
    @Override
    public void onPause() {
        super.onPause();
        // Full screen is left before pausing, so a video that was expanded does not stay in the
        // window while the fragment is paused.
        GSYVideoManager.backFromWindowFull(getContext());
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes playback paused in onPause.
        GSYVideoManager.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(RecordClearEvent event) {
        if (getUserVisibleHint()) {
            // mPresenter stays null until initData runs, but the subscription is active from
            // initView.
            if (mPresenter != null) {
                mPresenter.getDelete();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player GSYVideoManager manages, not only the ones in this list.
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    private void show() {
        // Uses the presenter's adapter, so initAdapter must have run first; the shimmer cycles
        // every 700 ms at angle 0.
        skeletonScreen = Skeleton.bind(ry)
                .load(R.layout.view_video_skeleton)
                .adapter(mPresenter.getAdapter())
                .duration(700)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
    }

    @Override
    protected void loadData() {
        // When isDataLoaded is set, the skeleton is shown again before data is refetched.
        if (isDataLoaded) {
            show();
        }
        mPresenter.getData(true);
    }

    @Override
    public void hide() {
        // Fires 800 ms later on the UI thread; the null check covers a hide() that comes before
        // show() has bound a skeleton.
        TaskScheduler.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (skeletonScreen != null)
                    skeletonScreen.hide();
            }
        }, 800);
    }

    @Override
    public void showLoading() {
        // Skipped while already refreshing; otherwise the auto refresh runs 150 ms later.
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
            // Ends the refreshing state so that the next pull or showLoading can start another
            // refresh.
            refush_view.refreshComplete();
        }
    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        ry.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
        // The state changes at once, and the skeleton is removed afterwards by hide()'s delayed
        // runnable.
        msv.setViewState(3);
        hide();
    }

    @Override
    public void showContent() {
        msv.setViewState(0);
        hide();
    }

    @Override
    public void showError() {
        msv.setViewState(1);
        hide();
    }

    @Override
    public void onRefresh() {
        // Reached from pull-to-refresh through the handler set in initData.
        mPresenter.getData(true);
    }

    @Override
    public void showEmpty() {
        msv.setViewState(2);
        hide();
    }
}

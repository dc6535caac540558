/*
 * Shows collected videos in a pull-to-refresh list with a skeleton placeholder and a multi-state
 * container, as the view side of VideoCollectionPresenter. initData creates the presenter, sets up
 * the refresh header and the retry view, lets the presenter build the adapter and then shows the
 * skeleton. loadData, a pull and a retry each call the presenter's getData(true). The state
 * methods showContent, showError, showEmpty and showProgress also schedule the skeleton to hide.
 * The fragment listens on EventBus between initView and onDestroy, and it pauses, resumes and
 * releases GSY video playback along with its own lifecycle.
 */
package com.pellavia.www.company.mllx.comm.view.mine;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseFragment;
import com.pellavia.www.company.mllx.base.BasePagerFragment;
import com.pellavia.www.company.mllx.comm.contract.mine.VideoCollectionContract;
import com.pellavia.www.company.mllx.comm.presenter.mine.VideoCollectionPresenter;
import com.pellavia.www.company.mllx.event.CollectionClearEvent;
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

public class VideoCollectionFragment extends BasePagerFragment<VideoCollectionPresenter> implements VideoCollectionContract.IView {

    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;

    @BindView(R.id.msv)
    MultiStateView msv;

    @BindView(R.id.ry)
    BetterRecyclerView ry;

    /**
     * Null until show runs. hide checks it because a state change can arrive before any skeleton
     * exists.
     */
    private SkeletonScreen skeletonScreen ;

    public static BaseFragment getInstance(){
        return new VideoCollectionFragment();
    }

    @Override
    protected View initView() {
        // Registration here is paired with unregistration in onDestroy. EventBus throws if the
        // same instance registers twice, so initView must not run again without an onDestroy in
        // between.
        EventBus.getDefault().register(this);
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_video_collection,null,false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(CollectionClearEvent event){
        // Only the instance the user currently sees reacts, so hidden instances ignore the event.
        // The null check covers an event that arrives before initData has created the presenter.
        if (getUserVisibleHint() && mPresenter!=null)
            mPresenter.getDelete();
    }

    /**
     * 骨架屏
     */
    private void show(){
            // Covers ry with placeholder rows from view_video_skeleton and keeps the presenter's
            // adapter to restore on hide. It reads mPresenter.getAdapter(), so initAdapter must
            // have run first.
            skeletonScreen = Skeleton.bind(ry)
                    .load(R.layout.view_video_skeleton)
                    .adapter(mPresenter.getAdapter())
                    .duration(700)
                    .color(R.color.shimmer_color)
                    .angle(0).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every GSY player so playback does not continue after the page is gone.
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadData() {
        // When isDataLoaded is already true, the skeleton is shown again before reloading.
        // initData shows it for the first load.
        if (isDataLoaded)
            show();
        mPresenter.getData(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaves full-screen playback before pausing, so a full-screen player is not left over the
        // paused screen.
        GSYVideoManager.backFromWindowFull(getContext());
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void hide() {
        // Hides the skeleton 300 ms after a state switch, on the UI thread where its views must be
        // touched.
        TaskScheduler.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (skeletonScreen!=null)
                    skeletonScreen.hide();
            }
        },300L);
    }

    @Override
    public void initData() {
        super.initData();

        // The presenter is created here, so code that runs earlier, including the EventBus
        // registration in initView, can see a null mPresenter.
        mPresenter = new VideoCollectionPresenter(this);
        ry.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pulling the header down calls onRefresh, which reloads through the presenter.
        refush_view.setPtrHandler(new RecyclerViewPtrHandler(ry) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                VideoCollectionFragment.this.onRefresh();
            }
        });
        // Resistance 2.2 makes the header move less than the finger. A pull past 1.2 times the
        // header height triggers a refresh, and the header stays for at least 800 ms.
        refush_view.setResistance(2.2f);
        refush_view.setRatioOfHeaderHeightToRefresh(1.2f);
        refush_view.disableWhenHorizontalMove(true);
        refush_view.setLoadingMinTime(800);
        // Must run before the show call below, which reads the adapter built here.
        mPresenter.initAdapter(getActivity(),ry);

        // The view for state 1, which showError selects, acts as a retry button: a tap switches to
        // the progress state and reloads.
        msv.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                mPresenter.getData(true);
            }
        });

        show();
    }

    @Override
    public void showLoading() {
        if (!refush_view.isRefreshing()) {
            // The auto-refresh is deferred by 150 ms and skipped while a refresh is already
            // running, so a pull the user started is not triggered a second time.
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
        // The header is completed only while a refresh is showing; otherwise nothing is done to
        // it.
        if (refush_view.isRefreshing() || refush_view.isAutoRefresh()){
            refush_view.refreshComplete();
        }
    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        ry.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
        // Each state switch also schedules the skeleton to hide, so whichever result arrives first
        // removes it.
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
    public void showEmpty() {
        msv.setViewState(2);
         hide();
    }

    @Override
    public void onRefresh() {
        mPresenter.getData(true);
    }

}

/*
 * Shows one page of history records as a pull-to-refresh list with a skeleton placeholder, divider
 * lines and inline video playback. initData builds a RecordNewsPresenter, configures the list and
 * refresh frame, has the presenter set up the adapter, and then shows the skeleton. Loading and
 * pulling both call getData(true), and every state change on the multi-state container also calls
 * hide, which removes the skeleton after a delay. The fragment registers on EventBus when its view
 * is created and unregisters in onDestroy. A RecordClearEvent makes the page ask the presenter to
 * delete records, and video playback follows the fragment's pause, resume and destroy.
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
import com.pellavia.www.company.mllx.comm.contract.record.RecordNewsContract;
import com.pellavia.www.company.mllx.comm.presenter.record.RecordNewsPresenter;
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

public class RecordNewsFragment extends BasePagerFragment<RecordNewsPresenter>
        implements RecordNewsContract.IView {


    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.ry)
    BetterRecyclerView ry;

    private SkeletonScreen skeletonScreen;

    private DividerDecoration decoration;

    @Override
    protected View initView() {
        // This registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_record_news, null, false);
    }

    public static Fragment getInstance() {
        RecordNewsFragment fragment = new RecordNewsFragment();
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Full-screen playback is exited first, then the current video is paused so it does not
        // keep playing while the fragment is paused.
        GSYVideoManager.backFromWindowFull(getContext());
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }


    //清空全部历史记录（仅当前可见页）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(RecordClearEvent event) {
        // Every subscribed page receives the event; the null check covers a page whose initData
        // has not yet created the presenter.
        if (getUserVisibleHint() && mPresenter != null) {
            mPresenter.getDelete();
        }
    }


    private void show() {
        // Reads the presenter's adapter, so it must run after initAdapter. It overlays ry with the
        // view_news2_skeleton placeholder and a 700 ms shimmer at angle 0 until hide runs.
        skeletonScreen = Skeleton.bind(ry)
                .load(R.layout.view_news2_skeleton)
                .adapter(mPresenter.getAdapter())
                .duration(700)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
    }

    @Override
    public void showDecoration() {
        // The null check keeps repeated calls from stacking duplicate dividers. The divider is a
        // 1-pixel line with 16 dp insets, converted to pixels, on both sides.
        if (decoration == null) {
            decoration = new DividerDecoration(ContextCompat.getColor(getContext(), R.color.news_line_color), 1, CyroLor.dip2px(16.0f), CyroLor.dip2px(16.0f));
            ry.addItemDecoration(decoration);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video player when the fragment is destroyed, then stops receiving clear
        // events.
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter must exist before initAdapter, the retry listener and show use it below.
        mPresenter = new RecordNewsPresenter(this);
        ry.setLayoutManager(new LinearLayoutManager(getContext()));


        refush_view.setPtrHandler(new RecyclerViewPtrHandler(ry) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                RecordNewsFragment.this.onRefresh();
            }
        });
        // A resistance of 2.2 makes the header move less than the finger. A ratio of 1.2 means the
        // pull must reach 1.2 times the header height to start a refresh. Horizontal moves are
        // ignored so pager swipes are not taken as pulls. The header stays at least 800 ms once
        // loading begins.
        refush_view.setResistance(2.2f);
        refush_view.setRatioOfHeaderHeightToRefresh(1.2f);
        refush_view.disableWhenHorizontalMove(true);
        refush_view.setLoadingMinTime(800);



        // Must precede show(), which reads getAdapter().
        mPresenter.initAdapter(getActivity(), ry);
        //加载失败，重新加载
        msv.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                mPresenter.getData(true);
            }
        });
        show();
    }


    @Override
    protected void loadData() {
        // The skeleton is shown again only when isDataLoaded is set; the request is made either
        // way.
        if (isDataLoaded)
            show();
        mPresenter.getData(true);

    }

    @Override
    public void hide() {
        // Hides the skeleton 300 ms later on the UI thread; the null check covers a call made
        // before show has run.
        TaskScheduler.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (skeletonScreen != null)
                    skeletonScreen.hide();
            }
        }, 300);
    }

    @Override
    public void showLoading() {
        // Skips scheduling another automatic refresh while one is already running; otherwise the
        // start is posted 150 ms later.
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
        // The base class's hiding runs first, then a running refresh is completed.
        super.hideLoading();
        if (refush_view.isRefreshing() || refush_view.isRefreshing()) {
            refush_view.refreshComplete();
        }
    }


    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        ry.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
        // Each state method also calls hide so the skeleton does not stay over the progress,
        // content, error or empty view.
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
        // Requests fresh data without switching to the progress state, since the pull header
        // already shows activity.
        mPresenter.getData(true);
    }


}

/*
 * Shows one page of search results in a pull-to-refresh list whose data and adapter live in
 * SearchFPresenter. The page type from the arguments picks the skeleton placeholder shown while
 * loading and decides whether row dividers are added. Loading always goes through getData(true),
 * started from loadData, the pull handler or the error view's retry. Each of showContent,
 * showError, showEmpty and showProgress switches the state view and hides the skeleton 200 ms
 * later. Video playback is paused, resumed and released with the fragment's lifecycle.
 */
package com.pellavia.www.company.mllx.comm.view.search;

import android.os.Bundle;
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
import com.pellavia.www.company.mllx.base.BaseFragment;
import com.pellavia.www.company.mllx.base.BasePagerFragment;
import com.pellavia.www.company.mllx.comm.contract.search.SearchFContract;
import com.pellavia.www.company.mllx.comm.presenter.search.SearchFPresenter;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.refresh.RecyclerViewPtrHandler;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.FastScrollLinearLayoutManager;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.silencedut.taskscheduler.TaskScheduler;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SearchFragment extends BasePagerFragment<SearchFPresenter> implements SearchFContract.IView {
    /**
     * Page type from the TYPE argument; 2 and 1 select their own skeletons and any other value the
     * project skeleton.
     */
    private int type;

    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    @BindView(R.id.recyclerview)
    BetterRecyclerView recyclerview;

    private DividerDecoration decoration;
    private FastScrollLinearLayoutManager layoutManager;

    private SkeletonScreen skeletonScreen;

    /**
     * Only TYPE is read by this class; the DATA string travels on to the presenter with the whole
     * bundle in initData.
     */
    public static BaseFragment getInstance(int type, String data) {
        SearchFragment searchFragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("DATA", data);
        bundle.putInt("TYPE", type);
        searchFragment.setArguments(bundle);
        return searchFragment;
    }

    @Override
    protected void loadData() {
        // On a repeat load the skeleton is put back over the list before fetching again.
        if (isDataLoaded) show();
        mPresenter.getData(true);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_news_list, null, false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Read before show() runs below, because the skeleton layout depends on it; a missing TYPE
        // falls back to 1, the view_news2_skeleton layout.
        type = getArguments().getInt("TYPE", 1);
        // Created before initAdapter and show(), both of which use the presenter.
        mPresenter = new SearchFPresenter(this, getArguments());
        layoutManager = new FastScrollLinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        refush_view.setPtrHandler(new RecyclerViewPtrHandler(recyclerview) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                SearchFragment.this.onRefresh();
            }
        });
        // With resistance 2.2 a 220 px drag moves the header about 100 px; a pull past 1.2 header
        // heights starts a refresh, and the header then stays at least 800 ms.
        refush_view.setResistance(2.2f);
        refush_view.setRatioOfHeaderHeightToRefresh(1.2f);
        // Horizontal drags never start a pull, leaving sideways swipes to other views.
        refush_view.disableWhenHorizontalMove(true);
        refush_view.setLoadingMinTime(800);
        mPresenter.initAdapter(getActivity(), recyclerview);

        // retry from the error view
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                mPresenter.getData(true);
            }
        });
        show();
    }

    private void show() {
        int skeletonId;
        if (type == 2) {
            skeletonId = R.layout.view_video_skeleton;
        } else if (type == 1) {
            skeletonId = R.layout.view_news2_skeleton;
        } else {
            skeletonId = R.layout.view_project_skeleton_2;
        }
        // Each call builds a new skeleton over the presenter's adapter and replaces the stored
        // screen; 700 ms is the shimmer duration.
        skeletonScreen = Skeleton.bind(recyclerview)
                .adapter(mPresenter.getAdapter())
                .load(skeletonId)
                .duration(700)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
    }

    private void hide() {
        // The null check covers a hide that arrives before any skeleton was shown.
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
        // Type 2 pages get no dividers; others get one 1-pixel divider with 16 dp insets, added
        // only once, since every hide calls this and would otherwise stack dividers.
        if (type == 2) return;
        if (decoration == null) {
            decoration =
                    new DividerDecoration(ContextCompat.getColor(getContext(), R.color.news_line_color), 1, CyroLor.dip2px(16), CyroLor.dip2px(16));
            recyclerview.addItemDecoration(decoration);
        }
    }

    @Override
    public void showLoading() {
        if (!refush_view.isRefreshing()) {
            // Starts the header refresh 150 ms later, and only when no refresh is already running.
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
        // Both flags are checked so a refresh started through autoRefresh is ended as well.
        if (refush_view.isRefreshing() || refush_view.isAutoRefresh()) {
            refush_view.refreshComplete();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A full-screen video is first returned to its window, then the player is paused.
        GSYVideoManager.backFromWindowFull(getContext());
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

    @Override
    public void onRefresh() {
        mPresenter.getData(true);
    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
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
        // A full-screen video consumes the back press by returning to its window; otherwise the
        // base class decides.
        if (GSYVideoManager.backFromWindowFull(getContext())) {
            return true;
        }
        return super.onBackPressed();
    }
}

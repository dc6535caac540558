/*
 * Pager fragment that lists news items for one id, with pull-to-refresh and video playback.
 * getInstance stores the id in the arguments. initData then reads it, builds NewsPresenter, sets
 * up the list and refresh layout, and lets the presenter attach its adapter via setAdapter.
 * loadData and a pull both call getData(true), while showLoading and hideLoading open and close
 * the refresh header. The lifecycle and back callbacks forward to GSYVideoManager, so playback
 * pauses, resumes and is released along with the fragment.
 */
package com.pellavia.www.company.mllx.comm.view.politics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.news2.News2ListAdapter;
import com.pellavia.www.company.mllx.base.BasePagerFragment;
import com.pellavia.www.company.mllx.comm.contract.politics.NewsContract;
import com.pellavia.www.company.mllx.comm.presenter.politics.NewsPresenter;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.refresh.RecyclerViewPtrHandler;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class NewsFragment extends BasePagerFragment<NewsPresenter> implements NewsContract.IView {

    @BindView(R.id.ry)
    BetterRecyclerView ry;
    @BindView(R.id.msv)
    MultiStateView multiStateView;
    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;

    /**
     * Create the fragment here or give it an "id" argument some other way. initData calls
     * getArguments().getInt, and a fragment without arguments throws there.
     */
    public static Fragment getInstance(int id) {
        Fragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView() {
        // Inflated with no parent, so this call does not apply the root's layout params from the
        // XML.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_details_news, null, false);
    }

    @Override
    protected void loadData() {
        // Uses mPresenter, so initData must already have created it.
        showProgress();
        mPresenter.getData(true);
    }

    @Override
    protected void initData() {
        int id = getArguments().getInt("id");
        mPresenter = new NewsPresenter(this, id);
        ry.setLayoutManager(new LinearLayoutManager(getContext()));
        // A pull past the threshold calls onRefresh, the same path that autoRefresh takes.
        refush_view.setPtrHandler(new RecyclerViewPtrHandler(ry) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                NewsFragment.this.onRefresh();
            }
        });
        // A resistance of 2.2 makes the header move slower than the finger. The pull must reach
        // 1.2 times the header height to trigger a refresh.
        refush_view.setResistance(2.2f);
        refush_view.setRatioOfHeaderHeightToRefresh(1.2f);
        // Keeps horizontal swipes from starting a pull, so paging sideways is not taken as a
        // refresh.
        refush_view.disableWhenHorizontalMove(true);
        // The header stays open at least 800 ms while loading and takes 1000 ms to close. With
        // pull-to-refresh on, the refresh starts as soon as the threshold is reached rather than
        // on release.
        refush_view.setLoadingMinTime(800);
        refush_view.setDurationToCloseHeader(1000);
        refush_view.setPullToRefresh(true);
        mPresenter.initAdapter(getActivity(), ry);
        // state 1 is the error view: tapping it retries
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        // The divider is 1 pixel high, inset 20 pixels on the left and the right.
        ry.addItemDecoration(new DividerDecoration(ContextCompat.getColor(getContext(), R.color.system_view_color), 1, 20, 20));
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Does nothing when a refresh is already showing. Otherwise, after 150 ms, autoRefresh
        // opens the header and runs onRefreshBegin, which calls onRefresh.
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
        // refreshComplete closes the header once loading ends.
        if (refush_view.isRefreshing() || refush_view.isRefreshing())
            refush_view.refreshComplete();
    }


    @Override
    public boolean onBackPressed() {
        // If a video is in full screen, back leaves full screen and is consumed here instead of
        // going on to the default handling.
        if (GSYVideoManager.backFromWindowFull(getContext())) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The video manager is a single shared instance, so playback follows this fragment's
        // pause, resume and destroy.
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

    /**
     * Set adapter.
     *
     * @param mAdapter the m adapter
     */
    @Override
    public void setAdapter(News2ListAdapter mAdapter) {
        ry.setAdapter(mAdapter);
    }

    /**
     * 查看进度
     */
    @Override
    public void showProgress() {
        multiStateView.setViewState(3);
    }

    /**
     * 显示内容
     */
    @Override
    public void showContent() {
        multiStateView.setViewState(0);
    }

    /**
     * 显示错误
     */
    @Override
    public void showError() {
        multiStateView.setViewState(1);
    }

    /**
     * 显示空
     */
    @Override
    public void showEmpty() {
        multiStateView.setViewState(2);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Reached both from a manual pull and from the autoRefresh started by showLoading.
        mPresenter.getData(true);
    }
}

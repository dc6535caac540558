/*
 * Shows one column as a vertical pull-to-refresh list, a horizontal strip and a video player that
 * can be hidden, with NewsTvPresenter supplying all data. initData builds the presenter from the
 * Column2Entity that getInstance parcelled, sets up both lists and has the presenter create the
 * adapters, which arrive through setAdapter. loadData switches to the progress state and requests
 * data, and swipe refresh sends the same request without that state. setUp, showTv, start and the
 * show* state methods are what NewsTvContract.IView exposes to the presenter.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseFragment;
import com.pellavia.www.company.mllx.base.BasePagerFragment;
import com.pellavia.www.company.mllx.comm.contract.NewsTvContract;
import com.pellavia.www.company.mllx.comm.presenter.NewsTvPresenter;
import com.pellavia.www.company.mllx.db.model.Column2Entity;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.FastScrollLinearLayoutManager;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.melnefen.videoplayer.SampleVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class NewsTvFragment extends BasePagerFragment<NewsTvPresenter> implements NewsTvContract.IView {

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.list_recyclerview)
    EasyRecyclerView list_recyclerview;
    @BindView(R.id.ganshi_videoview_vv2)
    SampleVideoPlayer ganshi_videoview_vv2;
    @BindView(R.id.ganshi_ll)
    LinearLayout ganshi_ll;
    @BindView(R.id.recyclerview)
    BetterRecyclerView recyclerview;

    /**
     * The column is stored under "DATA", and initData reads it back under the same key, so both
     * places must agree.
     */
    public static BaseFragment getInstance(Column2Entity tColumn) {
        final NewsTvFragment fragment = new NewsTvFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", tColumn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView() {
        // Inflating with a null parent means the root's layout params are not applied at this
        // point.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_news_tv, null, false);
    }

    @Override
    protected void loadData() {
        showProgress();
        mPresenter.getData(true);
    }

    @Override
    protected void initData() {

        // The presenter must exist before the rest of this method. getArguments() holds the column
        // only when the fragment came from getInstance.
        mPresenter = new NewsTvPresenter(this, getArguments().<Column2Entity>getParcelable("DATA"));
        list_recyclerview.setLayoutManager(new FastScrollLinearLayoutManager(getContext()));
        list_recyclerview.setRefreshingColorResources(R.color.colorPrimary);
        list_recyclerview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes through the fragment's own onRefresh, so both refresh paths
                // share one request.
                NewsTvFragment.this.onRefresh();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Puts a 12 dp gap, converted to pixels, between strip items. With edge padding off, there
        // is no gap before the first item or after the last.
        SpaceDecoration itemDecoration = new SpaceDecoration(CyroLor.dip2px(12));
        itemDecoration.setPaddingEdgeSide(false);
        recyclerview.addItemDecoration(itemDecoration);
        // The adapters created here are the ones expected back through setAdapter.
        mPresenter.initAdapter(getContext());
        // View 1 is the one showError displays, so tapping it retries through loadData, progress
        // state included.
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsTvFragment.this.loadData();
            }
        });
        // Sets a placeholder cover for the player before any video has been set up.
        ganshi_videoview_vv2.loadCoverImage(R.drawable.default_pic_of_video);
    }

    @Override
    public void setUp(String url, String path) {
        ganshi_videoview_vv2.setUp(url, false, path);
    }

    @Override
    public void showTv(boolean is) {
        // GONE removes the player block from the layout, so the list takes its space.
        ganshi_ll.setVisibility(is ? View.VISIBLE : View.GONE);
    }

    @Override
    public void start() {
        ganshi_videoview_vv2.startPlayLogic();
    }

    @Override
    public void showLoading() {
        // The spinner is only scheduled when it is not already showing. The 150 ms post lets it
        // start after the current layout pass.
        if (!list_recyclerview.getSwipeToRefresh().isRefreshing()) {
            list_recyclerview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    list_recyclerview.setRefreshing(true);
                }
            }, 150);
        }
    }

    @Override
    public void hideLoading() {
        if (list_recyclerview.getSwipeToRefresh().isRefreshing()) {
            list_recyclerview.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Unlike loadData, this does not switch to the progress state, so the list stays visible
        // under the swipe spinner.
        mPresenter.getData(true);
    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter, RecyclerArrayAdapter<?> adapter2) {
        // The first adapter feeds the vertical list and the second feeds the horizontal strip.
        this.list_recyclerview.setAdapter(adapter);
        this.recyclerview.setAdapter(adapter2);
    }

    @Override
    public void showProgress() {
        // The states used here are 0 content, 1 error, 2 empty and 3 progress.
        multiStateView.setViewState(3);
    }

    @Override
    public void showContent() {
        multiStateView.setViewState(0);
    }

    @Override
    public void showError() {
        multiStateView.setViewState(1);
    }

    @Override
    public void showEmpty() {
        multiStateView.setViewState(2);
    }

    @Override
    public boolean onBackPressed() {
        // If the player is in full-window mode, back only leaves that mode and is consumed.
        // Otherwise the base class handles it.
        if (GSYVideoManager.backFromWindowFull(getContext())) {
            return true;
        }
        return super.onBackPressed();
    }
}

/*
 * Shows the user's saved news items as a paged list, with a shimmering placeholder,
 * pull-to-refresh and a multi-state frame for loading, content, empty and error. initData builds
 * the presenter and adapter and starts the placeholder. loadData and onRefresh ask the presenter
 * for a fresh first page. The presenter answers through the show methods, and each of those hides
 * the placeholder. A CollectionClearEvent posted on EventBus triggers a delete, but only on the
 * page the user can see. The shared video player is paused, resumed and released along with the
 * fragment's lifecycle.
 */
package com.pellavia.www.company.mllx.comm.view.mine;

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
import com.pellavia.www.company.mllx.comm.contract.mine.NewsCollectionContract;
import com.pellavia.www.company.mllx.comm.presenter.mine.NewsCollectionPresenter;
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

public class NewsCollectionFragment extends BasePagerFragment<NewsCollectionPresenter> implements NewsCollectionContract.IView {


    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.ry)
    BetterRecyclerView ry;
    /**
     * The placeholder currently over ry; it stays null until show() first runs, which is why
     * hide() checks for null.
     */
    private SkeletonScreen skeletonScreen;

    @Override
    protected View initView() {
        // Registration happens here, and the matching unregister is in onDestroy. Without it,
        // onMainEvent would never receive CollectionClearEvent.
        EventBus.getDefault().register(this);
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_news_collction, null, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(CollectionClearEvent event) {
        // Several pages can be subscribed at once, so the visibility check makes only the page on
        // screen act. The null check covers an event that arrives before initData has created the
        // presenter.
        if (getUserVisibleHint() && mPresenter != null){
            mPresenter.getDelete();
        }
    }

    public static Fragment getInstance() {
        return new NewsCollectionFragment();
    }


    private void show() {
        // Wraps ry with a placeholder layout and a 700 ms shimmer. It uses the presenter's
        // adapter, so it must not run before initAdapter; the content adapter comes back when
        // hide() calls skeletonScreen.hide().
        skeletonScreen = Skeleton.bind(ry)
                .load(R.layout.view_news2_skeleton)
                .adapter(mPresenter.getAdapter())
                .duration(700)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
    }


    @Override
    public void initData() {
        super.initData();

        // The presenter is created here and not in a constructor, so loadData, onRefresh and the
        // retry click all depend on initData having run first.
        mPresenter = new NewsCollectionPresenter(this);
        ry.setLayoutManager(new LinearLayoutManager(getContext()));
        // A pull gesture reloads the first page through the same path as onRefresh.
        refush_view.setPtrHandler(new RecyclerViewPtrHandler(ry) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                NewsCollectionFragment.this.onRefresh();
            }
        });
        refush_view.setResistance(3.0F);
        refush_view.setRatioOfHeaderHeightToRefresh(1.2F);
        refush_view.disableWhenHorizontalMove(true);
        refush_view.setLoadingMinTime(800);
        mPresenter.initAdapter(getActivity(), ry);
        // Index 1 is the same state that showError sets, so tapping the error view shows progress
        // and requests the first page again.
        msv.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                mPresenter.getData(true);
            }
        });
        // Runs after initAdapter, because the placeholder is built around mPresenter.getAdapter().
        show();

    }

    @Override
    protected void loadData() {
        // Once data has loaded, the placeholder is shown again over the old list before the fresh
        // request.
        if (isDataLoaded){
            show();
        }
        mPresenter.getData(true);
    }

    @Override
    public void showLoading() {
        if (!refush_view.isRefreshing()) {
            // The refresh starts 150 ms later rather than at once; the isRefreshing check keeps a
            // second automatic refresh from starting on top of one already running.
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
            refush_view.refreshComplete();
        }
    }


    @Override
    public void hide() {
        // The 300 ms delay leaves the placeholder up briefly after the state changes. Each show
        // method calls this, so several calls can be queued, and hiding twice is guarded only by
        // the null check.
        TaskScheduler.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (skeletonScreen != null){
                    skeletonScreen.hide();
                }
            }
        },300);

    }

    @Override
    public boolean onBackPressed() {
        // If the video is full screen, the back press leaves full screen and is consumed, so the
        // fragment stays open.
        if (GSYVideoManager.backFromWindowFull(this.getContext())) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Full screen is left before pausing, so the video does not stay full screen while the
        // page is away.
        GSYVideoManager.backFromWindowFull(this.getContext());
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
        // Pairs with the register call in initView so the bus holds no reference to this fragment
        // after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        ry.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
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

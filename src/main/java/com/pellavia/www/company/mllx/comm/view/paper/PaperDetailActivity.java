/*
 * Article detail screen that renders presenter-built HTML in the AgentWeb web view inside the
 * container. It is opened with a content id and a paper id in the intent. The presenter, built
 * from that intent, loads the data and calls back with the HTML, the title, or the error or empty
 * state. A skeleton covers the page from initData until 500 ms after the web page finishes.
 * Network images stay blocked from each page start until that page finishes. Login, update and
 * logout events re-check the collect state. The video player is paused, resumed and released with
 * the activity.
 */
package com.pellavia.www.company.mllx.comm.view.paper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseWebActivity;
import com.pellavia.www.company.mllx.comm.contract.paper.PaperDetailContract;
import com.pellavia.www.company.mllx.comm.presenter.paper.PaperDetailPresenter;
import com.pellavia.www.company.mllx.event.PageLoadingEvent;
import com.pellavia.www.company.mllx.event.UserEvent;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.silencedut.taskscheduler.TaskScheduler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaperDetailActivity extends BaseWebActivity<PaperDetailPresenter> implements PaperDetailContract.IView {


    @BindView(R.id.menu_img)
    ImageView menu_img;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.show)
    FrameLayout show;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private SkeletonScreen skeletonScreen;

    /**
     * The content id goes under "ID" and the paper id under "DATA", both as int extras.
     */
    public static void startActivity(Context context, int contentid, int id) {
        Intent intent = new Intent(context, PaperDetailActivity.class);
        intent.putExtra("ID", contentid);
        intent.putExtra("DATA", id);
        context.startActivity(intent);
    }

    /**
     * Both the back and menu views are wired to this method through the generated binding's
     * debouncing listener.
     */
    @OnClick({R.id.back_img, R.id.menu_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.menu_img:
                mPresenter.showSharePopup(this);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageEvent(PageLoadingEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Logout, login and update all re-check the collect state, and other states are ignored.
        if (event.getState() == UserEvent.UserState.LOGOUT) {
            mPresenter.isCollect();
        } else if (event.getState() == UserEvent.UserState.UPDATE || event.getState() == UserEvent.UserState.LOGIN) {
            mPresenter.isCollect();
        }
    }

    @Override
    protected boolean isProgress() {
        return false;
    }

    @Override
    public void initPresenter() {
        // The presenter gets the launching intent, so the extras set in startActivity reach it.
        mPresenter = new PaperDetailPresenter(this, getIntent());
    }

    @Override
    public void initView() {
        // The guard avoids registering twice with the EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        menu_img.setVisibility(View.VISIBLE);
        menu_img.setImageResource(R.drawable.ic_paper_more);

        // Tapping view 1 of the multi-state view sets state 3 and loads the data again.
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiStateView.setViewState(3);
                mPresenter.loadData();
            }
        });

        // Network images stay blocked until onPageFinished lifts the block.
        mAgentWeb.getAgentWebSettings().getWebSettings().setBlockNetworkImage(true);
    }

    @Override
    public void initData() {
        // The skeleton must be up before loading starts, so showContent has something to hide.
        showProgress();
        mPresenter.loadData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // All videos are released and the EventBus registration dropped after the base class is
        // destroyed.
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected ViewGroup getAgentWebParent() {
        // The web view is placed inside the container frame.
        return findViewById(R.id.container);
    }

    @Override
    protected void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Blocks images again at each page start, so every navigation repeats the block, then
        // unblock cycle.
        mAgentWeb.getAgentWebSettings().getWebSettings().setBlockNetworkImage(true);
    }

    @Override
    protected void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Content is shown first, then network images are allowed to load.
        showContent();
        mAgentWeb.getAgentWebSettings().getWebSettings().setBlockNetworkImage(false);
    }

    @Override
    public void showProgress() {
        // The skeleton covers the show frame with a 1000 ms shimmer, and its reference is kept for
        // showContent.
        skeletonScreen = Skeleton.bind(show)
                .load(R.layout.view_manuscript_skeleton)
                .duration(1000)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
    }

    @Override
    public void showContent() {
        // Switches to state 0 at once, and the skeleton stays another 500 ms before hiding on the
        // UI thread.
        multiStateView.setViewState(0);
        TaskScheduler.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (skeletonScreen != null) {
                    skeletonScreen.hide();
                }
            }
        }, 500);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the presenter and the video player together with the activity.
        mPresenter.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The presenter hears about a restart only, not about every resume.
        mPresenter.onRestart();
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
    public void loadDataWithBaseURL(String html) {
        mAgentWeb.getUrlLoader().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    @Override
    public void setPaperTitle(String title) {
        // A null or empty title keeps whatever the title view already shows.
        if (!TextUtils.isEmpty(title)) {
            title_tv.setText(title);
        }
    }

    @Override
    public boolean isScroll() {
        // True once the web view has scrolled away from the top, because scroll position 0 means
        // the top.
        return mAgentWeb.getWebCreator().getWebView().getScrollY() != 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_detail;
    }
}

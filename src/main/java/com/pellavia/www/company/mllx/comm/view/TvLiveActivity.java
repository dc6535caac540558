/*
 * Plays a live stream in a GSY-based video player above a list. The presenter is built from the
 * launch intent (ID and TYPE extras). It supplies the list adapter through setAdapter and the
 * stream through setUp and startPlay. The player stays disabled until setUp runs. Activity pause,
 * resume and destroy are passed on to GSYVideoManager, and back first leaves window fullscreen.
 * The MultiStateView switches among content (0), error (1), empty (2) and progress (3), and
 * tapping the error view retries initData.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolor.CyroLor;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.TvLiveContract;
import com.pellavia.www.company.mllx.comm.presenter.TvLivePresenter;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.melnefen.videoplayer.SampleVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class TvLiveActivity extends BaseActivity<TvLivePresenter> implements TvLiveContract.IView {
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.tv_live_video)
    SampleVideoPlayer tv_live_video;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.recycler_view)
    BetterRecyclerView recyclerview;

    @OnClick(R.id.back_img)
    public void onClick(View view) {
        onBackPressed();
    }

    /**
     * 跳转页面接口
     *
     * @param context
     * @param type
     * @param id
     */
    public static void startActivity(Context context, String type, String id) {
        Intent intent = new Intent(context, TvLiveActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }

    @Override
    public void initWindows() {
        // Hides the status bar and makes the bars transparent, so the player can sit under
        // top_view.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .navigationBarColor(R.color.night_white)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .transparentBar()
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initPresenter() {
        mPresenter = new TvLivePresenter(this, getIntent());
    }

    @Override
    public void initView() {
        tv_live_video.setAutoFullWithSize(true);  //是否竖屏的时候全屏
        tv_live_video.setReleaseWhenLossAudio(false); //切换后台播放
        tv_live_video.setShowFullAnimation(false);  //关闭过渡动画
        tv_live_video.setIsTouchWiget(false);    //是否响应手势操作进度
        tv_live_video.setShowTopView(false);    // 是否显示顶部
        // Retrying goes through initData, so it shows progress again before the presenter reloads.
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Leaves 16 dp between items, with no padding before the first item or along the side
        // edges.
        SpaceDecoration spaceDecoration = new SpaceDecoration(CyroLor.dip2px(16));
        spaceDecoration.setPaddingStart(false);
        spaceDecoration.setPaddingEdgeSide(false);
        recyclerview.addItemDecoration(spaceDecoration);
        mPresenter.initAdapter(this);
        tv_live_video.loadCoverImage(R.drawable.default_pic_of_video);
        tv_live_video.getBackButton().setVisibility(View.GONE);
        // Disabled until setUp supplies a stream, which re-enables it.
        tv_live_video.setEnabled(false);
    }

    @Override
    public void initData() {
        showProgress();
        mPresenter.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tv_live;
    }

    @Override
    public void onBackPressed() {
        // When the player is in window fullscreen, back only leaves fullscreen and the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player GSYVideoManager holds once the activity is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void setUp(String url, String title) {
        tv_live_video.setEnabled(true);
        // Concatenating with "" turns a null url or title into the text "null" rather than passing
        // null on.
        tv_live_video.setUp("" + url, false, "" + title);
        title_tv.setText("" + title);
    }

    @Override
    public void startPlay() {
        tv_live_video.startPlayLogic();
    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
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
}

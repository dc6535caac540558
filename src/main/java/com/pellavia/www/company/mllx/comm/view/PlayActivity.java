package com.pellavia.www.company.mllx.comm.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.melnefen.videoplayer.SampleVideoPlayer;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Plays one video given by address and name (opened from a web page through AndroidInterface).
 */
public class PlayActivity extends BaseActivity {

    @BindView(R.id.video_player)
    SampleVideoPlayer videoPlayer;

    /**
     * The address travels under "DATA" and the name under "TITLE".
     */
    public static void start(Context context, String url, String name) {
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("DATA", url);
        intent.putExtra("TITLE", name);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        String url = getIntent().getStringExtra("DATA");
        String name = getIntent().getStringExtra("TITLE");
        // Other players are released first so only this one plays.
        GSYVideoManager.releaseAllVideos();
        videoPlayer.setUp("" + url, false, name == null ? "" : name);
        videoPlayer.setShowTopView(true);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void initData() {
        videoPlayer.startPlayLogic();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onBackPressed() {
        // A full-screen player is left first; the next back press closes the screen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}

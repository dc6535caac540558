/*
 * Full-window web page shown through the mAgentWeb loader inherited from BaseWebActivity, with the
 * live flag set on androidInterface. The url arrives in the "DATA" intent extra after
 * startWebIntent has passed it through HtmlUtils.AppendUidAndNight. A MultiStateView covers the
 * page with progress, content, error or empty states. Progress shows from initView until
 * onPageFinished switches to content, and tapping the error view reloads the page. FullScreenEvent
 * posts over EventBus set the requested orientation, and each orientation change is reported back
 * to the page through androidInterface.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseWebActivity;
import com.pellavia.www.company.mllx.comm.HtmlUtils;
import com.pellavia.www.company.mllx.config.SystemConfig;
import com.pellavia.www.company.mllx.event.FullScreenEvent;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.melnefen.voicepanel.VoicePanelManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveWebActivity extends BaseWebActivity {
    /**
     * Read from the intent in initPresenter, then used for the first load, for error-view reloads
     * and for VoicePanelManager in onResume.
     */
    private String url;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    /**
     * Goes through startWebIntent so the url is always rewritten by HtmlUtils before it is stored.
     */
    public static void startWebActivity(Context context, String url) {
        context.startActivity(startWebIntent(context, url));
    }

    public static Intent startWebIntent(Context context, String url) {
        Intent intent = new Intent(context, LiveWebActivity.class);
        intent.putExtra("DATA", HtmlUtils.AppendUidAndNight(url));
        return intent;
    }

    @Override
    public void initWindows() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.night_white)
                .statusBarView(R.id.top_view)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .transparentBar()
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initPresenter() {
        // Registering here pairs with unregistering in onDestroy, so events stop once the activity
        // is destroyed.
        EventBus.getDefault().register(this);
        url = getIntent().getStringExtra("DATA");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFullFullScreenEvent(FullScreenEvent event) {
        // State 1 requests landscape and state 0 requests portrait; any other value leaves the
        // orientation as it is.
        if (event.getScreenState() == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (event.getScreenState() == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The full-screen bar settings are applied again on every configuration change, including
        // rotation.
        ImmersionBar.with(this)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // Landscape sends 1 and portrait sends 0 to the page under "backScreen"; any other
        // orientation sends nothing.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                androidInterface.setVideoRote("backScreen", 1);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                androidInterface.setVideoRote("backScreen", 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only returns to portrait and stays on the page. A further press then
        // runs SystemConfig.onBackMain before the normal back handling.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        SystemConfig.onBackMain(this);
        super.onBackPressed();
    }



    @Override
    public void initView() {

        androidInterface.setLive(true);
        // Releases any GSYVideoPlayer videos before this page starts loading.
        GSYVideoManager.releaseAllVideos();

        // tapping the error view reloads the page
        multiStateView.getView(1).setOnClickListener(click -> {
            showProgress();
            mAgentWeb.getUrlLoader().loadUrl(url);
        });
        // Progress stays visible until onPageFinished switches to content.
        showProgress();

    }

    @Override
    public void initData() {
        mAgentWeb.getUrlLoader().loadUrl(url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_web;
    }

    @Override
    protected ViewGroup getAgentWebParent() {
        return findViewById(R.id.container);
    }

    @Override
    protected boolean isProgress() {
        return false;
    }


    /**
     * The state ids are 3 for progress, 0 for content, 1 for error and 2 for empty. The error
     * state 1 is the same view that initView wires up to reload.
     */
    public void showProgress() {
        multiStateView.setViewState(3);
    }

    public void showContent() {
        multiStateView.setViewState(0);
    }

    public void showError() {
        multiStateView.setViewState(1);
    }

    public void showEmpty() {
        multiStateView.setViewState(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Concatenating with "" turns a null url into the string "null" instead of passing null.
        VoicePanelManager.onResume("" + url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        VoicePanelManager.onPause();
    }

    @Override
    protected void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Every finished load switches to content, including loads started by the error-view
        // reload.
        showContent();
    }
}

/*
 * Shows one video item: a video player above an HTML body in a web view, with a shimmer skeleton
 * over the page until it finishes loading. initView configures the player and web view. initData
 * asks the presenter to load, and the presenter answers through setVideo, loadDataWithBaseURL,
 * setCollect, callScroll and the state methods. When the page finishes, showContent removes the
 * skeleton after a delay, shows the bottom bar and sets isEnable so the buttons respond. A second
 * path obtains voice-panel permissions; it starts from a PermissionEvent, goes through
 * EasyPermissions or the settings screen, and ends by initialising VoicePanelManager.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.News2DetailEntity;
import com.pellavia.www.company.mllx.base.BaseWebActivity;
import com.pellavia.www.company.mllx.comm.contract.VideoContentContract;
import com.pellavia.www.company.mllx.comm.presenter.VideoContentPresenter;
import com.pellavia.www.company.mllx.event.PageLoadingEvent;
import com.pellavia.www.company.mllx.event.UserEvent;
import com.pellavia.www.company.mllx.image.ImageLoader;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.melnefen.videoplayer.ImageEngine;
import com.melnefen.videoplayer.SampleVideoPlayer;
import com.melnefen.voicepanel.PermissionEvent;
import com.melnefen.voicepanel.VoicePanelManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.silencedut.taskscheduler.TaskScheduler;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class VideoContentActivity extends BaseWebActivity<VideoContentPresenter> implements VideoContentContract.IView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.menu_img)
    ImageView menu_img;
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottom_rl;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.show)
    FrameLayout show;
    @BindView(R.id.collection_img)
    ImageView collection_img;
    @BindView(R.id.news_video)
    SampleVideoPlayer news_video;
    @BindView(R.id.comment_tv)
    TextView comment_tv;

    /**
     * Request code for the voice-panel permission request; EasyPermissions passes it back with the
     * grant or deny callback.
     */
    private static final int PERMISSIONS_PERM = 124;
    /**
     * Set by showProgress; showContent's delayed task enables the controls only when this exists.
     */
    private SkeletonScreen skeletonScreen;
    /**
     * Gates every button except back in onClick; it becomes true only in showContent's delayed
     * task, after the skeleton is hidden.
     */
    private boolean isEnable = false;

    public static void startActivity(Context context, int id) {
        context.startActivity(startActivityIntent(context, id));
    }

    /**
     * The id travels as the "ID" int extra, and the presenter receives this intent in
     * initPresenter.
     */
    public static Intent startActivityIntent(Context context, int id) {
        Intent intent = new Intent(context, VideoContentActivity.class);
        intent.putExtra("ID", id);
        return intent;
    }

    @OnClick({R.id.back_img, R.id.menu_img, R.id.collection_img, R.id.share_img, R.id.edt_taste, R.id.comment_ly})
    public void onClick(View view) {
        // Back is checked before isEnable, so the user can leave while the content is still
        // loading.
        if (view.getId() == R.id.back_img) {
            onBackPressed();
            return;
        }
        if (!isEnable) return;
        switch (view.getId()) {
            case R.id.collection_img:
                mPresenter.collection(getContext());
                break;
            case R.id.share_img:
            // The share and menu buttons both open the share panel.
            case R.id.menu_img:
                mPresenter.openShare(this);
                break;
            case R.id.edt_taste:
                mPresenter.openComment(this);
                break;
            case R.id.comment_ly:
                mPresenter.callScrollComment();
                break;
            default:
                break;
        }
    }


    /**
     * Login, logout and profile updates each re-query the collect state so the icon matches the
     * current user; other states are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        if (event.getState() == UserEvent.UserState.LOGOUT) {
            mPresenter.isCollect();
        } else if (event.getState() == UserEvent.UserState.UPDATE || event.getState() == UserEvent.UserState.LOGIN) {
            mPresenter.isCollect();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageEvent(PageLoadingEvent event) {

    }

    /**
     * When isNeed is true the permission flow is over, so loading ends and the user gets a prompt
     * to try again; otherwise loading is shown and permissionsTask runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(PermissionEvent event) {
        if (event.isNeed()) {
            hideLoading();
            showMessage("获取权限成功，请您再次点击播报按钮进行播报");
        } else {
            showLoading(R.string.auth_loading);
            permissionsTask();
        }
    }

    /**
     * If every permission in VoicePanelManager.permissions is held, the voice panel starts at
     * once; otherwise they are requested with PERMISSIONS_PERM, and the answer arrives through
     * onRequestPermissionsResult.
     */
    public void permissionsTask() {
        if (hasPermissions()) {
            VoicePanelManager.getInstance(this).initPermissions();
        } else {
            EasyPermissions.requestPermissions(this, "请给予权限用于语音播报", PERMISSIONS_PERM, VoicePanelManager.permissions);
        }
    }

    private boolean hasPermissions() {
        return EasyPermissions.hasPermissions(this, VoicePanelManager.permissions);
    }

    @Override
    public void initWindows() {
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .navigationBarColor(R.color.night_white)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .transparentBar()
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initPresenter() {
        mPresenter = new VideoContentPresenter(this, getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_content;
    }

    @Override
    public void initView() {
        // Stops any video still held by the shared player manager before this screen's player is
        // set up.
        GSYVideoManager.releaseAllVideos();
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        menu_img.setVisibility(View.VISIBLE);
        bottom_rl.setVisibility(View.GONE);
        // 1: error view, 3: loading state
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                multiStateView.setViewState(3);
                mPresenter.loadData();
            }
        });
        // Network images are blocked so the page text lays out first; onPageFinished lifts the
        // block.
        mAgentWeb.getAgentWebSettings().getWebSettings().setBlockNetworkImage(true);

        news_video.setAutoFullWithSize(true);

        news_video.setReleaseWhenLossAudio(false);

        news_video.setShowFullAnimation(false);

        news_video.setIsTouchWiget(true);

        news_video.setShowTopView(false);

        news_video.loadCoverImage(R.drawable.ic_video_empty);

        news_video.getBackButton().setVisibility(View.GONE);

        // The player stays disabled, showing the placeholder cover, until setVideo gets a non-null
        // entity.
        news_video.setEnabled(false);
    }

    @Override
    protected void onPageStarted(WebView webView, String s, Bitmap favicon) {
        super.onPageStarted(webView, s, favicon);
        // The block is set again for each new load, because onPageFinished turned it off for the
        // previous page.
        mAgentWeb.getAgentWebSettings().getWebSettings().setBlockNetworkImage(true);
    }

    @Override
    protected boolean isProgress() {
        return false;
    }

    @Override
    protected void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The finished page is what ends the skeleton; showContent enables the controls after its
        // delay.
        showContent();
        mAgentWeb.getAgentWebSettings().getWebSettings().setBlockNetworkImage(false);
    }

    @Override
    public void initData() {
        showProgress();
        mPresenter.loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onPause();
        // The presenter is told first, then the shared manager pauses playback; onResume mirrors
        // this order.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        // Pairs with the guarded register in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setVideo(News2DetailEntity.VideoEntity videoEntity) {
        // A null entity leaves the player disabled with the placeholder cover.
        if (videoEntity == null) return;
        news_video.setEnabled(true);
        // Concatenating with "" turns each value into a String. The ImageEngine sends cover
        // loading through the app's ImageLoader with the same placeholder.
        news_video.loadCoverImage("" + videoEntity.getVideoImg(), R.drawable.ic_video_empty, new ImageEngine() {
            @Override
            public void loadPhoto(Context context, String url, ImageView iv, int placeholder) {
                ImageLoader.displayImage(context, url, iv, placeholder);
            }
        });
        news_video.setUpLazy("" + videoEntity.getVideoUrl(), false, null, null, "" + videoEntity.getTitle());
    }

    @Override
    public void callScroll(boolean isNews) {
        // Tells the page script which section to scroll to, "1" when isNews is true and "2"
        // otherwise, and swaps the caption to match.
        androidInterface.callScrollNews(isNews ? "1" : "2");
        comment_tv.setText(!isNews ? "评论" : "正文");
    }

    @Override
    protected ViewGroup getAgentWebParent() {
        return findViewById(R.id.container);
    }

    @Override
    public void onBackPressed() {
        // While the player is full screen, back only leaves full screen and the activity stays
        // open.
        if (GSYVideoManager.backFromWindowFull(getContext())) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void loadDataWithBaseURL(String data) {
        // The asset base URL lets relative references in the HTML resolve to files in the app's
        // assets.
        mAgentWeb.getUrlLoader().loadDataWithBaseURL("file:///android_asset/", data, "text/html", "UTF-8", null);
    }

    @Override
    public void showProgress() {
        // The show overlay covers the content while the skeleton shimmers, one sweep per 1000 ms
        // at a zero angle.
        show.setVisibility(View.VISIBLE);
        skeletonScreen = Skeleton.bind(show)
                .load(R.layout.view_video_manuscript_skeleton)//项目中的骨架图，肯定不是一个 textView
                .duration(1000)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();

    }

    @Override
    public void showContent() {
        // The content state is set at once, but the overlay is removed 500 ms later on the UI
        // thread.
        multiStateView.setViewState(0);
        TaskScheduler.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // If showProgress never ran, isEnable stays false and the bottom bar stays hidden,
                // so every button except back does nothing.
                if (skeletonScreen != null) {
                    skeletonScreen.hide();
                    isEnable = true;
                    bottom_rl.setVisibility(View.VISIBLE);
                    show.setVisibility(View.GONE);
                }

            }
        }, 500);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On returning with request code 16061, permissions are checked again: if they are held
        // the voice panel starts, otherwise loading ends with a prompt.
        if (requestCode == 16061) {
            if (hasPermissions()) {
                VoicePanelManager.getInstance(this).initPermissions();
            } else {
                hideLoading();
                showMessage("请给予权限用于语音播报");
            }
        }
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
    public void setCollect(boolean isCollect) {
        collection_img.setImageResource(isCollect ? R.drawable.ic_collectioned : R.drawable.ic_bleak_collection);
    }

    @Override
    public boolean isScroll() {
        // True whenever the web view is scrolled away from the very top; any nonzero offset
        // counts.
        return mAgentWeb.getWebCreator().getWebView().getScrollY() != 0;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The whole set is checked again, because this callback can also run when only some
        // permissions were granted.
        if (hasPermissions()) {
            VoicePanelManager.getInstance(this).initPermissions();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permission denied for good can only be granted in system settings, so the settings
        // dialog opens and its result returns through onActivityResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            hideLoading();
            showMessage("请给予权限用于语音播报");
        }
    }
}

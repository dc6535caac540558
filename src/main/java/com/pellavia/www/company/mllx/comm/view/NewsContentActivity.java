/*
 * Shows one news article in an embedded web view, with a skeleton placeholder covering it until
 * the page has loaded. The presenter is built from the launch intent and hands the HTML back
 * through loadDataWithBaseURL; onPageFinished then calls showContent, which after a delay removes
 * the skeleton, shows the bottom bar and sets isEnable so the bottom actions start to respond. Bus
 * events re-check the collected state when the user changes, and drive a runtime-permission flow
 * for the voice panel through EasyPermissions and the app settings screen. Lifecycle callbacks are
 * passed on to the presenter and to the video manager.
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
import com.gyf.barlibrary.ImmersionBar;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseWebActivity;
import com.pellavia.www.company.mllx.comm.contract.NewsContentContract;
import com.pellavia.www.company.mllx.comm.presenter.NewsContentPresenter;
import com.pellavia.www.company.mllx.config.SystemConfig;
import com.pellavia.www.company.mllx.event.PageLoadingEvent;
import com.pellavia.www.company.mllx.event.UserEvent;
import com.pellavia.www.company.mllx.weight.MultiStateView;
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

public class NewsContentActivity extends BaseWebActivity<NewsContentPresenter> implements EasyPermissions.PermissionCallbacks, NewsContentContract.IView {

    /**
     * Request code given to EasyPermissions when asking for the voice-panel permissions; the
     * answer comes back through onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_PERM = 0x7c;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.title_tv)
    TextView title_tv;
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
    @BindView(R.id.comment_tv)
    TextView comment_tv;
    /**
     * Created by showProgress; showContent only finishes the reveal when this is non-null.
     */
    private SkeletonScreen skeletonScreen;
    /**
     * Stays false until the delayed task in showContent runs, and until then every click in
     * onClick except back is ignored.
     */
    private boolean isEnable = false;

    public static void startActivity(Context context, int id) {
        context.startActivity(startActivityIntent(context, id));
    }

    /**
     * The id is stored under the "ID" extra, and initPresenter passes this intent to the
     * presenter.
     */
    public static Intent startActivityIntent(Context context, int id) {
        Intent intent = new Intent(context, NewsContentActivity.class);
        intent.putExtra("ID", id);
        return intent;
    }

    @OnClick({R.id.back_img, R.id.menu_img, R.id.share_img, R.id.collection_img, R.id.comment_ly, R.id.edt_taste})
    public void onClick(View view) {
        // Back is checked before the isEnable gate so the user can leave while the article is
        // still loading.
        if (view.getId() == R.id.back_img) {
            onBackPressed();
            return;
        }
        if (!isEnable) return;
        switch (view.getId()) {
            // Menu and share fall through to the same share action.
            case R.id.menu_img:
            case R.id.share_img:
                mPresenter.openShare(this);
                break;
            case R.id.collection_img:
                mPresenter.collection(getContext());
                break;
            case R.id.comment_ly:
                mPresenter.callScrollComment();
                break;
            case R.id.edt_taste:
                mPresenter.openComment(this);
                break;
        }
    }

    /**
     * Logout, login and update all re-query the collected state; any other state is ignored.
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
    public void onUserEvent(PermissionEvent event) {
        // If the event reports need as true, the permission is taken as obtained and the user is
        // asked to tap the broadcast button again; otherwise a loading indicator is shown and the
        // grant flow starts.
        if (event.isNeed()) {
            hideLoading();
            showMessage("获取权限成功，请您再次点击播报按钮进行播报");
        } else {
            showLoading(R.string.auth_loading);
            permissionsTask();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageEvent(PageLoadingEvent event) {

    }

    public void permissionsTask() {
        // When every permission is already held, this goes straight to initPermissions; otherwise
        // the answer arrives in onPermissionsGranted or onPermissionsDenied.
        if (hasPermissions()) {
            VoicePanelManager.getInstance(this).initPermissions();
        } else {
            EasyPermissions.requestPermissions(this, "请给予权限用于语音播报",
                    PERMISSIONS_PERM, VoicePanelManager.permissions);
        }
    }

    private boolean hasPermissions() {
        return EasyPermissions.hasPermissions(this, VoicePanelManager.permissions);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_content;
    }

    @Override
    public void initWindows() {
        View view = findViewById(R.id.top_view);
        // The immersion bar is only set up when the layout has a top_view to pad for the status
        // bar; without one the window is left as it is.
        if (view != null) {
            ImmersionBar.with(this)
                    .statusBarView(view)
                    .navigationBarColor(R.color.night_white)
                    .keyboardEnable(true)
                    .statusBarColor(R.color.statusPrimaryDark)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new NewsContentPresenter(this, getIntent());

    }

    @Override
    protected boolean isProgress() {
        return false;
    }

    @Override
    public void initView() {
        // Stops any video still playing before this page takes over, and registers on the bus only
        // once because registering the same subscriber twice throws.
        GSYVideoManager.releaseAllVideos();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        menu_img.setVisibility(View.VISIBLE);
        // Kept hidden until showContent reveals it.
        bottom_rl.setVisibility(View.GONE);

        // View 1 belongs to state 1, the state showError selects; tapping it switches to state 3
        // and loads again.
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                multiStateView.setViewState(3);
                mPresenter.loadData();
            }
        });
        // Network images are blocked so the text renders first; onPageFinished lifts the block,
        // and onPageStarted applies it again for each new load.
        mAgentWeb.getAgentWebSettings().getWebSettings().setBlockNetworkImage(true);
    }

    @Override
    protected void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        mAgentWeb.getAgentWebSettings().getWebSettings().setBlockNetworkImage(true);
    }

    @Override
    protected void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected ViewGroup getAgentWebParent() {
        return findViewById(R.id.container);
    }

    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(getContext())) {
            return;
        }
        SystemConfig.onBackMain(this);
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the settings screen opened in onPermissionsDenied; the permissions are
        // checked again because the user may or may not have granted them there.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (hasPermissions()) {
                VoicePanelManager.getInstance(this).initPermissions();
            } else {
                hideLoading();
                showMessage("请给予权限用于语音播报");
            }
        }
    }

    @Override
    public void loadDataWithBaseURL(String data) {
        // With this base URL, relative references in the HTML resolve against the app's assets
        // folder; the history URL is empty.
        mAgentWeb.getUrlLoader().loadDataWithBaseURL("file:///android_asset/",
                data, "text/html", "UTF-8", "");
    }

    @Override
    public void showProgress() {
        show.setVisibility(View.VISIBLE);
        // Shimmer over the show frame with a 1000 ms cycle and an angle of 0.
        skeletonScreen = Skeleton.bind(show).load(R.layout.view_manuscript_skeleton).duration(1000).color(R.color.shimmer_color).angle(0).show();
    }

    @Override
    public void showContent() {
        multiStateView.setViewState(0);
        // Runs 500 ms later and only if showProgress made a skeleton; if content arrives without a
        // prior showProgress, isEnable stays false and the bottom bar stays hidden.
        TaskScheduler.runOnUIThread(new Runnable() {
            @Override
            public void run() {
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
    public void showError() {
        multiStateView.setViewState(1);

    }

    @Override
    public void showEmpty() {
        multiStateView.setViewState(2);
    }


    @Override
    public void setCollect(boolean isCollected) {
        collection_img.setImageResource(isCollected ? R.drawable.ic_collectioned : R.drawable.ic_bleak_collection);
    }

    @Override
    public boolean isScroll() {
        // Any non-zero vertical scroll counts as scrolled away from the top.
        return mAgentWeb.getWebCreator().getWebView().getScrollY() != 0;
    }

    @Override
    public void callScroll(boolean isContent) {
        // The page receives "1" when isContent is true and "2" otherwise; the label is "正文" for
        // true and "评论" for false.
        androidInterface.callScrollNews(isContent ? "1" : "2");
        comment_tv.setText(!isContent ? "评论" : "正文");
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Checks the whole set again, because this callback also fires when only some of the
        // requested permissions were granted.
        if (hasPermissions()) {
            VoicePanelManager.getInstance(this).initPermissions();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When a permission is permanently denied, the system prompt can no longer appear, so the
        // user is sent to app settings and the result returns in onActivityResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            hideLoading();
            showMessage("请给予权限用于语音播报");
        }
    }
}

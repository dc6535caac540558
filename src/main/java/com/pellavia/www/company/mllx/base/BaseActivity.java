/*
 * Base for the app's activities that fixes the order of onCreate for every subclass: night mode
 * (first creation only), the layout from getLayoutId, the loading helper, bar styling, swipe-back
 * setup, ButterKnife binding, and then the hooks initPresenter, initView and initData. It
 * implements BaseView by sending loading calls to LoadingUtils and messages to ToastUtils, and it
 * keeps a foreground flag that is set in onStart and cleared in onStop. Lifecycle overrides pair
 * the analytics, push and voice-panel calls across onResume and onPause. onDestroy releases the
 * dialog, presenter, swipe helper and ImmersionBar. Activity starts and finish calls are
 * overridden to add slide transitions.
 */
package com.pellavia.www.company.mllx.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.cyrolor.CyroLor;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.utils.HandleBackUtil;
import com.pellavia.www.company.mllx.utils.LoadingUtils;
import com.pellavia.www.company.mllx.utils.NightModeUtils;
import com.pellavia.www.company.mllx.utils.ViewUtils;
import com.melnefen.jpush.JPushUtils;
import com.melnefen.umeng.UmengConfig;
import com.melnefen.voicepanel.VoicePanelManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * @Description: Activity基类
 * app的所有Activity，强烈建议全部集成该BaseActivity
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    private static final String TAG = BaseActivity.class.getSimpleName();
    //---------------------------------------
    //presenter
    protected P mPresenter;
    //加载中的dialog
    protected LoadingUtils loadingUtils;
    //页面名称
    private String mPageName;
    //是否在前台
    private boolean isActive = false;
    //上下文
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //夜间模式
        if (savedInstanceState == null) {
            // setMode runs only when savedInstanceState is null, so a recreation from saved state
            // does not call it again. It runs before super.onCreate.
            NightModeUtils.setMode();
        }
        super.onCreate(savedInstanceState);
        log("onCreate");
        //初始化View
        setContentView(getLayoutId());
        // Created before the subclass hooks, so initView and initData can already call
        // showLoading. isDark() is read here, so a subclass override decides the dialog style from
        // the start.
        loadingUtils = new LoadingUtils(isDark());
        //设置window属性
        initWindows();
        //滑动返回
        if (!ViewUtils.isAndroidO()) {
            // Swipe-back is attached only when ViewUtils.isAndroidO() is false.
            // setSwipeBackEnableFalse, onPostCreate and onDestroy test the same condition, so
            // helper calls stay paired with this setup.
            SwipeBackHelper.onCreate(this);
            initSwipe();
        }

        // Until this line getContext() returns null, so overrides of isDark or initWindows, and
        // anything that calls showLoading, must not depend on it.
        mContext = this;
        mPageName = mContext.getClass().getSimpleName();
        //绑定ButterKnife
        ButterKnife.bind(this);

        //初始化mPresenter
        initPresenter();
        //调用子类初始化
        initView();
        // initData runs last, after initPresenter and initView, so mPresenter and the bound views
        // are ready when it loads data.
        initData();
    }

    /**
     * 处理withoutSystemFont问题
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            // Any non-default system font scale is forced back to 1. For example, a fontScale of
            // 1.3 becomes 1 and the configuration is re-applied, so text ignores the user's font
            // size setting.
            if (configuration != null && configuration.fontScale != 1) {//排除use system font
                configuration.fontScale = 1;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
            // The AutoSize density conversion runs on every getResources call, not only when the
            // font scale was changed.
            AutoSizeCompat.autoConvertDensityOfGlobal(resources);
        }
        return resources;
    }

    @Override
    public boolean isDark() {
        return false;
    }

    /**
     * 沉浸式相关
     */
    public void initWindows() {
        // A layout that contains a top_view gets that view as its status-bar placeholder; other
        // layouts get fitsSystemWindows instead. Both branches set the same colors and dark
        // status-bar font.
        View viewById = findViewById(R.id.top_view);
        if (viewById != null) {
            ImmersionBar.with(this)
                    .statusBarView(viewById)
                    .navigationBarColor(R.color.night_white)
                    .statusBarColor(R.color.statusPrimaryDark)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .navigationBarColor(R.color.night_white)
                    .statusBarColor(R.color.statusPrimaryDark)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that view inflation in every subclass passes
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * 初始化滑动返回
     */
    private void initSwipe() {
        // Configured once per page from onCreate; setSwipeBackEnableFalse can later turn it off
        // for the current page.
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(true)    //设置是否可滑动
                .setSwipeEdge(200)           //可滑动的范围。px。200表示为左边200px的屏幕
                .setSwipeEdgePercent(0.2f)  //可滑动的范围。百分比。0.2表示为左边20%的屏幕
                .setSwipeSensitivity(0.5f)  //对横向滑动手势的敏感程度。0为迟钝 1为敏感
                .setScrimColor(Color.TRANSPARENT)//底层阴影颜色
                .setClosePercent(0.8f) //触发关闭Activity百分比
                .setSwipeRelateEnable(true)//是否与下一级activity联动
                .setSwipeRelateOffset(500);//activity联动时的偏移量
    }

    /**
     * 设置activity不可滑动
     */
    public void setSwipeBackEnableFalse() {
        // Uses the same version check as onCreate, so pages that never attached the swipe helper
        // skip this call.
        if (!ViewUtils.isAndroidO())
            SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // SwipeBackHelper is given onCreate, onPostCreate and onDestroy for the same page, all
        // behind one shared check.
        if (!ViewUtils.isAndroidO())
            SwipeBackHelper.onPostCreate(this);
    }

    @Override
    protected void onDestroy() {
        // Teardown order: dismiss any loading dialog, let the presenter release itself, detach the
        // swipe helper, and then destroy this page's ImmersionBar.
        super.onDestroy();

        log("onDestroy");

        if (loadingUtils != null) {
            loadingUtils.hideProgressDialog();
        }
        // mPresenter stays null if a subclass's initPresenter does not assign it, which is why it
        // is checked here.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }

        if (!ViewUtils.isAndroidO())
            SwipeBackHelper.onDestroy(this);
        ImmersionBar.with(this).destroy();
    }

    /**
     * 获取上下文
     */
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // startActivity, startActivities and startActivityForResult all add the push_left
        // transition pair right after starting. launchActivity also goes through this method.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

    }

    @Override
    public void startActivities(Intent[] intents) {
        super.startActivities(intents);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

    }

    @Override
    public void finish() {
        // Closes the soft keyboard before finishing, then plays the push_right pair. killMyself
        // also ends up here.
        CyroLor.closeInputMethod(this);
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * Same as finish, but plays the push_left pair instead of push_right.
     */
    public void Rightfinish() {
        CyroLor.closeInputMethod(this);
        super.finish();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Finishes with the keyboard closed but without overridePendingTransition, so the system's
     * default window animation is used.
     */
    public void defultfinish() {
        CyroLor.closeInputMethod(this);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when HandleBackUtil.handleBackPress returns false.
        if (!HandleBackUtil.handleBackPress(this))
            super.onBackPressed();
    }

    @Override
    public void showLoading() {
        // Depends on loadingUtils from onCreate; calling this before that assignment throws a
        // NullPointerException.
        loadingUtils.showTransparentLoadingDialog(getContext());
    }

    @Override
    public void showLoading(int resId) {
        loadingUtils.showTransparentLoadingDialog(getContext(), resId);
    }

    @Override
    public void hideLoading() {
        loadingUtils.hideProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showMessage(int resId) {
        ToastUtils.show(resId);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    protected void log(String msg) {
        CyroLor.LogD(TAG, getClass().getSimpleName() + "--->" + msg);
    }

    @Override
    protected void onStart() {
        super.onStart();
        log("onStart");
        // isActive() is true from onStart until onStop, which means the whole visible period and
        // not only the resumed one.
        isActive = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        log("onStop");
        isActive = false;
    }

    @Override
    protected void onPause() {
        // The voice panel is removed before super.onPause and added back at the end of onResume.
        // Subclasses can override onVoicePause and onVoiceResume to change this.
        onVoicePause();
        super.onPause();
        // These Umeng and JPush pause calls mirror the resume calls in onResume, and both use this
        // activity as the context.
        UmengConfig.onPause(mContext);
        JPushUtils.onPause(mContext);
        log("onPause");
    }

    /**
     * 语音移出
     */
    protected void onVoicePause() {
        VoicePanelManager.getInstance(this).removePanel(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengConfig.onResume(mContext);
        JPushUtils.onResume(mContext);
        log("onResume");
        onVoiceResume();
    }

    /**
     * 语音添加
     */
    protected void onVoiceResume() {
        VoicePanelManager.getInstance(this).addPanel(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        log("onRestart");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        log("onNewIntent");
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    /**
     * The layout resource given to setContentView near the start of onCreate, read before any
     * other subclass hook.
     */
    public abstract int getLayoutId();

    /**
     * Called after ButterKnife binding and before initView. It is expected to assign mPresenter,
     * which onDestroy then releases.
     */
    public abstract void initPresenter();

    public abstract void initView();

    public abstract void initData();

}

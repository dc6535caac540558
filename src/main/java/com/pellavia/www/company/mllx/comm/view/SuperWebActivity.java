/*
 * Hosts a web page prepared by SuperWebPresenter, which is given the launch intent and reports its
 * progress through showProgress (checking, downloading, unzipping) and then calls showContent with
 * a URL, or showError or showEmpty. Each of these callbacks is posted to the UI thread through
 * TaskScheduler and switches the MultiStateView: 3 for progress, 0 for content, 1 for error and 2
 * for empty. showContent puts a fragment for the URL into the container and calls showLoading.
 * hideLoading runs once, when the first page finishes or reports 100% progress, and isFirstPage
 * tracks this. The activity registers with EventBus in initPresenter and unregisters in onDestroy
 * so that a SuperStatusBarEvent can recolour the status bar.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.base.BaseSuperFragment;
import com.pellavia.www.company.mllx.comm.contract.SuperWebContract;
import com.pellavia.www.company.mllx.comm.presenter.SuperWebPresenter;
import com.pellavia.www.company.mllx.event.SuperStatusBarEvent;
import com.pellavia.www.company.mllx.superweb.SuperPageListener;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.silencedut.taskscheduler.TaskScheduler;
import com.uzmap.pkg.openapi.WebViewProvider;
import com.white.progressview.HorizontalProgressView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuperWebActivity extends BaseActivity<SuperWebPresenter>
        implements SuperPageListener, SuperWebContract.IView {
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    /**
     * Cleared by whichever of onPageFinished or onProgressChanged(100) fires first, so hideLoading
     * runs only once per activity; later navigations inside the page leave the loading state
     * alone.
     */
    private boolean isFirstPage = true;

    /**
     * These views are looked up from the MultiStateView child views in initView rather than bound.
     * They stay null if a child view is missing, and showProgress and showError check for that.
     */
    TextView tv_loading, tv_error;
    HorizontalProgressView loading;

    /**
     * 跳转页面接口
     *
     * @param context
     * @param id
     */
    public static void startSuperActivity(Context context, int id) {
        // This intent, carrying the "ID" extra, is the one handed to the presenter in initData.
        Intent intent = new Intent(context, SuperWebActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_super;
    }

    @Override
    public void initWindows() {
        // top_view is optional in the layout; without it the status bar is left unstyled,
        // otherwise it is black with light icons.
        View view = findViewById(R.id.top_view);
        if (view != null) {
            ImmersionBar.with(this)
                    .statusBarView(view)
                    .keyboardEnable(true)
                    .statusBarColor(R.color.black)
                    .statusBarDarkFont(false, 0.2f)
                    .init();
        }
    }

    /**
     * Delivered on the main thread so ImmersionBar can touch views. It repeats the setup from
     * initWindows with the event's colour and font darkness, and does nothing when top_view is
     * absent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(SuperStatusBarEvent event) {
        View view = findViewById(R.id.top_view);
        if (view != null) {
            ImmersionBar.with(this)
                    .statusBarView(view)
                    .keyboardEnable(true)
                    .statusBarColor(event.getColor())
                    .statusBarDarkFont(event.isDarkFont(), 0.2f)
                    .init();
        }
    }


    @Override
    public void initPresenter() {
        // Registration happens before the presenter exists and is undone in onDestroy; without the
        // unregister, EventBus would keep a reference to the destroyed activity.
        EventBus.getDefault().register(this);
        mPresenter = new SuperWebPresenter(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView() {
        setSwipeBackEnableFalse();
        multiStateView.getView(1).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }
        );
        // Child 3 holds the progress bar and its label and child 1 holds the error label, matching
        // the states that showProgress and showError switch to.
        View loadingView = multiStateView.getView(3);
        View errorView = multiStateView.getView(1);
        if (loadingView != null) {
            loading = loadingView.findViewById(R.id.loading);
            tv_loading = loadingView.findViewById(R.id.tv_loading);
        }
        if (errorView != null) {
            tv_error = errorView.findViewById(R.id.tv_error);
        }
        // Type 0 shows the progress layout with an indeterminate bar until the presenter reports
        // real numbers.
        showProgress(0, 0, 0);
    }

    @Override
    public void initData() {
        mPresenter.loadData(getIntent());
    }

    @Override
    public void showProgress(int max, int value, int type) {
        // Posted to the UI thread through TaskScheduler, so callers need not be on it.
        TaskScheduler.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (loading != null && tv_loading != null) {
                    // type: 0 = checking, 1 = downloading, 2 = unzipping
                    switch (type) {
                        case 0:
                            loading.setIndeterminate(true);
                            tv_loading.setText("正在检测..");
                            break;

                        // The bar fills as value over max; for example, max 200 and value 50 shows
                        // a quarter full.
                        case 1:
                            loading.setIndeterminate(false);
                            loading.setMax(max);
                            loading.setProgress(value);
                            tv_loading.setText("正在下载..");
                            break;

                        case 2:
                            loading.setIndeterminate(false);
                            loading.setMax(max);
                            loading.setProgress(value);
                            tv_loading.setText("正在解压..");
                            break;
                    }
                }
                // Any other type leaves the bar and label as they were but still switches to the
                // progress state.
                multiStateView.setViewState(3);
            }
        });
    }

    @Override
    public void showContent(String url) {
        TaskScheduler.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // A null or empty URL skips the fragment swap but still switches to state 0 and
                // shows loading. commitAllowingStateLoss lets the replace go through even after
                // the activity has saved its state.
                if (!TextUtils.isEmpty(url)) {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container, BaseSuperFragment.getInstance(url))
                            .commitAllowingStateLoss();
                }
                //等待网度加载后再显示
                multiStateView.setViewState(0);
                // Cleared later by onPageFinished or onProgressChanged.
                showLoading();
            }
        });
    }

    @Override
    public void showError(int type) {
        TaskScheduler.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (tv_error != null) {
                    // Type 2 marks an unzip failure; every other value is shown as a download
                    // failure.
                    tv_error.setText(type == 2 ? "解压失败" : "下载失败");
                }
                multiStateView.setViewState(1);
            }
        });
    }

    @Override
    public void showEmpty() {
        TaskScheduler.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                multiStateView.setViewState(2);
            }
        });
    }

    @Override
    public void onPageStarted(WebViewProvider webViewProvider, String s, Bitmap bitmap) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebViewProvider webViewProvider, String s) {
        // Returning false leaves every URL for the web view to load itself.
        return false;
    }

    @Override
    public void onPageFinished(WebViewProvider webViewProvider, String s) {
        if (isFirstPage) {
            hideLoading();
            isFirstPage = false;
        }
    }

    @Override
    public void onProgressChanged(WebViewProvider webViewProvider, int i) {
        // Progress 100 is treated like page finished, since either may arrive first; both paths
        // clear isFirstPage, so the second one does nothing.
        if (isFirstPage && i == 100) {
            hideLoading();
            isFirstPage = false;
        }
    }

    @Override
    public boolean shouldForbiddenAccess(String s, String s1, String s2) {
        return false;
    }

    @Override
    public void onReceivedTitle(WebViewProvider webViewProvider, String s) {

    }
}

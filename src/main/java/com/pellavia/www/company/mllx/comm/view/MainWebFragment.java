/*
 * Web page fragment that loads URLs from MainWebPresenter into the AgentWeb view, wraps it in
 * pull-to-refresh and a MultiStateView with progress, content, error and empty states, and answers
 * JavaScript requests for a photo or a QR scan. loadData asks the presenter for URLs, the
 * presenter calls loadUrl, and onPageFinished ends the refresh and shows the content. A JsEvent
 * stores the page's callback name; a picked image is then Base64-encoded off the main thread, or a
 * scan result comes back through onActivityResult, and either is sent to that callback as a
 * javascript: URL. EventBus delivers login, URL-config and JS events from initData until
 * onDestroy.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.cyrolor.CyroLor;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.base.BaseFragment;
import com.pellavia.www.company.mllx.base.BaseWebPagerFragment;
import com.pellavia.www.company.mllx.comm.HtmlUtils;
import com.pellavia.www.company.mllx.comm.contract.MainWebContract;
import com.pellavia.www.company.mllx.comm.presenter.MainWebPresenter;
import com.pellavia.www.company.mllx.event.BottomEvent;
import com.pellavia.www.company.mllx.event.UrlConfigEvent;
import com.pellavia.www.company.mllx.event.VolunteerLoginEvent;
import com.pellavia.www.company.mllx.event.VolunteerUserEvent;
import com.pellavia.www.company.mllx.image.MediaPicker;
import com.pellavia.www.company.mllx.jsinterface.JsEvent;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.utils.FileUtils;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.silencedut.taskscheduler.Task;
import com.silencedut.taskscheduler.TaskScheduler;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainWebFragment extends BaseWebPagerFragment<MainWebPresenter> implements MainWebContract.IView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;

    /**
     * The string goes into the arguments under "DATA"; initData passes the whole arguments bundle
     * to the presenter.
     */
    public static BaseFragment getInstance(String v) {
        MainWebFragment fragment = new MainWebFragment();
        Bundle extras = new Bundle();
        extras.putString("DATA", v);
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected boolean isProgress() {
        return false;
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_main_web, null, false);
    }

    @Override
    protected void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    protected void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Ends a pull-to-refresh if one is running, so the header retracts once the page has
        // loaded.
        refush_view.refreshComplete();//完成刷新
        showContent();
        // Only on Huawei devices at SDK level 21 or lower is a BottomEvent posted after each page
        // load.
        if (Build.MANUFACTURER.toLowerCase().contains("huawei") && Build.VERSION.SDK_INT <= 21) {
            EventBus.getDefault().post(new BottomEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUrlEvent(UrlConfigEvent event) {
        // Success asks the presenter for URLs again; failure switches to the error state.
        if (event.isSuc()) {
            mPresenter.getUrls();
        } else {
            showError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(VolunteerLoginEvent event) {
        // getUserVisibleHint keeps login events to the fragment currently shown.
        if (!getUserVisibleHint())
            return;
        mPresenter.login(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(VolunteerUserEvent event) {
        if (!getUserVisibleHint())
            return;
        // Under the same Huawei condition as onPageFinished, the URLs are fetched again from the
        // presenter after a 500 ms delay on the UI thread; elsewhere the current page is simply
        // reloaded.
        if (Build.MANUFACTURER.toLowerCase().contains("huawei") && Build.VERSION.SDK_INT <= 21) {
            TaskScheduler.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    loadData();
                }
            }, 500);
        } else {
            mAgentWeb.getUrlLoader().reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJsEvent(JsEvent event) {
        // Ignored unless the fragment is both shown and resumed, so a hidden or paused fragment
        // does not react.
        if (!getUserVisibleHint() || !isResumed())
            return;
        // The callback name is stored before any picker or scanner starts; both result paths read
        // it later, so a newer event changes the target of a pending one.
        callback = event.getCallback();
        switch (event.getAction()) {
            case IMAGE:
                // Type 1 opens the picker with capture enabled, type 2 opens the camera; any other
                // type only updates callback.
                if (event.getType() == 1) {
                    MediaPicker.picker(MediaPicker.Builder.create(this).capture(true).maxSelectable(1).type(1), selectCallback);
                } else if (event.getType() == 2)
                    MediaPicker.camera(MediaPicker.Builder.create(this).capture(false).maxSelectable(1).type(1), selectCallback);
                break;
            case SCAN:
                startScan();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadData() {
        mPresenter.getUrls();
    }

    @Override
    public void loadUrl(String url) {
        mAgentWeb.getUrlLoader().loadUrl(HtmlUtils.AppendUidAndNight(url));
    }

    @Override
    protected void initData() {
        // Subscribed before the base setup runs and before the presenter exists; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        super.initData();
        mPresenter = new MainWebPresenter(this, getArguments());
        refush_view.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only while the web page is scrolled to its top, so a downward
                // drag elsewhere scrolls the page instead.
                return mAgentWeb.getWebCreator().getWebView().getScrollY() == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });
        refush_view.setResistance(2.2f);// 拉动距离/阻力
        refush_view.setRatioOfHeaderHeightToRefresh(1.2f);// 移动高度/头部高度
        refush_view.disableWhenHorizontalMove(true);
        refush_view.setLoadingMinTime(800);
        // 错误状态页点击重新加载
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        // The progress state stays until onPageFinished or showError replaces it.
        showProgress();
    }

    @Override
    protected ViewGroup getAgentWebParent() {
        return (ViewGroup) mRootView.findViewById(R.id.container);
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

    private String callback;

    private SelectCallback selectCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
            // A null or empty result, such as a cancelled pick, sends nothing to the page and
            // shows no loading.
            if (paths != null && !paths.isEmpty()) {
                // Only the first path is used; maxSelectable(1) in onJsEvent limits the pick to
                // one image.
                capturePath = paths.get(0);
                showLoading();
                TaskScheduler.execute(imageToBase64Task);
            }
        }
    };

    private String capturePath;
    private Task<String> imageToBase64Task = new Task<String>() {
        @Override
        public String doInBackground() throws InterruptedException {
            // Runs on a background thread through TaskScheduler and reads capturePath, which is
            // set just before execute.
            return FileUtils.imgToBase64(capturePath, 100);
        }

        @Override
        public void onSuccess(String result) {
            // Gson turns the data URI into a quoted, escaped JavaScript string; with callback
            // "onImg" this becomes
            // javascript:try{onImg("data:image/png;base64,...");}catch(e){console.log(e)}, and the
            // try/catch keeps a missing function from breaking the page.
            String js = "javascript:try{" + callback + "(" + ApiHelper.getGson().toJson("data:image/png;base64," + result) + ");}catch(e){console.log(e)}";
            CyroLor.LogD(EasyWebActivity.class.getSimpleName(), "imageLoad======" + js);
            mAgentWeb.getUrlLoader().loadUrl(js);
            hideLoading();
        }
    };


    private static final int PERMISSIONS_SCAN = 124;
    private String[] scan_permissions = {Manifest.permission.CAMERA,
            Manifest.permission.VIBRATE};

    /**
     * Request code 1 matches the branch in onActivityResult that forwards the scanned text.
     */
    private void scan() {
        Intent it = new Intent(getContext(), ScanActivity.class);
        it.putExtra("DATA", false);
        it.putExtra("BOOLEAN", true);
        startActivityForResult(it, 1);
    }

    private boolean hasPermissions() {
        return EasyPermissions.hasPermissions(getContext(), scan_permissions);
    }

    private void startScan() {
        // With both camera and vibrate held the scanner opens at once; otherwise EasyPermissions
        // asks with a rationale listing both.
        if (hasPermissions()) {
            scan();
        } else {
            //没有权限，请求权限
            EasyPermissions.requestPermissions(this,
                    getString(R.string.message_permission_rationale, TextUtils.join("\n", new String[]{"相机", "震动"})),
                    PERMISSIONS_SCAN, scan_permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        //把申请权限的回调交由EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions,
                grantResults, this);
    }

    /**
     * 当权限被成功申请的时候执行回调
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Rechecked because this callback can report only part of the requested set; scanning
        // starts only when both are held.
        if (hasPermissions()) {
            if (requestCode == PERMISSIONS_SCAN) {
                scan();
            }
        }
    }

    /**
     * 当权限申请失败的时候执行的回调
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to the settings dialog; an ordinary denial just leaves the
        // scan unstarted.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //用户选择了"拒绝并不再提醒"按钮，或者系统设置禁止权限，需要弹出对话框提示用户手动打开
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    //从设置页面返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // On return from the settings screen the scan is retried if the permissions are now held,
        // otherwise a message asks for them.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (hasPermissions()) {
                startScan();
            } else {
                showMessage("请给予权限用于扫描二维码");
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The scanned text arrives in the "DATA" extra and reaches the stored callback with
            // the same wrapping, e.g. code abc becomes onImg("abc").
            String code = intent.getStringExtra("DATA");
            String js = "javascript:try{" + callback + "(" + ApiHelper.getGson().toJson(code) + ");}catch(e){console.log(e)}";
            CyroLor.LogD(EasyWebActivity.class.getSimpleName(), "callback======" + js);
            mAgentWeb.getUrlLoader().loadUrl(js);
        }
    }
}

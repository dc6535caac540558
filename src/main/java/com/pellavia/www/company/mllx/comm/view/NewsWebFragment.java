/*
 * Hosts a web page with pull-to-refresh and answers the page's JavaScript requests for an image or
 * a QR scan. getInstance stores the URL as passed through HtmlUtils.AppendUidAndNight, and getUrl
 * hands it to the web loader. A JsEvent from EventBus is handled only while the fragment is
 * visible and resumed. It records the page's callback name, then either opens MediaPicker or
 * starts the permission-checked scan. A picked image is base64-encoded on a background task, and a
 * scan comes back through onActivityResult. Both results reach the page by loading a javascript:
 * URL that calls the recorded callback.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.cyrolor.CyroLor;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.base.BaseFragment;
import com.pellavia.www.company.mllx.base.BaseWebPagerFragment;
import com.pellavia.www.company.mllx.comm.HtmlUtils;
import com.pellavia.www.company.mllx.image.MediaPicker;
import com.pellavia.www.company.mllx.jsinterface.JsEvent;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.utils.FileUtils;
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

public class NewsWebFragment extends BaseWebPagerFragment implements OnTopListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;
    /**
     * 需要相机权限来扫描二维码
     */
    private String[] scan_permissions = {Manifest.permission.CAMERA, Manifest.permission.VIBRATE};
    /**
     * Used both when requesting permissions and when checking the grant, so a grant for any other
     * request code does not start a scan.
     */
    private static final int PERMISSIONS_SCAN = 0x007c;

    public static BaseFragment getInstance(String url) {
        final NewsWebFragment fragment = new NewsWebFragment();
        final Bundle bundle = new Bundle();
        // The URL is transformed before it is stored, so getUrl returns the transformed form.
        bundle.putString("DATA", HtmlUtils.AppendUidAndNight(url));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Name of the page function to call with a result. Each new event overwrites it, so a result
     * goes to whichever callback was set most recently.
     */
    private String callback;

    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_news_web, null, false);
    }

    @Override
    protected void loadData() {
        mAgentWeb.getUrlLoader().loadUrl(getUrl());
    }

    @Override
    protected void initData() {
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        super.initData();
        refush_view.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only while the web view is scrolled to its top. Deeper
                // in the page, a downward drag scrolls the page instead.
                return mAgentWeb.getWebCreator().getWebView().getScrollY() == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reload ends in onPageFinished, which calls refreshComplete to collapse the
                // header.
                mAgentWeb.getUrlLoader().reload();
            }
        });
        /** 下拉刷新 */
        //阻尼系数
        refush_view.setResistance(2.2f);
        //触发刷新时移动的位置比例
        refush_view.setRatioOfHeaderHeightToRefresh(1.2f);
        //水平滑动时禁用下拉
        refush_view.disableWhenHorizontalMove(true);
        // Keeps the refresh header visible for at least 800 ms, even if the page finishes sooner.
        refush_view.setLoadingMinTime(800);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Set by selectCallback and read by the background task, so it must be assigned before the
     * task is executed.
     */
    private String capturePath;
    private SelectCallback selectCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean selectedOriginal) {
            // Only the first path is used, which fits maxSelectable(1) in both pickers. A null or
            // empty result does nothing and shows no loader.
            if (null != paths && !paths.isEmpty()) {
                capturePath = paths.get(0);
                showLoading();
                TaskScheduler.execute(imageToBase64Task);
            }
        }
    };

    private Task<String> imageToBase64Task = new Task<String>() {
        @Override
        public String doInBackground() throws InterruptedException {
            // Reading and encoding the file happen in doInBackground, away from the result
            // callback that touches the web view.
            return FileUtils.imgToBase64(capturePath, 100);
        }

        @Override
        public void onSuccess(String base64) {
            // The image is wrapped as a data URI and then encoded by Gson into a quoted, escaped
            // JavaScript string literal. For example, with callback "onPic" the URL is
            // javascript:try{onPic("data:image/png;base64,...");}catch(e){console.log(e)}, and
            // try/catch keeps a missing function from throwing in the page.
            final String url = "javascript:try{" + callback + "(" +
                    ApiHelper.getGson().toJson("data:image/png;base64," + base64) + ");}catch(e){console.log(e)}";
            CyroLor.LogD(EasyWebActivity.class.getSimpleName(), "imageLoad======" + url);
            mAgentWeb.getUrlLoader().loadUrl(url);
            // Closes the loader shown in selectCallback.
            hideLoading();
        }
    };

    /**
     * 用EventBus来获取传递过来的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJsEvent(JsEvent event) {
        //只有当前在可见状态才对数据进行处理
        if (!getUserVisibleHint() || !isResumed()) return;
        // Stored before branching, so both the image result and the scan result find it.
        this.callback = event.getCallback();
        switch (event.getAction()) {
            case IMAGE:
                //相册
                if (0x0001 == event.getType()) {
                    MediaPicker.picker(MediaPicker.Builder.create(this)
                                    .capture(true)
                                    .maxSelectable(1)
                                    .type(1)
                            , selectCallback);
                }
                //拍照
                else if (0x0002 == event.getType()) {
                    MediaPicker.camera(MediaPicker.Builder.create(this)
                                    .capture(false)
                                    .maxSelectable(1)
                                    .type(1)
                            , selectCallback);
                }
                break;
            case SCAN:
                startScan();
                break;
        }
    }


    @Override
    protected ViewGroup getAgentWebParent() {
        // The container view in this layout hosts the web view.
        return mRootView.findViewById(R.id.container);
    }

    @Override
    protected String getUrl() {
        return getArguments().getString("DATA");
    }

    @Override
    protected void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Ends a pull-to-refresh after any page load, including the first one.
        refush_view.refreshComplete();
    }

    @Override
    public boolean isTop() {
        return true;
    }

    @Override
    public void setTop() {

    }

    /**
     * 打开扫描二维码的Activity
     */
    private void scan() {
        // Request code 0x0001 is the one onActivityResult matches for a scan result.
        final Intent intent = new Intent(getContext(), ScanActivity.class);
        intent.putExtra("DATA", false);
        intent.putExtra("BOOLEAN", true);
        startActivityForResult(intent, 0x0001);
    }

    /**
     * @return 是否已获取二维码扫描所需要的所有权限
     */
    private boolean hasPermissions() {
        return EasyPermissions.hasPermissions(getContext(), scan_permissions);
    }


    private void startScan() {
        if (hasPermissions()) {
            scan();
        } else {
            // The rationale message lists the needed permissions, one per line.
            EasyPermissions.requestPermissions(this, getString(R.string.message_permission_rationale,
                    TextUtils.join("\n", new String[]{"相机", "震动"})), PERMISSIONS_SCAN, scan_permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions needs the raw result forwarded here to call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Rechecks the whole set, because this callback also fires when only some permissions were
        // granted. If camera is granted but vibrate is not, no scan starts.
        if (hasPermissions() && requestCode == PERMISSIONS_SCAN) {
            scan();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The settings dialog appears only for a permanent denial. After an ordinary denial
        // nothing happens until the page asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 来自设置返回结果
         */
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // When the user returns from settings with both permissions, startScan goes straight
            // to scan.
            if (hasPermissions()) {
                startScan();
            } else {
                showMessage("请给予权限用于扫描二维码");
            }
        }
        //扫码返回结果
        else if (requestCode == 0x0001 && resultCode == Activity.RESULT_OK) {
            //获取扫码页面返回的字符串
            final String result = data.getStringExtra("DATA");
            // The scanned text is JSON-encoded into a JavaScript string before being spliced into
            // the call. A cancelled scan fails the RESULT_OK check and sends nothing to the page.
            final String url = "javascript:try{" + callback + "(" + ApiHelper.getGson().toJson(result) + ");}catch(e){console.log(e)}";
            CyroLor.LogD(EasyWebActivity.class.getSimpleName(), "callback======" + url);
            mAgentWeb.getUrlLoader().loadUrl(url);
        }
    }
}

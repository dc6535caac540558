/*
 * Hosts a web page whose URL comes from the fragment arguments, with pull-to-refresh and a
 * MultiStateView covering the loading, content, error and empty states. The presenter reads the
 * arguments and calls loadUrl, and onPageFinished ends the refresh and shows content. Page script
 * asks for an image through a JsEvent on EventBus; the fragment stores the script's callback name,
 * lets the user pick or shoot one image, encodes it to Base64 in the background, then calls that
 * callback in the page. The callback and capturePath fields carry state between those steps. It
 * registers with EventBus in initData and unregisters in onDestroy.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.pellavia.www.company.mllx.comm.contract.WebLocalContract;
import com.pellavia.www.company.mllx.comm.presenter.WebLocalPresenter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebLocalFragment extends BaseWebPagerFragment<WebLocalPresenter> implements WebLocalContract.IView {

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;
    private String callback;
    private String capturePath;

    /**
     * The URL is stored under "ID", which the presenter reads from the arguments passed in
     * initData.
     */
    public static BaseFragment getInstance(String url) {
        WebLocalFragment fragment = new WebLocalFragment();
        Bundle args = new Bundle();
        args.putString("ID", url);
        fragment.setArguments(args);
        return fragment;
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
        // Runs after every page load, including reloads from pull-to-refresh or error retry, so
        // both the refresh header and the loading state end here.
        refush_view.refreshComplete();
        showContent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJsEvent(JsEvent event) {
        // Overwritten on every event, so a second request before encoding finishes sends the image
        // to the newer callback.
        callback = event.getCallback();
        switch (event.getAction()) {
            case IMAGE:
                // Type 1 opens the gallery picker with a capture option and type 2 opens the
                // camera; any other type opens nothing, though callback is still replaced.
                if (event.getType() == 1) {
                    MediaPicker.picker(MediaPicker.Builder.create(this).capture(true).maxSelectable(1).type(1), selectCallback);
                } else if (event.getType() == 2) {
                    MediaPicker.camera(MediaPicker.Builder.create(this).capture(false).maxSelectable(1).type(1), selectCallback);
                }
                break;
            default:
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
        mPresenter.loadUrl();
    }

    @Override
    public void loadUrl(String url) {
        mAgentWeb.getUrlLoader().loadUrl(url);
    }

    @Override
    protected boolean isProgress() {
        return false;
    }

    private SelectCallback selectCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
            // A cancelled or empty selection returns without showing loading, so nothing needs
            // hiding later.
            if (paths != null && !paths.isEmpty()) {
                capturePath = paths.get(0);
                showLoading();
                TaskScheduler.execute(imageToBase64Task);
            }
        }
    };

    /**
     * doInBackground runs through TaskScheduler off the main thread, and onSuccess receives its
     * result; it reads capturePath and callback as they are when it runs.
     */
    private Task<String> imageToBase64Task = new Task<String>() {
        @Override
        public String doInBackground() throws InterruptedException {
            return FileUtils.imgToBase64(capturePath, 100);
        }

        @Override
        public void onSuccess(String result) {
            // Gson turns the data URI into a quoted, escaped JavaScript string literal; for
            // callback "onPick" and result "AAA" this yields
            // javascript:try{onPick("data:image/png;base64,AAA");}catch(e){console.log(e)}, and
            // errors thrown in the page are logged instead of propagating.
            String jsUrl = "javascript:try{" + callback + "(" + ApiHelper.getGson().toJson("data:image/png;base64," + result) + ");}catch(e){console.log(e)}";
            CyroLor.LogD(EasyWebActivity.class.getSimpleName(), "imageLoad======" + jsUrl);
            mAgentWeb.getUrlLoader().loadUrl(jsUrl);
            hideLoading();
        }
    };


    @Override
    protected void initData() {
        // Registration here is paired with unregister in onDestroy; without it onJsEvent never
        // receives page requests.
        EventBus.getDefault().register(this);
        super.initData();
        mPresenter = new WebLocalPresenter(this, getArguments());

        //init PtrFrameLayout
        refush_view.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh starts only when the web view is scrolled to the top, so
                // dragging down mid-page scrolls the page instead.
                return mAgentWeb.getWebCreator().getWebView().getScrollY() == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });
        // These tune how hard the header is to pull, how far past its height it must go to trigger
        // a refresh, and that sideways drags don't start one.
        refush_view.setResistance(2.2f);
        refush_view.setRatioOfHeaderHeightToRefresh(1.2f);
        refush_view.disableWhenHorizontalMove(true);
        // The refresh header stays at least 800 ms even when the page loads faster.
        refush_view.setLoadingMinTime(800);
        // Tapping the error view (state 1) reloads the URL through the presenter.
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        // The loading state stays until onPageFinished switches to content.
        showProgress();
    }

    @Override
    protected ViewGroup getAgentWebParent() {
        // The web view is placed inside the container view of the inflated layout.
        return mRootView.findViewById(R.id.container);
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

package com.pellavia.www.company.mllx.base;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.just.agentweb.AgentWeb;
import com.pellavia.www.company.mllx.jsinterface.AndroidInterface;

/**
 * BaseActivity with a web page: an AgentWeb placed in getAgentWebParent() right after the layout
 * is set (so it exists from initPresenter on), with the app's JavaScript bridge AndroidInterface
 * as "android", page start/finish hooks, and the web view following the activity's lifecycle.
 */
public abstract class BaseWebActivity<P extends BasePresenter> extends BaseActivity<P> {

    protected AgentWeb mAgentWeb;
    protected AndroidInterface androidInterface;

    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            BaseWebActivity.this.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            BaseWebActivity.this.onPageFinished(view, url);
        }
    };

    /**
     * BaseActivity.onCreate sets the layout before binding views and calling initPresenter,
     * initView and initData, which use mAgentWeb.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (mAgentWeb == null) {
            buildAgentWeb();
        }
    }

    private void buildAgentWeb() {
        AgentWeb.IndicatorBuilder indicator = AgentWeb.with(this)
                .setAgentWebParent(getAgentWebParent(), new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AgentWeb.CommonBuilder builder = isProgress() ? indicator.useDefaultIndicator() : indicator.closeIndicator();
        mAgentWeb = builder.setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go(null);
        androidInterface = new AndroidInterface(mAgentWeb, this);
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", androidInterface);
    }

    /**
     * The view the web page is added to (found in the layout).
     */
    protected abstract ViewGroup getAgentWebParent();

    /**
     * Whether the page shows AgentWeb's loading progress bar.
     */
    protected boolean isProgress() {
        return true;
    }

    protected void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    protected void onPageFinished(WebView view, String url) {
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}

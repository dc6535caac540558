package com.pellavia.www.company.mllx.base;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.just.agentweb.AgentWeb;
import com.pellavia.www.company.mllx.jsinterface.AndroidInterface;

/**
 * Lazily loaded pager page with a web page: initData places an AgentWeb in getAgentWebParent()
 * (loading getUrl() if set) with the app's JavaScript bridge AndroidInterface as "android"; the
 * web view is paused/resumed with the page and destroyed with its view.
 */
public abstract class BaseWebPagerFragment<P extends BasePresenter> extends BasePagerFragment<P> {

    protected AgentWeb mAgentWeb;

    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            BaseWebPagerFragment.this.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            BaseWebPagerFragment.this.onPageFinished(view, url);
        }
    };

    /**
     * Runs once the view exists, before the lazy loadData; subclasses call super first.
     */
    @Override
    protected void initData() {
        AgentWeb.IndicatorBuilder indicator = AgentWeb.with(this)
                .setAgentWebParent(getAgentWebParent(), new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AgentWeb.CommonBuilder builder = isProgress() ? indicator.useDefaultIndicator() : indicator.closeIndicator();
        mAgentWeb = builder.setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go(getUrl());
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, getActivity()));
    }

    /**
     * The view (in mRootView) the web page is added to.
     */
    protected abstract ViewGroup getAgentWebParent();

    /**
     * Page loaded as soon as the web view is made; null loads nothing.
     */
    protected String getUrl() {
        return null;
    }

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
    public void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroyView();
    }
}

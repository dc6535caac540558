/*
 * Hosts a web page for the activity center inside a pull-to-refresh frame. A pull at the top
 * reloads the page, and a pull at the bottom asks the presenter for more data. onRefresh resets
 * the paging flags and has the presenter load the page assets. The first onPageFinished after each
 * reset then requests the first page of data exactly once. stopMore turns off load-more until the
 * next refresh.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseWebActivity;
import com.pellavia.www.company.mllx.comm.contract.ActivityCenterContract;
import com.pellavia.www.company.mllx.comm.presenter.ActivityCenterPresenter;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.refresh.PtrUserFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

/**
 * desc: 活动中心界面
 */
public class ActivityCenterActivity extends BaseWebActivity<ActivityCenterPresenter> implements ActivityCenterContract.IView {
    @Override
    public void initPresenter() {
        mPresenter = new ActivityCenterPresenter(this);
    }

    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.close_img)
    ImageView close_img;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;

    @OnClick({R.id.back_img, R.id.close_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img://返回
                // The back button first steps back through the web history and only closes the
                // screen when there is nothing left to go back to.
                if (!mAgentWeb.back()) {
                    finish();
                }
                break;
            case R.id.close_img://关闭
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    public void initView() {
        title_tv.setText(R.string.activity_center);
        PtrUserFooter footer = new PtrUserFooter(this);
        // The footer gets 15dp of bottom padding, converted to pixels.
        footer.setPadding(0, 0, 0, PtrLocalDisplay.dp2px(15));
        refush_view.setFooterView(footer);
        refush_view.addPtrUIHandler(footer);
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        refush_view.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                //滚动到距底部3dp以内且还有更多数据时允许上拉加载
                return webView.getScrollY() >= webView.getContentHeight() * webView.getScale() - webView.getMeasuredHeight() - CyroLor.dip2px(3) && isMore;
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // false asks for the next page, while onPageFinished passes true for the first
                // page.
                mPresenter.getData(false);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                //webView.getScrollY() == 0 即为WebView滚动到顶部
                return webView.getScrollY() == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }
        });
        refush_view.setResistance(2.2f);
        refush_view.setRatioOfHeaderHeightToRefresh(1.2f);
        refush_view.disableWhenHorizontalMove(true);
        // Keeps the refresh indicator visible for at least 800 ms so that quick loads do not
        // flicker.
        refush_view.setLoadingMinTime(800);
    }

    @Override
    public void loadDataWithBaseURL(String data) {
        // The HTML string is loaded with the asset folder as its base URL, so relative links in it
        // resolve against the app's bundled assets.
        mAgentWeb.getUrlLoader().loadDataWithBaseURL("file:///android_asset/", data, "text/html", "UTF-8", "");
    }

    @Override
    public void loadList(String type, String cid) {
        androidInterface.jumpgetcvInfo(type, cid);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_center;
    }

    @Override
    public void initData() {
        onRefresh();
    }

    @Override
    protected ViewGroup getAgentWebParent() {
        return (ViewGroup) findViewById(R.id.container);
    }

    @Override
    protected void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // onPageFinished can fire more than once, so this guard makes the first-page request
        // happen only once per refresh.
        if (!isLoadData) {
            mPresenter.getData(true);
            isLoadData = true;
        }
    }

    @Override
    public void onRefresh() {//下拉刷新
        // Both flags are reset so that the next page finish fetches page one again and load-more
        // is allowed again.
        isLoadData = false;
        isMore = true;
        mPresenter.loadAssets(this);
    }

    @Override
    public void showLoading() {
        // The auto-refresh starts after a 150 ms delay and only when a refresh is not already
        // running.
        if (!refush_view.isRefreshing())
            refush_view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refush_view.autoRefresh(true);
                }
            }, 150);//调用刷新
    }

    @Override
    public void hideLoading() {
        // Completes the refresh only when one is in progress, whether the user pulled or it was
        // started automatically.
        if (refush_view.isRefreshing() || refush_view.isAutoRefresh())
            refush_view.refreshComplete();
    }

    @Override
    public void stopMore() {
        isMore = false;
    }

    /**
     * Set to false by stopMore, which blocks checkCanDoLoadMore until onRefresh sets it back to
     * true.
     */
    private boolean isMore = true;
    private boolean isLoadData = false;//页面加载完成后是否已请求数据
}

/*
 * Shows a titled, refreshable list filled by PoliticsPresenter through setAdapter, with a
 * MultiStateView for loading, content, error and empty. initData, the error view's retry and a
 * pull all lead to getData(true). showLoading opens the refresh header after a short delay and
 * hideLoading closes it.
 */
package com.pellavia.www.company.mllx.comm.view.politics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.PoliticsAdapter;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.politics.PoliticsContract;
import com.pellavia.www.company.mllx.comm.presenter.politics.PoliticsPresenter;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.refresh.RecyclerViewPtrHandler;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PoliticsActivity extends BaseActivity<PoliticsPresenter> implements PoliticsContract.IView {

    @BindView(R.id.recyclerview)
    BetterRecyclerView recyclerview;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @OnClick({R.id.back_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    public void initPresenter() {
        // The presenter receives only the view. The details screens also pass the launching
        // intent.
        mPresenter = new PoliticsPresenter(this);
    }

    @Override
    public void initView() {
        title_tv.setText("领导专栏");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // A pull past the threshold runs onRefresh, which reloads with getData(true).
        refush_view.setPtrHandler(new RecyclerViewPtrHandler(recyclerview) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                PoliticsActivity.this.onRefresh();
            }
        });
        // A resistance of 2.2 slows the header against the finger, and a pull of 1.2 header
        // heights triggers a refresh. Horizontal moves are ignored, and the header stays open at
        // least 800 ms.
        refush_view.setResistance(2.2f);
        refush_view.setRatioOfHeaderHeightToRefresh(1.2f);
        refush_view.disableWhenHorizontalMove(true);
        refush_view.setLoadingMinTime(800);
        mPresenter.initAdapter(getContext());
        // state 1 is the error view: tapping it retries
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
        mPresenter.initAdapter(getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_politics;
    }

    @Override
    public void initData() {
        // The progress state is shown before the request. The error view's retry listener comes
        // back through here.
        showProgress();
        mPresenter.getData(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // refreshComplete closes the header after loading ends.
        if (refush_view.isRefreshing() || refush_view.isRefreshing())
            refush_view.refreshComplete();
    }

    @Override
    public void showLoading() {
        // Starts a refresh only if none is showing. After 150 ms autoRefresh opens the header and
        // calls onRefreshBegin, so onRefresh runs as well.
        if (!refush_view.isRefreshing()) {
            refush_view.postDelayed(() -> refush_view.autoRefresh(true), 150);
        }
    }

    /**
     * Set adapter.
     *
     * @param mAdapter the m adapter
     */
    @Override
    public void setAdapter(PoliticsAdapter mAdapter) {
        recyclerview.setAdapter(mAdapter);
    }

    /**
     * 查看进度
     */
    @Override
    public void showProgress() {
        multiStateView.setViewState(3);
    }

    /**
     * 显示内容
     */
    @Override
    public void showContent() {
        multiStateView.setViewState(0);
    }

    /**
     * 显示错误
     */
    @Override
    public void showError() {
        multiStateView.setViewState(1);
    }

    /**
     * 显示空
     */
    @Override
    public void showEmpty() {
        multiStateView.setViewState(2);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Called from the pull handler, including refreshes that showLoading starts.
        mPresenter.getData(true);
    }


}

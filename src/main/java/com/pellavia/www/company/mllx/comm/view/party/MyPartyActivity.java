/*
 * Shows a pull-to-refresh list whose adapter is built by MyPartyPresenter, with a MultiStateView
 * that switches between content, error, empty and progress layouts. initView wires the refresh
 * gesture and the retry click, then has the presenter create the adapter; the contract's
 * setAdapter is how that adapter reaches the RecyclerView. Every onResume shows progress and calls
 * loadData(true), so the list is fetched again each time the screen comes back to the foreground.
 * The pull gesture, the error retry and resume all use the same loadData(true) call, and the
 * presenter reports back through showLoading, hideLoading and the four state methods.
 */
package com.pellavia.www.company.mllx.comm.view.party;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.party.MyPartyContract;
import com.pellavia.www.company.mllx.comm.presenter.party.MyPartyPresenter;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.refresh.RecyclerViewPtrHandler;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

//我的订阅
public class MyPartyActivity extends BaseActivity<MyPartyPresenter> implements MyPartyContract.IView {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.menu_tv)
    TextView menu_tv;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;
    @BindView(R.id.recyclerview)
    BetterRecyclerView recyclerview;

    /**
     * Both bound views route here; any id other than back_img, which can only be menu_fy, opens
     * PartyEndNameActivity.
     */
    @OnClick({R.id.back_img, R.id.menu_fy})
    public void onClick(View view) {
        if (view.getId() == R.id.back_img) {
            onBackPressed();
        } else {
            launchActivity(new Intent(getContext(), PartyEndNameActivity.class));
        }
    }

    @Override
    public void initPresenter() {
        // initView, the refresh handler and onResume all dereference mPresenter, so it has to be
        // assigned before any of them run.
        mPresenter = new MyPartyPresenter(this);
    }

    @Override
    public void initView() {
        title_tv.setText("我的订阅");

        menu_tv.setText("订阅更多+");
        menu_tv.setPadding(0, 0, CyroLor.dip2px(12), 0);
        menu_tv.setVisibility(View.VISIBLE);
        menu_tv.setTextSize(14);
        menu_tv.setTextColor(ContextCompat.getColor(this, R.color.factColor));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        // A pull gesture on the header starts the same reload as resume and retry.
        refush_view.setPtrHandler(new RecyclerViewPtrHandler(recyclerview) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.loadData(true);
            }
        });
        // Pull tuning from the Ultra-Pull-To-Refresh library: resistance 2.2 makes the header move
        // slower than the finger, a pull of 1.2 times the header height triggers the refresh,
        // horizontal drags never start a pull, and the refreshing header stays shown for at least
        // 800 ms.
        refush_view.setResistance(2.2f);
        refush_view.setRatioOfHeaderHeightToRefresh(1.2f);
        refush_view.disableWhenHorizontalMove(true);
        refush_view.setLoadingMinTime(800);

        // The adapter is created by the presenter rather than here.
        mPresenter.initAdapter(getContext());

        // 错误页点击重试
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                mPresenter.loadData(true);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start as well as on every return, which is why initData is left empty.
        showProgress();
        mPresenter.loadData(true);
    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        // A refresh already in progress is left alone, so repeated calls do not stack up
        // autoRefresh requests; otherwise autoRefresh(true) is posted to run 150 ms later on the
        // view's queue.
        if (!refush_view.isRefreshing()) {
            refush_view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refush_view.autoRefresh(true);
                }
            }, 150);
        }
    }

    @Override
    public void hideLoading() {
        // Checks both manual and automatic refresh, so hideLoading can be called when nothing is
        // refreshing.
        if (refush_view.isRefreshing() || refush_view.isAutoRefresh()) {
            refush_view.refreshComplete();
        }
    }

    @Override
    public void showProgress() {
        // State numbers used in this class: 3 progress, 0 content, 1 error, 2 empty.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_party;
    }
}

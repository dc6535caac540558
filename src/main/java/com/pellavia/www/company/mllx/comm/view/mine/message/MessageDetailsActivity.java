/*
 * Shows a pull-to-refresh list of message details in a multi-state container, as the view side of
 * MessageDetailsPresenter, which is built from the launching Intent. initView sets a fixed title
 * and the list, configures the refresh header, has the presenter build the adapter and wires the
 * retry view. initData shows progress and then calls getData(). A pull also calls getData() but
 * leaves the current state in place, while the refresh header shows the activity. Tapping the back
 * view finishes the activity.
 */
package com.pellavia.www.company.mllx.comm.view.mine.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.MessageDetailsAdapter;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.MessageDetailsContract;
import com.pellavia.www.company.mllx.comm.presenter.mine.message.MessageDetailsPresenter;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.refresh.RecyclerViewPtrHandler;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MessageDetailsActivity extends BaseActivity<MessageDetailsPresenter> implements MessageDetailsContract.IView {

    @BindView(R.id.back_img)
    ImageView back_img;

    @BindView(R.id.recyclerview)
    BetterRecyclerView recyclerview;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sy_mesage;
    }

    @Override
    public void initPresenter() {
        // The presenter gets the launching Intent, so what this screen loads depends on what the
        // caller put in that Intent.
        mPresenter = new MessageDetailsPresenter(this,getIntent());
    }

    @Override
    public void initView() {
        // The title is a fixed string, not taken from the Intent.
        title_tv.setText("江小端");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Pulling the header down calls onRefresh, which reloads through the presenter.
        refush_view.setPtrHandler(new RecyclerViewPtrHandler(recyclerview) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                MessageDetailsActivity.this.onRefresh();
            }
        });
        // Same pull settings as the list fragments: resistance 2.2, a refresh at 1.2 times the
        // header height, and at least 800 ms of loading.
        refush_view.setResistance(2.2f);
        refush_view.setRatioOfHeaderHeightToRefresh(1.2f);
        refush_view.disableWhenHorizontalMove(true);
        refush_view.setLoadingMinTime(800);
        // Has the presenter build the list adapter.
        mPresenter.initAdapter(getContext());
        // The view for state 1, which showError selects, reruns initData, so a retry goes through
        // the progress state before reloading.
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    @Override
    public void showLoading() {
        // Deferred by 150 ms and skipped while a refresh is running, so a user's pull is not
        // started again.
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
        // Completes only a refresh that is actually showing.
        if (refush_view.isRefreshing() || refush_view.isAutoRefresh()){
            refush_view.refreshComplete();
        }
    }

    @Override
    public void initData() {
        // The progress state is set first, so the container covers the list until the presenter
        // reports a state.
        showProgress();
        mPresenter.getData();
    }

    @OnClick(R.id.back_img)
    public void onClick(View view){
        // Only back_img is bound to this handler.
        switch (view.getId()){
            case R.id.back_img :
                finish();
                break;
        }
    }

    @Override
    public void setAdapter(MessageDetailsAdapter adapter) {
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
        // The states are 3 progress, 0 content, 1 error and 2 empty, the same as in the list
        // fragments.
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
    public void onRefresh() {
        // Unlike initData, this does not switch to progress, so the current content stays visible
        // while it reloads.
        mPresenter.getData();
    }
}

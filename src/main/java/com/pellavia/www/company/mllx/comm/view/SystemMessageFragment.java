/*
 * Shows the system message list in a pull-to-refresh RecyclerView inside a MultiStateView.
 * initData creates the presenter, sets up the refresh layout and asks the presenter to build its
 * adapter, which comes back through setAdapter. loadData, a tap on the error view and a pull all
 * request the first page with getData(true). The presenter drives the MultiStateView through
 * showProgress, showContent, showError and showEmpty. showLoading and hideLoading keep the refresh
 * header in step with loading.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.SystemAdapter;
import com.pellavia.www.company.mllx.base.BasePagerFragment;
import com.pellavia.www.company.mllx.comm.contract.SystemMessageContract;
import com.pellavia.www.company.mllx.comm.presenter.mine.message.SystemMessagePresenter;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.refresh.RecyclerViewPtrHandler;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SystemMessageFragment extends BasePagerFragment<SystemMessagePresenter> implements SystemMessageContract.IView {


    public static Fragment getInstance() {
        return new SystemMessageFragment();
    }

    @BindView(R.id.ry)
    BetterRecyclerView ry;
    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;
    @BindView(R.id.msv)
    MultiStateView msv;

    @Override
    protected void loadData() {
        // Switches to the progress state before fetching, unlike a pull, which keeps the list
        // visible.
        showProgress();
        mPresenter.getData(true);
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter is created here, so initAdapter below and every later getData call depend
        // on initData having run first.
        mPresenter = new SystemMessagePresenter(this);

        ry.setLayoutManager(new LinearLayoutManager(getContext()));

        // A pull goes through onRefresh, which makes the same first-page request as loadData but
        // without the progress state.
        refush_view.setPtrHandler(new RecyclerViewPtrHandler(ry) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }
        });

        // Resistance 2.2 makes the header move slower than the finger, and a pull of 1.2 times the
        // header height triggers a refresh. A refresh lasts at least 800 ms, and the header takes
        // 1000 ms to close.
        refush_view.setResistance(2.2f);
        refush_view.setRatioOfHeaderHeightToRefresh(1.2f);
        refush_view.disableWhenHorizontalMove(true);
        refush_view.setLoadingMinTime(800);
        refush_view.setDurationToCloseHeader(1000);
        // The refresh starts as soon as the threshold is reached, not on release.
        refush_view.setPullToRefresh(true);
        mPresenter.initAdapter(getContext());

        msv.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Only an active refresh is completed, so the header is not collapsed when nothing is
        // running.
        if (refush_view.isRefreshing() || refush_view.isRefreshing()) {
            refush_view.refreshComplete();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        if (!refush_view.isRefreshing()) {
            // The header is opened 150 ms later, and only when no refresh is already running, so a
            // pull in progress is not restarted.
            refush_view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refush_view.autoRefresh(true);
                }
            }, 150);
        }
    }


    @Override
    protected View initView() {
        // Inflated with no parent, so layout params on the XML root are not applied.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_system, null, false);
    }

    @Override
    public void setAdapter(SystemAdapter adapter) {
        ry.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
        msv.setViewState(3);
    }

    @Override
    public void showContent() {
        msv.setViewState(0);
    }

    @Override
    public void showError() {
        msv.setViewState(1);
    }

    @Override
    public void showEmpty() {
        msv.setViewState(2);
    }

    @Override
    public void onRefresh() {
        mPresenter.getData(true);
    }


}

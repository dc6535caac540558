/*
 * Shows a pull-to-refresh list for the id passed to getInstance, with a ResumePresenter that owns
 * the data and the adapter. initData reads the id back, builds the presenter, sets the layout
 * manager and refresh handler, and asks the presenter to prepare the adapter, which the view
 * receives through setAdapter. A pull, a call to loadData, or a tap on the error view each lead to
 * getData(true). The presenter then answers through the loading and state methods, which switch
 * the multi-state container between content, error, empty and progress.
 */
package com.pellavia.www.company.mllx.comm.view.politics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.ResumeAdapter;
import com.pellavia.www.company.mllx.base.BasePagerFragment;
import com.pellavia.www.company.mllx.comm.contract.politics.ResumeContract;
import com.pellavia.www.company.mllx.comm.presenter.politics.ResumePresenter;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.refresh.RecyclerViewPtrHandler;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ResumeFragment extends BasePagerFragment<ResumePresenter>
        implements ResumeContract.IView {

    @BindView(R.id.ry)
    BetterRecyclerView ry;
    @BindView(R.id.msv)
    MultiStateView multiStateView;
    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;

    /**
     * The id travels in the arguments bundle under the key "id", and initData expects to find it
     * there, so the fragment should be created through this method.
     */
    public static Fragment getInstance(int id) {
        ResumeFragment fragment = new ResumeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_reply, null, false);
    }

    @Override
    protected void initData() {

        int id = getArguments().getInt("id");
        mPresenter = new ResumePresenter(this, id);
        ry.setLayoutManager(new LinearLayoutManager(getContext()));
        // The handler is given the list so it can tell when a pull may start; the override only
        // says what a started pull does, which is a refresh through onRefresh.
        refush_view.setPtrHandler(new RecyclerViewPtrHandler(ry) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ResumeFragment.this.onRefresh();
            }
        });

        // Must run after mPresenter is assigned above.
        mPresenter.initAdapter(getActivity());
        //加载失败，重新加载
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry goes through loadData so the progress state appears before the new
                // request starts.
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        showProgress();
        mPresenter.getData(true);
    }

    @Override
    public void showLoading() {
        // Skips scheduling another automatic refresh while one is already running; otherwise the
        // start is posted 150 ms later on the frame's message queue.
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
        // refreshComplete is only called while a refresh is running.
        if (refush_view.isRefreshing() || refush_view.isRefreshing()) {
            refush_view.refreshComplete();
        }
    }

    @Override
    public void setAdapter(ResumeAdapter adapter) {
        ry.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
        // The numbered states used by these four methods are 0 content, 1 error, 2 empty and 3
        // progress; state 1's view is the one initData makes tappable for retry.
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
        // Makes the same request as loadData but without switching to the progress state, since
        // the pull header already shows activity.
        mPresenter.getData(true);
    }
}

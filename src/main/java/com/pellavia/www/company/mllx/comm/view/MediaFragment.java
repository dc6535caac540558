/*
 * Shows a two-column grid whose adapter and loading state MediaPresenter sets through the
 * MediaContract.IView methods. initData builds the presenter, a non-scrolling grid with 18dp gaps
 * and the adapter, and makes the error view retry. loadData and each retry ask the presenter for
 * data.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseFragment;
import com.pellavia.www.company.mllx.base.BasePagerFragment;
import com.pellavia.www.company.mllx.comm.contract.MediaContract;
import com.pellavia.www.company.mllx.comm.presenter.MediaPresenter;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class MediaFragment extends BasePagerFragment<MediaPresenter> implements MediaContract.IView {

    @BindView(R.id.recyclerview)
    BetterRecyclerView recyclerview;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    public static BaseFragment getInstance() {
        return new MediaFragment();
    }

    @Override
    public void setMediaTitle(String title) {

    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        recyclerview.setAdapter(adapter);
    }

    /**
     * The four state methods map progress, content, error and empty to MultiStateView states 3, 0,
     * 1 and 2. State 1 is the view that initData gives the retry listener.
     */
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

    @Override
    protected void loadData() {
        mPresenter.getData();
    }

    @Override
    protected void initData() {
        super.initData();

        // loadData and the retry click both use mPresenter, so it has to exist before either can
        // run.
        mPresenter = new MediaPresenter(this);

        // Overriding canScrollVertically keeps the grid from scrolling vertically on its own.
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            public boolean canScrollVertically() {
                return false;
            }
        });
        SpaceDecoration spaceDecoration = new SpaceDecoration(CyroLor.dip2px(18f));
        // The spacing is 18dp converted to pixels, with padding at the start edge turned off.
        spaceDecoration.setPaddingStart(false);
        recyclerview.addItemDecoration(spaceDecoration);

        mPresenter.initAdapter(getContext());
        // error view retries loading on click
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_media, null, false);
    }
}

/*
 * Tabbed video screen: a pager whose tabs are drawn by a MagicIndicator, inside a multi-state
 * view. initData builds the presenter from the fragment arguments. It then asks the presenter for
 * the pager adapter and the tab navigator, and the presenter hands them back through setAdapter
 * and setTab. loadData shows the loading state and asks the presenter for data, and the presenter
 * reports the outcome through the show methods.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.BaseFragmentStateAdapter;
import com.pellavia.www.company.mllx.base.BaseFragment;
import com.pellavia.www.company.mllx.base.BasePagerFragment;
import com.pellavia.www.company.mllx.comm.contract.VideoContract;
import com.pellavia.www.company.mllx.comm.presenter.VideoPresenter;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.pellavia.www.company.mllx.weight.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class VideoFragment extends BasePagerFragment<VideoPresenter> implements VideoContract.IView {

    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    /**
     * The id is stored as the String argument "ID", which the presenter reads from getArguments in
     * initData.
     */
    public static BaseFragment getInstance(String id) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setAdapter(BaseFragmentStateAdapter adapter) {
        viewpager.setAdapter(adapter);
    }

    @Override
    public void setTab(CommonNavigator adapter) {
        magic_indicator.setNavigator(adapter);
        // Binding makes the pager's scroll and selection events drive the indicator, so the tab
        // marker follows swipes.
        ViewPagerHelper.bind(magic_indicator, viewpager);
    }

    // view states: 0 content, 1 error, 2 empty, 3 loading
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
    public void setCurrentItem(int pos) {
        // Moves to pos with a smooth scroll.
        viewpager.setCurrentItem(pos, true);
    }

    @Override
    protected void loadData() {
        showProgress();
        // Relies on mPresenter, which is created in initData.
        mPresenter.loadData();
    }

    @Override
    protected void initData() {
        mPresenter = new VideoPresenter(this, getArguments());
        viewpager.setScrollble(true);
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // them.
        viewpager.setOffscreenPageLimit(3);
        mPresenter.initAdapter(getChildFragmentManager());
        mPresenter.initTab(getContext());
        // Tapping the error view retries through loadData, which shows loading first.
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected View initView() {
        // The layout is inflated with no parent, so it is returned unattached.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_video, null, false);
    }

}

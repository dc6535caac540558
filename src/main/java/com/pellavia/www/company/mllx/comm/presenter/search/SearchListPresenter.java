/*
 * Sets up the search results screen. It takes the query from the launching intent, builds an
 * evenly spaced tab bar whose clicks switch the pager, and fills the pager with three search
 * fragments for result types 1, 2 and 3 that share the same query. initAdapter must run before
 * loadData, since loadData hands its list to the state adapter created there.
 */
package com.pellavia.www.company.mllx.comm.presenter.search;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pellavia.www.company.mllx.adapter.BaseFragmentStateAdapter;
import com.pellavia.www.company.mllx.adapter.MainMenuAdapter;
import com.pellavia.www.company.mllx.adapter.SearchTitlesAdapter;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.search.SearchListContract;
import com.pellavia.www.company.mllx.comm.view.search.SearchFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class SearchListPresenter extends BasePresenter<BaseModel, SearchListContract.IView> implements SearchListContract.IPresenter {

    private SearchTitlesAdapter titlesAdapter;
    private BaseFragmentStateAdapter stateAdapter;

    private String search;

    public SearchListPresenter(SearchListContract.IView rootView, Intent intent) {
        super(rootView);
        // The query goes to the view at once. It is null if the extra is absent.
        search = intent.getStringExtra("CONTENT");

        mRootView.setSearch(search);
    }

    @Override
    public void initTab(Context context) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the titles across the bar's width instead of letting the bar scroll.
        commonNavigator.setAdjustMode(true);
        titlesAdapter = new SearchTitlesAdapter();
        titlesAdapter.setOnItemClickListener(new MainMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mRootView.setCurrentItem(position);
            }
        });

        commonNavigator.setAdapter(titlesAdapter);
        mRootView.setTab(commonNavigator);
    }

    @Override
    public void initAdapter(FragmentManager fm) {
        ArrayList<Fragment> list = new ArrayList<>();
        // The adapter starts with no pages; loadData supplies them later through setData.
        stateAdapter = new BaseFragmentStateAdapter(fm, list);
        mRootView.setAdapter(stateAdapter);
    }

    public void loadData() {
        List<Fragment> list = new ArrayList<>();
        // The fragment order here is the tab order, so position 0 of the pager is type 1.
        list.add(SearchFragment.getInstance(1, search));
        list.add(SearchFragment.getInstance(2, search));
        list.add(SearchFragment.getInstance(3, search));
        stateAdapter.setData(list);
    }
}

/*
 * Shows search results for one keyword as swipeable pages with a tab indicator above them.
 * SearchListPresenter is built from the launching Intent; in initView it creates the page adapter
 * and then the tab navigator, handing them back through setAdapter and setTab. initData then lets
 * it load. The keyword label and the selected page change only through setSearch and
 * setCurrentItem.
 */
package com.pellavia.www.company.mllx.comm.view.search;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.BaseFragmentStateAdapter;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.search.SearchListContract;
import com.pellavia.www.company.mllx.comm.presenter.search.SearchListPresenter;
import com.pellavia.www.company.mllx.weight.MyViewPager;
import com.umeng.socialize.UMShareAPI;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class SearchListActivity extends BaseActivity<SearchListPresenter> implements SearchListContract.IView {

    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.search_tv)
    TextView search_tv;

    @OnClick({R.id.search_cancel_tv, R.id.search_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_cancel_tv:
            case R.id.search_tv:
                killMyself();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SearchListPresenter(this, getIntent());
    }

    @Override
    public void initView() {
        viewpager.setScrollble(true);
        // Keeps up to three pages on each side of the current one alive, so nearby tabs do not
        // rebuild their fragments.
        viewpager.setOffscreenPageLimit(3);
        mPresenter.initAdapter(getSupportFragmentManager());
        mPresenter.initTab(getContext());
    }

    @Override
    public void initData() {
        mPresenter.loadData();
    }

    @Override
    public void setAdapter(BaseFragmentStateAdapter adapter) {
        viewpager.setAdapter(adapter);
    }

    @Override
    public void setTab(CommonNavigator navigator) {
        magic_indicator.setNavigator(navigator);
        // After binding, page scrolling and selection in the pager are forwarded to the indicator.
        ViewPagerHelper.bind(magic_indicator, viewpager);
    }

    @Override
    public void setCurrentItem(int index) {
        // Passing true animates the move to the page.
        viewpager.setCurrentItem(index, true);
    }

    @Override
    public void setSearch(String key) {
        // A null key shows as the text "null".
        search_tv.setText(key + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the share SDK so its share or login flows receive their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

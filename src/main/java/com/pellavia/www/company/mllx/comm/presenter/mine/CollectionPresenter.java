/*
 * Sets up a two-tab collection screen. initAdapter puts a news fragment and a video fragment into
 * a pager adapter, and initTab builds a CommonNavigator whose titles are added in the same order.
 * A tab click passes its position straight to setCurrentItem, so titles and fragments must stay in
 * matching order. loadData does nothing, and initDialog simply closes the screen.
 */
package com.pellavia.www.company.mllx.comm.presenter.mine;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pellavia.www.company.mllx.adapter.BaseFragmentAdapter;
import com.pellavia.www.company.mllx.adapter.MainMenuAdapter;
import com.pellavia.www.company.mllx.adapter.MessageTitlesAdapter;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.mine.CollectionContract;
import com.pellavia.www.company.mllx.comm.view.mine.NewsCollectionFragment;
import com.pellavia.www.company.mllx.comm.view.mine.VideoCollectionFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class CollectionPresenter extends BasePresenter<BaseModel, CollectionContract.IView> implements CollectionContract.IPresenter {

    private MessageTitlesAdapter mAdapter;
    private BaseFragmentAdapter adapter;

    public CollectionPresenter(CollectionContract.IView view) {
        super(view);
    }

    public void loadData() {

    }

    @Override
    public void initAdapter(FragmentManager fragmentManager) {
        List<Fragment> list = new ArrayList<>();
        // Each fragment comes from its getInstance factory; list order fixes its page index.
        list.add(NewsCollectionFragment.getInstance());
        list.add(VideoCollectionFragment.getInstance());
        adapter = new BaseFragmentAdapter(fragmentManager, list);
        mRootView.setAdapter(adapter);
    }

    @Override
    public void initTab(Context context) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the two titles across the full navigator width.
        commonNavigator.setAdjustMode(true);
        mAdapter = new MessageTitlesAdapter();
        // Titles at index 0 and 1 line up with the news and video fragments added in initAdapter.
        mAdapter.getAll().add("新闻");
        mAdapter.getAll().add("视频");
        mAdapter.setOnItemClickListener(new MainMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mRootView.setCurrentItem(position);
            }
        });
        commonNavigator.setAdapter(mAdapter);
        mRootView.setTab(commonNavigator);
    }

    public void initDialog() {
        mRootView.killMyself();
    }
}

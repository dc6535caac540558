/*
 * Declares the presenter and view roles for a tabbed search screen; the view accepts a
 * CommonNavigator, a BaseFragmentStateAdapter rather than a FragmentPagerAdapter, a page index and
 * the search string, while the presenter receives a FragmentManager and a Context in separate
 * calls.
 */
package com.pellavia.www.company.mllx.comm.contract.search;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.pellavia.www.company.mllx.adapter.BaseFragmentStateAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * <b>类名称:</b>SearchListContract<br>
 */
public class SearchListContract {

    public interface IPresenter {

        void initAdapter(FragmentManager fragmentManager);

        void initTab(Context context);
    }

    public interface IView extends BaseView {

        void setTab(CommonNavigator tabs);

        void setAdapter(BaseFragmentStateAdapter adapter);

        void setCurrentItem(int index);

        void setSearch(String search);

    }

}

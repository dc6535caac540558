/*
 * Pairs presenter calls that build tabs from a Context and a pager adapter from a FragmentManager
 * with a view that accepts a CommonNavigator and the concrete BaseFragmentStateAdapter, selects a
 * page and switches among four states.
 */
package com.pellavia.www.company.mllx.comm.contract;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.pellavia.www.company.mllx.adapter.BaseFragmentStateAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class VideoContract {
    public interface IPresenter {

        void initTab(Context context);

        void initAdapter(FragmentManager manager);

    }

    public interface IView extends BaseView {

        void setTab(CommonNavigator commonNavigator);

        void setAdapter(BaseFragmentStateAdapter adapter);

        void setCurrentItem(int position);

        void showProgress();

        void showEmpty();

        void showError();

        void showContent();
    }
}

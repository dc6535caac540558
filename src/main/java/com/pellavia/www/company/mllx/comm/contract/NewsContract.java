/*
 * Pairs presenter calls that build tabs from a Context and a pager adapter from a FragmentManager
 * with a view that accepts a CommonNavigator and the concrete BaseFragmentStateAdapter, selects a
 * page, shows four states and a dot, and resets a switch.
 */
package com.pellavia.www.company.mllx.comm.contract;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.pellavia.www.company.mllx.adapter.BaseFragmentStateAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class NewsContract {
    public interface IPresenter {

        void initTab(Context context);

        void initAdapter(FragmentManager manager);
    }

    public interface IView extends BaseView {

        void setTab(CommonNavigator commonNavigator);

        void setAdapter(BaseFragmentStateAdapter adapter);

        void setCurrentItem(int position);

        /**
         * Takes a single boolean, whose parameter here is named keepScreenOn.
         */
        void setDot(boolean keepScreenOn);

        /**
         * Takes an int type with a user id string; this interface does not fix what each type
         * value means.
         */
        void postLogServer(int type, String userId);

        void resetSwitch();

        void showEmpty();

        void showError();

        void showProgress();

        void showContent();
    }
}

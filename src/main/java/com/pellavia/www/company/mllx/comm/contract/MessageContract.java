/*
 * Pairs presenter calls that build a tab navigator from a Context and a pager adapter from a
 * FragmentManager with view calls that accept the CommonNavigator and FragmentPagerAdapter and
 * select a page by position.
 */
package com.pellavia.www.company.mllx.comm.contract;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pellavia.www.company.mllx.base.BaseView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MessageContract {
    public interface IPresenter {

        void initTab(Context context);

        void initAdapter(FragmentManager manager);
    }

    public interface IView extends BaseView {

        void setTab(CommonNavigator commonNavigator);

        void setAdapter(FragmentPagerAdapter adapter);

        void setCurrentItem(int position);
    }
}

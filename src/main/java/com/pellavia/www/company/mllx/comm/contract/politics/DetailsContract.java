/*
 * Declares the presenter and view roles for a tabbed details screen: the view accepts a
 * CommonNavigator tab bar, a FragmentPagerAdapter, a page index and a DateilsEntity, and switches
 * among progress, content, error and empty states.
 */
package com.pellavia.www.company.mllx.comm.contract.politics;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pellavia.www.company.mllx.api.entity.DateilsEntity;
import com.pellavia.www.company.mllx.base.BaseView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class DetailsContract {

    public interface IPresenter {
        /**
         * Takes the FragmentManager that a FragmentPagerAdapter is constructed with.
         */
        void initAdapter(FragmentManager fragmentManager);

        void initTab(Context context);
    }

    public interface IView extends BaseView {

        void setTab(CommonNavigator tabs);

        void setAdapter(FragmentPagerAdapter adapter);

        void setCurrentItem(int index);

        void loadData(DateilsEntity entity);

        void showProgress();

        void showContent();

        void showError();

        void showEmpty();
    }

}

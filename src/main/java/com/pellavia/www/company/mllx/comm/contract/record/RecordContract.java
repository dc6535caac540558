/*
 * Declares the presenter and view roles for a tabbed record screen built on a CommonNavigator and
 * a FragmentPagerAdapter, without the progress, content, error and empty methods the list
 * contracts carry.
 */
package com.pellavia.www.company.mllx.comm.contract.record;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pellavia.www.company.mllx.base.BaseView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * <b>类名称:</b>RecordContract<br>
 */
public class RecordContract {

    public interface IPresenter {

        void initTab(Context context);

        /**
         * Takes the FragmentManager that a FragmentPagerAdapter is constructed with.
         */
        void initAdapter(FragmentManager fragmentManager);

    }


    public interface IView extends BaseView {

        void setTab(CommonNavigator tabs);

        void setAdapter(FragmentPagerAdapter adapter);

        void setCurrentItem(int index);

    }
}

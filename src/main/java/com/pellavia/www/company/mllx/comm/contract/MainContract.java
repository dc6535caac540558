/*
 * Pairs presenter calls that build tabs from a Context and a pager adapter from a FragmentManager
 * with view calls that accept the CommonNavigator and FragmentPagerAdapter, select a page, and
 * show an update dialog.
 */
package com.pellavia.www.company.mllx.comm.contract;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pellavia.www.company.mllx.api.entity.UpdateAppEntity;
import com.pellavia.www.company.mllx.base.BaseView;

import java.util.Set;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MainContract {
    public interface IPresenter {

        void initTab(Context context);

        /**
         * Takes a FragmentManager, which a FragmentPagerAdapter needs to build its pages;
         * setAdapter on the view takes that adapter type.
         */
        void initAdapter(FragmentManager manager);

    }

    public interface IView extends BaseView {

        void setTab(CommonNavigator commonNavigator);

        void setAdapter(FragmentPagerAdapter adapter);

        void setCurrentItem(int position);

        void showUpdateDialog(UpdateAppEntity entity);

        /**
         * Takes tags as a Set, so one tag can appear only once, e.g. passing "a" twice leaves one
         * entry.
         */
        void setAliasAndTags(String alias, Set<String> tags);

    }
}

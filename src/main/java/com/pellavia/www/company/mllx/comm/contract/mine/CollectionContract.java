/*
 * Declares a presenter that builds a fragment pager adapter from a FragmentManager and a tab
 * navigator from a Context, and a view that installs both and can switch the shown page.
 */
package com.pellavia.www.company.mllx.comm.contract.mine;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pellavia.www.company.mllx.base.BaseView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class CollectionContract {

    public interface IPresenter {
        void initAdapter(FragmentManager manager);

        void initTab(Context context);
    }

    public interface IView extends BaseView {
        void setAdapter(FragmentPagerAdapter adapter);

        void setTab(CommonNavigator navigator);

        void setCurrentItem(int position);
    }
}

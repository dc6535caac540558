/*
 * Declares a presenter that builds a fragment state adapter from a FragmentManager and a tab
 * navigator from a Context, and a view that installs both, selects a page, and shows a
 * PartyItemEntity and a boolean sub flag.
 */
package com.pellavia.www.company.mllx.comm.contract.party;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.pellavia.www.company.mllx.adapter.BaseFragmentStateAdapter;
import com.pellavia.www.company.mllx.api.entity.PartyItemEntity;
import com.pellavia.www.company.mllx.base.BaseView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class PartyDetailContract {

    public interface IPresenter {
        void initAdapter(FragmentManager manager);

        void initTab(Context context);
    }

    public interface IView extends BaseView {
        void setAdapter(BaseFragmentStateAdapter adapter);

        void setTab(CommonNavigator navigator);

        void setCurrentItem(int position);

        void setPartyInfo(PartyItemEntity entity);

        void setSub(boolean sub);
    }
}

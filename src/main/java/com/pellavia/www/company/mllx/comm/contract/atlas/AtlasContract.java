/*
 * Pairs a presenter that builds a pager adapter from a Context and a ViewPager with a view that
 * receives that adapter and several display flags.
 */
package com.pellavia.www.company.mllx.comm.contract.atlas;

import android.content.Context;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pellavia.www.company.mllx.base.BaseView;

public class AtlasContract {

    public interface IPresenter {
        void initAdapter(Context context, ViewPager viewPager);
    }

    public interface IView extends BaseView {
        void setAdapter(PagerAdapter adapter);

        void setShow(boolean show);

        void setCollect(boolean collect);

        void setLimit(int limit);

        /**
         * Takes the page position together with a second int; the interface itself puts no range
         * or ordering on either value.
         */
        void setIndex(int position, int min);
    }
}

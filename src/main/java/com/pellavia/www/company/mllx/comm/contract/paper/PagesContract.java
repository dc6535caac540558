/*
 * Declares a presenter that builds a fragment state adapter from a FragmentManager and a view that
 * installs that BaseFragmentStateAdapter and jumps to an index.
 */
package com.pellavia.www.company.mllx.comm.contract.paper;

import androidx.fragment.app.FragmentManager;

import com.pellavia.www.company.mllx.adapter.BaseFragmentStateAdapter;
import com.pellavia.www.company.mllx.base.BaseView;

public class PagesContract {

    public interface IPresenter {
        void initAdapter(FragmentManager manager);
    }

    public interface IView extends BaseView {
        void setAdapter(BaseFragmentStateAdapter adapter);

        void setCurrentItem(int index);

    }
}

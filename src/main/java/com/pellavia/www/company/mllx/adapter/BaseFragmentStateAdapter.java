package com.pellavia.www.company.mllx.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * State pager adapter whose fragment list can be replaced with setData; pages not in view are
 * destroyed and keep only their saved state.
 */
public class BaseFragmentStateAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public BaseFragmentStateAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        if (fragments != null) {
            this.fragments.addAll(fragments);
        }
    }

    /**
     * Replaces every page; the pager then rebuilds all of them.
     */
    public void setData(List<Fragment> data) {
        fragments.clear();
        if (data != null) {
            fragments.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged drop the old pages instead of keeping them.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

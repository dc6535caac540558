package com.pellavia.www.company.mllx.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pellavia.www.company.mllx.base.HandleBackInterface;

import java.util.List;

/**
 * Hands a back press down to the visible fragments that implement HandleBackInterface, deepest
 * ones through their own onBackPressed; true means one of them consumed it.
 */
public class HandleBackUtil {

    /**
     * For a fragment: its child fragments get the press first.
     */
    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // The last added fragment is the one on top, so it is asked first.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            if (isFragmentBackHandled(child)) {
                return true;
            }
        }
        // Then the fragment back stack, as the activity would pop it.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    private static boolean isFragmentBackHandled(Fragment fragment) {
        // Hidden pages of a pager (not the current page) are left out.
        return fragment != null
                && fragment.isVisible()
                && fragment.getUserVisibleHint()
                && fragment instanceof HandleBackInterface
                && ((HandleBackInterface) fragment).onBackPressed();
    }
}

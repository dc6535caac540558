/*
 * Butter Knife binding for PagesFragment. It finds the view with the viewpager id, checks that it
 * is a VerticalViewPager and stores it in the fragment. unbind clears the field, and calling it a
 * second time throws.
 */
package com.pellavia.www.company.mllx.comm.view.paper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.paper.VerticalViewPager;

public class PagesFragment_ViewBinding implements Unbinder {
    private PagesFragment target;

    @UiThread
    public PagesFragment_ViewBinding(PagesFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a VerticalViewPager.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", VerticalViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PagesFragment target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}

/*
 * Butter Knife binding for PageFragment. It finds the map view and the container by id, casts them
 * and stores them in the fragment. It throws if either view is missing or has the wrong type.
 * unbind clears both fields, and calling it a second time throws.
 */
package com.pellavia.www.company.mllx.comm.view.paper;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.paper.MapAreaView;

public class PageFragment_ViewBinding implements Unbinder {
    private PageFragment target;

    @UiThread
    public PageFragment_ViewBinding(PageFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view is not
        // a MapAreaView.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.paper_pic, "field 'mapView'", MapAreaView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PageFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.container = null;
    }
}

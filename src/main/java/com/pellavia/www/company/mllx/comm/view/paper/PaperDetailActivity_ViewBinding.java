/*
 * Butter Knife binding for PaperDetailActivity. It finds the menu icon, the title, the container,
 * the show frame and the multi-state view by id, and stores them in the activity. The menu and
 * back views get DebouncingOnClickListeners that forward to the activity's onClick, and Butter
 * Knife's debouncing drops repeat clicks that come too close together. The clicked views are kept
 * in fields so unbind can remove their listeners after clearing the activity fields. The
 * one-argument constructor searches from the window's decor view, so the whole activity layout can
 * be searched. A second unbind throws instead of running again.
 */
package com.pellavia.www.company.mllx.comm.view.paper;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class PaperDetailActivity_ViewBinding implements Unbinder {
    private PaperDetailActivity target;

    /**
     * Holds the back view so unbind can remove its click listener.
     */
    private View view2131230814;

    /**
     * Holds the menu view for the same listener removal.
     */
    private View view2131231159;

    @UiThread
    public PaperDetailActivity_ViewBinding(PaperDetailActivity target) {
        // Uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaperDetailActivity_ViewBinding(final PaperDetailActivity target, View source) {
        this.target = target;

        View view;
        // The menu view is found once and used both for the field and for its click listener.
        view = Utils.findRequiredView(source, R.id.menu_img, "field 'menu_img' and method 'onClick'");
        target.menu_img = Utils.castView(view, R.id.menu_img, "field 'menu_img'", ImageView.class);
        view2131231159 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", FrameLayout.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        // The back view has no field in the activity, only a click binding, so it is found without
        // a cast.
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
        view2131230814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaperDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menu_img = null;
        target.title_tv = null;
        target.container = null;
        target.show = null;
        target.multiStateView = null;

        // Removing the listeners keeps the views from still holding listeners that call into the
        // activity after unbind.
        view2131231159.setOnClickListener(null);
        view2131231159 = null;
        view2131230814.setOnClickListener(null);
        view2131230814 = null;
    }
}

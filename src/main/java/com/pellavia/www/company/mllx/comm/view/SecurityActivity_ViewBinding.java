/*
 * Binds SecurityActivity's title label and two row layouts, and routes clicks on both rows to the
 * activity's onClick. unbind clears the fields and listeners and throws if called twice.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class SecurityActivity_ViewBinding implements Unbinder {
    private SecurityActivity target;

    private View view2131231340;
    private View view2131231345;

    public SecurityActivity_ViewBinding(SecurityActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the activity layout
        // resolve.
        this(target, target.getWindow().getDecorView());
    }

    public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
        this.target = target;

        View view;
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        // One lookup serves both the field and the click listener. castView then checks that the
        // view really is a RelativeLayout before it is stored.
        view = Utils.findRequiredView(source, R.id.rt_data, "field 'rt_data' and method 'onClick'");
        target.rt_data = Utils.castView(view, R.id.rt_data, "field 'rt_data'", RelativeLayout.class);
        // The view is kept in its own field so unbind can detach the listener even after the
        // activity field is cleared.
        view2131231340 = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rt_phone, "field 'rt_phone' and method 'onClick'");
        // Same two-step lookup as rt_data, for the phone row.
        target.rt_phone = Utils.castView(view, R.id.rt_phone, "field 'rt_phone'", RelativeLayout.class);
        view2131231345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        SecurityActivity target = this.target;
        // A null target means unbind already ran, so the call fails instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.rt_data = null;
        target.rt_phone = null;

        // Listeners are removed before the stored views are nulled, so the row views stop holding
        // the activity.
        view2131231340.setOnClickListener(null);
        view2131231340 = null;
        view2131231345.setOnClickListener(null);
        view2131231345 = null;

    }
}

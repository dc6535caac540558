/*
 * Binds SbmActivity's title, menu and text-entry views from a root view and sends clicks on the
 * menu and back views to the activity's onClick through debouncing listeners. The constructor must
 * run before the activity reads those fields. unbind clears the fields, detaches both listeners
 * and may run only once.
 */
package com.pellavia.www.company.mllx.comm.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class SbmActivity_ViewBinding implements Unbinder {

    /**
     * Kept so unbind can null the activity's fields. Setting it to null on unbind marks the
     * binding as cleared.
     */
    private SbmActivity target;

    /**
     * menu_tv is looked up twice: once as a typed field, and once here as a click target, so that
     * unbind can remove its listener.
     */
    private View view2131230823;

    private View view2131230814;

    public SbmActivity_ViewBinding(SbmActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public SbmActivity_ViewBinding(final SbmActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, so a
        // layout without these views fails here rather than later.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.menu_tv = Utils.findRequiredViewAsType(source, R.id.menu_tv, "field 'menu_tv'", TextView.class);
        target.edt_sbm = Utils.findRequiredViewAsType(source, R.id.edt_sbm, "field 'edt_sbm'", EditText.class);
        view2131230823 = Utils.findRequiredView(source, R.id.menu_tv, "method 'onClick'");
        view2131230823.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131230814 = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
        view2131230814.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SbmActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.menu_tv = null;
        target.edt_sbm = null;

        // Each listener captures the activity, so it is removed before the view reference is
        // dropped.
        view2131230823.setOnClickListener(null);
        view2131230823 = null;
        view2131230814.setOnClickListener(null);
        view2131230814 = null;
    }
}

/*
 * Binds ScanActivity's title label, menu label and scanner view, and routes clicks on the back
 * button and the menu area to the activity's single onClick, which tells them apart by id. unbind
 * clears the fields, detaches both listeners and may run only once.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.pellavia.www.company.mllx.R;

public class ScanActivity_ViewBinding implements Unbinder {
    private ScanActivity target;

    private View view2131231158;
    private View view2131230814;

    public ScanActivity_ViewBinding(ScanActivity target) {
        // Searches from the window's decor view, so any id in the activity's layout is found.
        this(target, target.getWindow().getDecorView());
    }

    public ScanActivity_ViewBinding(final ScanActivity target, View source) {
        this.target = target;

        View view;
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.menu_tv = Utils.findRequiredViewAsType(source, R.id.menu_tv, "field 'menu_tv'", TextView.class);
        // Each required lookup throws if its id is missing or the view has the wrong type, so
        // binding fails at once rather than leaving a null field.
        target.mZBarView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'mZBarView'", ZBarView.class);
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
        // The back view is kept so unbind can remove its listener.
        view2131230814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The menu area (menu_fy) is the tap target for the flashlight toggle, while menu_tv only
        // shows its label.
        view = Utils.findRequiredView(source, R.id.menu_fy, "method 'onClick'");
        view2131231158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        ScanActivity target = this.target;
        // target is nulled on the first call, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.menu_tv = null;
        target.mZBarView = null;

        // Both listeners are detached so the clickable views stop holding the activity after
        // unbinding.
        view2131230814.setOnClickListener(null);
        view2131230814 = null;
        view2131231158.setOnClickListener(null);
        view2131231158 = null;

    }
}

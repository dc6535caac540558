/*
 * Connects NewsdDDHHolder's two panel fields to the LinearLayouts with ids content1_ll and
 * content2_ll, and clears them on unbind.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class NewsdDDHHolder_ViewBinding implements Unbinder {
    private NewsdDDHHolder target;

    public NewsdDDHHolder_ViewBinding(NewsdDDHHolder target, View source) {
        this.target = target;

        // Either lookup throws if its id is missing or is not a LinearLayout.
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.content1_ll, "field 'layout1'", LinearLayout.class);
        target.layout2 = Utils.findRequiredViewAsType(source, R.id.content2_ll, "field 'layout2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewsdDDHHolder target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout1 = null;
        target.layout2 = null;
    }
}

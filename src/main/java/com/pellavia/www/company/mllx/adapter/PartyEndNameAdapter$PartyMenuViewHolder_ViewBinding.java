/*
 * Wires the menu row holder: its frame, title and marker views are found in the inflated row when
 * the binding is built, and unbind sets them back to null, which it may do only once.
 */
package com.pellavia.www.company.mllx.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class PartyEndNameAdapter$PartyMenuViewHolder_ViewBinding implements Unbinder {
    private PartyEndNameAdapter.PartyMenuViewHolder target;

    public PartyEndNameAdapter$PartyMenuViewHolder_ViewBinding(PartyEndNameAdapter.PartyMenuViewHolder target, View source) {
        this.target = target;

        target.left_fy = Utils.findRequiredViewAsType(source, R.id.left_fy, "field 'left_fy'", FrameLayout.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        // left_view is kept as a plain View, so unlike the other two lookups no class check is
        // made on it.
        target.left_view = Utils.findRequiredView(source, R.id.left_view, "field 'left_view'");
    }

    @Override
    public void unbind() {
        PartyEndNameAdapter.PartyMenuViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.left_fy = null;
        target.title_tv = null;
        target.left_view = null;
    }
}

/*
 * Binds the class-header holder's title view from the inflated row and clears it on unbind. The
 * constructor fills the field, and unbind releases it once.
 */
package com.pellavia.www.company.mllx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class PartyEndNameAdapter$PartyClassViewHolder_ViewBinding implements Unbinder {
    private PartyEndNameAdapter.PartyClassViewHolder target;

    public PartyEndNameAdapter$PartyClassViewHolder_ViewBinding(PartyEndNameAdapter.PartyClassViewHolder target, View source) {
        this.target = target;

        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        PartyEndNameAdapter.PartyClassViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
    }
}

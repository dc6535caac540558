/*
 * Looks up the five views of a subscribable item row by id and stores them in the holder's fields;
 * unbind later nulls the same five fields. Construction must happen first, and because unbind
 * clears target before the fields, a repeated unbind throws.
 */
package com.pellavia.www.company.mllx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class PartyEndNameAdapter$PartyItemViewHolder_ViewBinding implements Unbinder {
    private PartyEndNameAdapter.PartyItemViewHolder target;

    public PartyEndNameAdapter$PartyItemViewHolder_ViewBinding(PartyEndNameAdapter.PartyItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with that id or the view is not of the given
        // class, and the message names the field.
        target.icon_img = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'icon_img'", ImageView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.subscribe_tv = Utils.findRequiredViewAsType(source, R.id.subscribe_tv, "field 'subscribe_tv'", TextView.class);
        target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
        target.arrow_img = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrow_img'", ImageView.class);
    }

    @Override
    public void unbind() {
        PartyEndNameAdapter.PartyItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon_img = null;
        target.title_tv = null;
        target.subscribe_tv = null;
        target.content_tv = null;
        target.arrow_img = null;
    }
}

/*
 * Binds the icon, label and row container of one media item into an ItemNewsMediaHolder by
 * resource id, and clears them on unbind. findRequiredViewAsType fails at bind time if a view is
 * missing or has the wrong class, and it names the field string in the error.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class NewsMediaHolder$ItemNewsMediaHolder_ViewBinding implements Unbinder {
    private NewsMediaHolder.ItemNewsMediaHolder target;

    public NewsMediaHolder$ItemNewsMediaHolder_ViewBinding(NewsMediaHolder.ItemNewsMediaHolder target, View source) {
        this.target = target;

        target.media_icon = Utils.findRequiredViewAsType(source, R.id.media_icon, "field 'media_icon'", ImageView.class);
        target.media_text = Utils.findRequiredViewAsType(source, R.id.media_text, "field 'media_text'", TextView.class);
        target.item_group = Utils.findRequiredViewAsType(source, R.id.item_group, "field 'item_group'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewsMediaHolder.ItemNewsMediaHolder target = this.target;
        // A binding can be cleared only once; a second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference before clearing the fields, so the holder is no
        // longer tied to it.
        this.target = null;

        target.media_icon = null;
        target.media_text = null;
        target.item_group = null;
    }
}

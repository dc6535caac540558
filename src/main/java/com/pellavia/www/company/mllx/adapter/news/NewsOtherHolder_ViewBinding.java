/*
 * Looks up the TextViews item1 and item2 by id and stores them in NewsOtherHolder's fields. unbind
 * nulls both fields and throws if the binding has already been cleared.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class NewsOtherHolder_ViewBinding implements Unbinder {
    private NewsOtherHolder target;

    public NewsOtherHolder_ViewBinding(NewsOtherHolder target, View source) {
        this.target = target;

        target.item1 = Utils.findRequiredViewAsType(source, R.id.item1, "field 'item1'", TextView.class);
        target.item2 = Utils.findRequiredViewAsType(source, R.id.item2, "field 'item2'", TextView.class);
    }

    @Override
    public void unbind() {
        NewsOtherHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item1 = null;
        target.item2 = null;
    }
}

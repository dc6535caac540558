/*
 * Looks up the BetterRecyclerView with id recyclerview in the source view and stores it in
 * NewsMediaHolder's field. unbind nulls that field and throws IllegalStateException if called a
 * second time.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;

public class NewsMediaHolder_ViewBinding implements Unbinder {
    private NewsMediaHolder target;

    public NewsMediaHolder_ViewBinding(NewsMediaHolder target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", BetterRecyclerView.class);
    }

    @Override
    public void unbind() {
        NewsMediaHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
    }
}

/*
 * Connects NewsSubColumnHolder's recyclerview field to the BetterRecyclerView in its row and
 * clears it on unbind.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;

public class NewsSubColumnHolder_ViewBinding implements Unbinder {
    private NewsSubColumnHolder target;

    public NewsSubColumnHolder_ViewBinding(NewsSubColumnHolder target, View source) {
        this.target = target;

        // Throws if the layout has no BetterRecyclerView with this id.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", BetterRecyclerView.class);
    }

    @Override
    public void unbind() {
        NewsSubColumnHolder target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
    }
}

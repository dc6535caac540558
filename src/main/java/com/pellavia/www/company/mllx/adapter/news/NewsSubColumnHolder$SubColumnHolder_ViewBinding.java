/*
 * Connects the inner SubColumnHolder to its single tips_tv text view and releases it on unbind;
 * SubColumnHolder's constructor reaches this through ButterKnife.bind.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class NewsSubColumnHolder$SubColumnHolder_ViewBinding implements Unbinder {
    private NewsSubColumnHolder.SubColumnHolder target;

    public NewsSubColumnHolder$SubColumnHolder_ViewBinding(NewsSubColumnHolder.SubColumnHolder target, View source) {
        this.target = target;

        // Throws if the row layout lacks a TextView with this id.
        target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        NewsSubColumnHolder.SubColumnHolder target = this.target;
        // Unbinding twice throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tips_tv = null;
    }
}

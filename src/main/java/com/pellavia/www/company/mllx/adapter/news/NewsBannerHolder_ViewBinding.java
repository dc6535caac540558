/*
 * Connects the holder's header field to the RollPagerView with id top_vp in the item view and
 * clears it on unbind; a second unbind throws.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.pellavia.www.company.mllx.R;

public class NewsBannerHolder_ViewBinding implements Unbinder {
    private NewsBannerHolder target;

    public NewsBannerHolder_ViewBinding(NewsBannerHolder target, View source) {
        this.target = target;

        // The holder constructor uses header right after its super call, so this binding must
        // already have run by then.
        target.header = Utils.findRequiredViewAsType(source, R.id.top_vp, "field 'header'", RollPagerView.class);
    }

    @Override
    public void unbind() {
        NewsBannerHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
    }
}

/*
 * Connects a NewsRecommedHolder to the views of its row: the constructor fills the title, more and
 * list fields from the given root view, and unbind clears them again.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class NewsRecommedHolder_ViewBinding implements Unbinder {
    private NewsRecommedHolder target;

    public NewsRecommedHolder_ViewBinding(NewsRecommedHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from source or the view is not of the given
        // class, so the layout must hold all three views.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.more_tv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'more_tv'", TextView.class);
        target.recyclerView_cn = Utils.findRequiredViewAsType(source, R.id.recyclerView_cn, "field 'recyclerView_cn'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewsRecommedHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.more_tv = null;
        target.recyclerView_cn = null;
    }
}

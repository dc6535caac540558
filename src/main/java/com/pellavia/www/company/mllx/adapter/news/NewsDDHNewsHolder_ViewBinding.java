/*
 * Binds the list, title and divider fields of the header holder from the item view; the holder's
 * constructor uses them right after its super call, so they must be bound by then. unbind nulls
 * all three and throws if called again.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class NewsDDHNewsHolder_ViewBinding implements Unbinder {
    private NewsDDHNewsHolder target;

    public NewsDDHNewsHolder_ViewBinding(NewsDDHNewsHolder target, View source) {
        this.target = target;
        target.recyclerViewCon = Utils.findRequiredViewAsType(source, R.id.recyclerView_cn, "field 'recyclerViewCon'", RecyclerView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        // line_view is declared as View, so only its presence is checked.
        target.line_view = Utils.findRequiredView(source, R.id.line_view, "field 'line_view'");
    }

    @Override
    public void unbind() {
        NewsDDHNewsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewCon = null;
        target.title_tv = null;
        target.line_view = null;
    }
}

/*
 * Binds ReplyFragment's list, refresh layout and state view to its fields from a given root view,
 * and unbind clears them again. Each lookup throws with the quoted field description when the id
 * is missing or the view has a different type. unbind throws IllegalStateException if called a
 * second time.
 */
package com.pellavia.www.company.mllx.comm.view.mine.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class ReplyFragment_ViewBinding implements Unbinder {
    private ReplyFragment target;

    public ReplyFragment_ViewBinding(ReplyFragment target, View source) {
        this.target = target;

        target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", BetterRecyclerView.class);
        target.refush_view = Utils.findRequiredViewAsType(source, R.id.refush_view, "field 'refush_view'", MyPtrFrameLayout.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.msv, "field 'multiStateView'", MultiStateView.class);
    }

    @Override
    public void unbind() {
        ReplyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ry = null;
        target.refush_view = null;
        target.multiStateView = null;
    }
}

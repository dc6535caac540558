/*
 * Looks up MediaFragment's multiStateView and recyclerview by id in the given root view, casts
 * each to its field type and throws if either is missing. unbind sets both fields back to null.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class MediaFragment_ViewBinding implements Unbinder {
    private MediaFragment target;

    public MediaFragment_ViewBinding(MediaFragment target, View source) {
        this.target = target;


        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", BetterRecyclerView.class);
    }

    @Override
    public void unbind() {
        MediaFragment target = this.target;
        // Calling unbind a second time throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.multiStateView = null;
        target.recyclerview = null;
    }
}

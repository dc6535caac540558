/*
 * Fills VideoCollectionFragment's refresh layout, multi-state container and list fields from the
 * given root view, and clears them on unbind. Each lookup throws if the id is absent or the view
 * has the wrong type. unbind may be called only once and throws on a second call.
 */
package com.pellavia.www.company.mllx.comm.view.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class VideoCollectionFragment_ViewBinding implements Unbinder {

    private VideoCollectionFragment target;

    public VideoCollectionFragment_ViewBinding(VideoCollectionFragment target, View source) {
        this.target = target;

        // These fields must be set before initData uses them to configure the refresh header and
        // the list.
        target.refush_view = Utils.findRequiredViewAsType(source, R.id.refush_view, "field 'refush_view'", MyPtrFrameLayout.class);
        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
        target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", BetterRecyclerView.class);
    }

    @Override
    public void unbind() {
        VideoCollectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refush_view = null;
        target.msv = null;
        target.ry = null;
    }
}

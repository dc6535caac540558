/*
 * Wires the video fragment's three view fields to the layout's views by id, and clears them on
 * unbind.
 */
package com.pellavia.www.company.mllx.comm.view.record;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class RecordVideoFragment_ViewBinding implements Unbinder {
  private RecordVideoFragment target;

  /**
   * Each lookup throws if the id is absent or the view is of another type, so layout changes fail
   * at bind time.
   */
  public RecordVideoFragment_ViewBinding(RecordVideoFragment target, View source) {
    this.target = target;

    target.refush_view = Utils.findRequiredViewAsType(source, R.id.refush_view, "field 'refush_view'", MyPtrFrameLayout.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", BetterRecyclerView.class);
  }

  @Override
  public void unbind() {
    RecordVideoFragment target = this.target;
    // Unbinding twice throws; target is dropped first, then the fragment's view fields are nulled
    // so the views are not kept.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refush_view = null;
    target.msv = null;
    target.ry = null;
  }
}

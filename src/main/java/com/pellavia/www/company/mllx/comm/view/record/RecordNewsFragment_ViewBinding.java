/*
 * Finds the refresh frame, multi-state container and list by id under the fragment's root and
 * stores them on RecordNewsFragment, failing at lookup if any is missing or has the wrong type.
 * unbind clears those three fields and throws IllegalStateException if called a second time,
 * because target is already null by then.
 */
package com.pellavia.www.company.mllx.comm.view.record;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class RecordNewsFragment_ViewBinding implements Unbinder {
  private RecordNewsFragment target;

  public RecordNewsFragment_ViewBinding(RecordNewsFragment target, View source) {
    this.target = target;

    target.refush_view = Utils.findRequiredViewAsType(source, R.id.refush_view, "field 'refush_view'", MyPtrFrameLayout.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", BetterRecyclerView.class);
  }

  @Override
  public void unbind() {
    RecordNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refush_view = null;
    target.msv = null;
    target.ry = null;
  }
}

/*
 * Binds the fragment's three view fields to the views with matching ids in the inflated layout,
 * and nulls them again on unbind.
 */
package com.pellavia.www.company.mllx.comm.view.record;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class RecordProjectFragment_ViewBinding implements Unbinder {
  private RecordProjectFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing or its view has a different type, so a
   * layout mismatch fails here.
   */
  public RecordProjectFragment_ViewBinding(RecordProjectFragment target, View source) {
    this.target = target;

    target.refush_view = Utils.findRequiredViewAsType(source, R.id.refush_view, "field 'refush_view'", MyPtrFrameLayout.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", BetterRecyclerView.class);
  }

  @Override
  public void unbind() {
    RecordProjectFragment target = this.target;
    // A second unbind fails fast; target is cleared before the fields, so this binding cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refush_view = null;
    target.msv = null;
    target.ry = null;
  }
}

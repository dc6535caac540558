/*
 * Connects NewsCollectionFragment's three bound fields to views under the given root. The
 * constructor fills them, and unbind clears them again.
 */
package com.pellavia.www.company.mllx.comm.view.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class NewsCollectionFragment_ViewBinding implements Unbinder {
  private NewsCollectionFragment target;

  public NewsCollectionFragment_ViewBinding(NewsCollectionFragment target, View source) {
    this.target = target;

    // The required lookups throw if an id is missing or the view has the wrong type, so a layout
    // change fails at bind time, not later.
    target.refush_view = Utils.findRequiredViewAsType(source, R.id.refush_view, "field 'refush_view'", MyPtrFrameLayout.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", BetterRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsCollectionFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refush_view = null;
    target.msv = null;
    target.ry = null;
  }
}

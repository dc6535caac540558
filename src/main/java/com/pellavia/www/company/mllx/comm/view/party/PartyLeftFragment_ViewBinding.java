/*
 * Fills the fragment's three bound view fields from a root view and clears them again. Each lookup
 * goes through Utils.findRequiredViewAsType, which throws an exception naming the field when the
 * id is missing or the view has another type. unbind may run only once.
 */
package com.pellavia.www.company.mllx.comm.view.party;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class PartyLeftFragment_ViewBinding implements Unbinder {
  private PartyLeftFragment target;

  public PartyLeftFragment_ViewBinding(PartyLeftFragment target, View source) {
    this.target = target;

    target.refush_view = Utils.findRequiredViewAsType(source, R.id.refush_view, "field 'refush_view'", MyPtrFrameLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", BetterRecyclerView.class);
  }

  @Override
  public void unbind() {
    PartyLeftFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refush_view = null;
    target.multiStateView = null;
    target.recyclerview = null;
  }
}

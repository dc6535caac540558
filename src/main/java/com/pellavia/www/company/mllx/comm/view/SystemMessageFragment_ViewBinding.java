/*
 * Sets the fragment's refresh layout, state view and list from a root view the caller supplies,
 * and nulls them on unbind. There is only the two-argument constructor, so the fragment's own view
 * must be passed in.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class SystemMessageFragment_ViewBinding implements Unbinder {
  private SystemMessageFragment target;

  public SystemMessageFragment_ViewBinding(SystemMessageFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, so a layout missing
    // any of the three views fails at bind time.
    target.refush_view = Utils.findRequiredViewAsType(source, R.id.refush_view, "field 'refush_view'", MyPtrFrameLayout.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", BetterRecyclerView.class);
  }

  @Override
  public void unbind() {
    SystemMessageFragment target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after unbind.
    target.refush_view = null;
    target.msv = null;
    target.ry = null;
  }
}

/*
 * Finds the list, multi-state container and refresh frame by id under the fragment's root view and
 * stores them on the ResumeFragment, failing at lookup if a view is missing or has another type.
 * The container is looked up by msv but stored in multiStateView. unbind nulls the three fields
 * and throws if called a second time.
 */
package com.pellavia.www.company.mllx.comm.view.politics;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class ResumeFragment_ViewBinding implements Unbinder {
  private ResumeFragment target;

  public ResumeFragment_ViewBinding(ResumeFragment target, View source) {
    this.target = target;

    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", BetterRecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.msv, "field 'multiStateView'", MultiStateView.class);
    target.refush_view = Utils.findRequiredViewAsType(source, R.id.refush_view, "field 'refush_view'", MyPtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    ResumeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ry = null;
    target.multiStateView = null;
    target.refush_view = null;
  }
}

/*
 * Binds MainWebFragment's state view and pull-to-refresh layout from the given root view and nulls
 * both in unbind, which throws if it is called a second time.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class MainWebFragment_ViewBinding implements Unbinder {
  private MainWebFragment target;

  public MainWebFragment_ViewBinding(MainWebFragment target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or the view has another type, so initData can
    // use the fields without null checks.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.refush_view = Utils.findRequiredViewAsType(source, R.id.refush_view, "field 'refush_view'", MyPtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    MainWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateView = null;
    target.refush_view = null;
  }
}

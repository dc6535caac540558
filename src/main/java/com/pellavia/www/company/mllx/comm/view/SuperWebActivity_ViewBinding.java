/*
 * Sets the activity's multiStateView field from its view tree and clears it again on unbind.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class SuperWebActivity_ViewBinding implements Unbinder {
  private SuperWebActivity target;

  public SuperWebActivity_ViewBinding(SuperWebActivity target) {
    // The window's decor view is the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SuperWebActivity_ViewBinding(SuperWebActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a MultiStateView.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    SuperWebActivity target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateView = null;
  }
}

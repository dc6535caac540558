/*
 * Binds LiveWebActivity's only annotated field, multiStateView, to the required view with that id.
 * With no root given, it searches the window's decor view. unbind nulls the field and throws
 * IllegalStateException if it is called a second time.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class LiveWebActivity_ViewBinding implements Unbinder {
  private LiveWebActivity target;

  public LiveWebActivity_ViewBinding(LiveWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveWebActivity_ViewBinding(LiveWebActivity target, View source) {
    this.target = target;

    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    LiveWebActivity target = this.target;
    // target is cleared first, which is why a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateView = null;
  }
}

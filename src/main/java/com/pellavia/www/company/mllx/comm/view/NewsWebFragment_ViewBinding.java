/*
 * Fills NewsWebFragment's refush_view from a given root view and clears it on unbind. The lookup
 * throws if the id is missing or the view is not a MyPtrFrameLayout, and a second unbind throws.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;

public class NewsWebFragment_ViewBinding implements Unbinder {
  private NewsWebFragment target;

  @UiThread
  public NewsWebFragment_ViewBinding(NewsWebFragment target, View source) {
    this.target = target;

    target.refush_view = Utils.findRequiredViewAsType(source, R.id.refush_view, "field 'refush_view'", MyPtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsWebFragment target = this.target;
    // Nulling target first makes a repeated unbind fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refush_view = null;
  }
}

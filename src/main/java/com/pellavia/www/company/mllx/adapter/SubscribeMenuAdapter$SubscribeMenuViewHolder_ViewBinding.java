/*
 * Connects the four fields of a SubscribeMenuViewHolder to views in the row passed in. left_fy and
 * title_tv are looked up as FrameLayout and TextView, left_view as a plain View, and new_tv as a
 * TextView. unbind() sets all four fields back to null so the holder drops its view references.
 */
package com.pellavia.www.company.mllx.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class SubscribeMenuAdapter$SubscribeMenuViewHolder_ViewBinding implements Unbinder {
  private SubscribeMenuAdapter.SubscribeMenuViewHolder target;

  public SubscribeMenuAdapter$SubscribeMenuViewHolder_ViewBinding(
      SubscribeMenuAdapter.SubscribeMenuViewHolder target, View source) {
    this.target = target;

    target.left_fy = Utils.findRequiredViewAsType(source, R.id.left_fy, "field 'left_fy'", FrameLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.left_view = Utils.findRequiredView(source, R.id.left_view, "field 'left_view'");
    target.new_tv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'new_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscribeMenuAdapter.SubscribeMenuViewHolder target = this.target;
    // Because target is nulled on the first call, any later unbind throws IllegalStateException
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_fy = null;
    target.title_tv = null;
    target.left_view = null;
    target.new_tv = null;
  }
}

/*
 * Connects the tv_name, tv_message and tv_time fields of a SystemHolder to the matching TextViews
 * in the row view. unbind() sets all three fields back to null.
 */
package com.pellavia.www.company.mllx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class SystemAdapter$SystemHolder_ViewBinding implements Unbinder {
  private SystemAdapter.SystemHolder target;

  public SystemAdapter$SystemHolder_ViewBinding(SystemAdapter.SystemHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemAdapter.SystemHolder target = this.target;
    // The target is cleared before the fields, and a second unbind throws because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_message = null;
    target.tv_time = null;
  }
}

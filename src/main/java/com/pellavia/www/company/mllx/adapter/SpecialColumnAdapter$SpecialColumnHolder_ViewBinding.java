/*
 * Connects the tv_button field of a SpecialColumnHolder to the TextView with id tv_button inside
 * the row view given to the constructor. unbind() later sets that field back to null so the holder
 * no longer refers to the view.
 */
package com.pellavia.www.company.mllx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class SpecialColumnAdapter$SpecialColumnHolder_ViewBinding implements Unbinder {
  private SpecialColumnAdapter.SpecialColumnHolder target;

  public SpecialColumnAdapter$SpecialColumnHolder_ViewBinding(
      SpecialColumnAdapter.SpecialColumnHolder target, View source) {
    this.target = target;

    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialColumnAdapter.SpecialColumnHolder target = this.target;
    // Clearing target on the first unbind makes a second call throw, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_button = null;
  }
}

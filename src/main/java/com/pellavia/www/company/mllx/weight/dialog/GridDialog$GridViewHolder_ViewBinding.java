/*
 * Binds GridViewHolder's title_tv to the R.id.title_tv view inside source and clears it again on
 * unbind; a missing view fails in findRequiredViewAsType with the given field description.
 */
package com.pellavia.www.company.mllx.weight.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class GridDialog$GridViewHolder_ViewBinding implements Unbinder {
  private GridDialog.GridViewHolder target;

  public GridDialog$GridViewHolder_ViewBinding(GridDialog.GridViewHolder target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    GridDialog.GridViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
  }
}

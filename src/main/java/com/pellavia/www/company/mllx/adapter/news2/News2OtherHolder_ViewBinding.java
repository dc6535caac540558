/*
 * Fills News2OtherHolder's items and titles lists from three frame ids and three title ids, and
 * nulls both lists on unbind.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class News2OtherHolder_ViewBinding implements Unbinder {
  private News2OtherHolder target;

  public News2OtherHolder_ViewBinding(News2OtherHolder target, View source) {
    this.target = target;

    // Every lookup is required, so the list holds exactly three frames in item1, item2, item3
    // order; that order is what maps index i to its frame and title in News2OtherHolder.
    target.items = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.item1, "field 'items'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.item2, "field 'items'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.item3, "field 'items'", FrameLayout.class));
    target.titles = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.title1_tv, "field 'titles'", TextView.class), Utils.findRequiredViewAsType(source, R.id.title2_tv, "field 'titles'", TextView.class), Utils.findRequiredViewAsType(source, R.id.title3_tv, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    News2OtherHolder target = this.target;
    // Unbinding twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.items = null;
    target.titles = null;
  }
}

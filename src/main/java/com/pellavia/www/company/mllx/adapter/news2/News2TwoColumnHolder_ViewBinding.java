/*
 * Finds the required RecyclerView by id and stores it in the holder's field. unbind nulls that
 * field and throws IllegalStateException when called twice.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class News2TwoColumnHolder_ViewBinding implements Unbinder {
  private News2TwoColumnHolder target;

  public News2TwoColumnHolder_ViewBinding(News2TwoColumnHolder target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    News2TwoColumnHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}

/*
 * Sets the recycler_view field of a News2MediaHolder from the view with that id under source, and
 * nulls it on unbind, which may run only once per binding.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class News2MediaHolder_ViewBinding implements Unbinder {
  private News2MediaHolder target;

  @UiThread
  public News2MediaHolder_ViewBinding(News2MediaHolder target, View source) {
    this.target = target;

    // The view must exist under source and be a RecyclerView, since the holder's constructor
    // configures it right after super returns.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    News2MediaHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}

/*
 * Looks up CatalogFragment's recyclerView in the fragment's root view; the lookup throws if the
 * view is missing. unbind clears the field once, and a second call throws.
 */
package com.pellavia.www.company.mllx.comm.view.paper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

/**
 * Binds CatalogFragment's list. The view with R.id.recycler_view must exist and be a RecyclerView.
 */
public class CatalogFragment_ViewBinding implements Unbinder {
  private CatalogFragment target;

  public CatalogFragment_ViewBinding(CatalogFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CatalogFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

/*
 * Attaches the view with id recyclerView_cn in a NewsDDHSubHolder item view to the holder's
 * recyclerViewCon field, failing at construction if that view is missing or of another type, and
 * detaches it again in unbind.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class NewsDDHSubHolder_ViewBinding implements Unbinder {
  private NewsDDHSubHolder target;

  public NewsDDHSubHolder_ViewBinding(NewsDDHSubHolder target, View source) {
    this.target = target;

    target.recyclerViewCon = Utils.findRequiredViewAsType(source, R.id.recyclerView_cn, "field 'recyclerViewCon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsDDHSubHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCon = null;
  }
}

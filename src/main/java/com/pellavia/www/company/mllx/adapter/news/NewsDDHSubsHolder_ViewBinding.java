/*
 * Fills the more_tv and recyclerViewCon fields of a NewsDDHSubsHolder from its item view by id,
 * throwing if either view is absent or of the wrong type; unbind nulls both fields and throws on a
 * second call.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class NewsDDHSubsHolder_ViewBinding implements Unbinder {
  private NewsDDHSubsHolder target;

  public NewsDDHSubsHolder_ViewBinding(NewsDDHSubsHolder target, View source) {
    this.target = target;

    target.more_tv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'more_tv'", TextView.class);
    target.recyclerViewCon = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerViewCon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsDDHSubsHolder target = this.target;
    // Clearing target below makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more_tv = null;
    target.recyclerViewCon = null;
  }
}

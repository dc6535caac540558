/*
 * Assigns the list, the other_special_ly area and the refresh layout of a
 * News2SpecialAggregateHolder, and nulls them on unbind. That holder's constructor uses all three
 * right away, so they must be bound before its body runs.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.AutoPollRecyclerView;
import com.pellavia.www.company.mllx.weight.HorizontalRefreshLayout;

public class News2SpecialAggregateHolder_ViewBinding implements Unbinder {
  private News2SpecialAggregateHolder target;

  public News2SpecialAggregateHolder_ViewBinding(News2SpecialAggregateHolder target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", AutoPollRecyclerView.class);
    target.other_special_ly = Utils.findRequiredViewAsType(source, R.id.other_special_ly, "field 'other_special_ly'", LinearLayout.class);
    // The refreshLayout field is filled from the id refresh, so the field name and the id differ
    // here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", HorizontalRefreshLayout.class);
  }

  @Override
  public void unbind() {
    News2SpecialAggregateHolder target = this.target;
    // Unbinding twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.other_special_ly = null;
    target.refreshLayout = null;
  }
}

/*
 * Builds the titles list of a NewsGanZhengHolder from three required TextViews, in the order
 * text1, text2, text3, which is the index order that holder's setData writes titles into; unbind
 * drops the list.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class NewsGanZhengHolder_ViewBinding implements Unbinder {
  private NewsGanZhengHolder target;

  public NewsGanZhengHolder_ViewBinding(NewsGanZhengHolder target, View source) {
    this.target = target;

    // Each lookup throws if its view is absent, so the filtered list holds all three.
    target.titles = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.item_ganzheng_text1, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.item_ganzheng_text2, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.item_ganzheng_text3, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    NewsGanZhengHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titles = null;
  }
}

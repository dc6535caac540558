/*
 * Links the seven view fields of a collection-list row holder to the views with matching ids under
 * the row's root, and nulls them again on unbind. These include the swipe layout and the action
 * strip. Each lookup is required, so a layout that lacks an id, or holds a view of another type
 * there, fails here in the constructor rather than later in setData.
 */
package com.pellavia.www.company.mllx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.SwipeMenuLayout;

public class NewsCollectionAdapter$NewsCollectionHolder_ViewBinding implements Unbinder {
  private NewsCollectionAdapter.NewsCollectionHolder target;

  public NewsCollectionAdapter$NewsCollectionHolder_ViewBinding(
      NewsCollectionAdapter.NewsCollectionHolder target, View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.item_layout_swip = Utils.findRequiredViewAsType(source, R.id.item_layout_swip, "field 'item_layout_swip'", SwipeMenuLayout.class);
    target.liner = Utils.findRequiredViewAsType(source, R.id.liner, "field 'liner'", RelativeLayout.class);
    target.tv_click = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tv_click'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsCollectionAdapter.NewsCollectionHolder target = this.target;
    // Because target is set to null just below, a repeated unbind stops here with an exception
    // instead of clearing an already cleared holder a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_text = null;
    target.tv_source = null;
    target.image = null;
    target.item_layout_swip = null;
    target.liner = null;
    target.tv_click = null;
  }
}

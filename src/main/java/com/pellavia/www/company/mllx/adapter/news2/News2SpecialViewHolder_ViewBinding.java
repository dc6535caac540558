/*
 * Assigns the banner image and the three linear layouts of a News2SpecialViewHolder from its item
 * view, and nulls them on unbind. Each lookup is required, so the layout must contain all four ids
 * with these view types.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class News2SpecialViewHolder_ViewBinding implements Unbinder {
  private News2SpecialViewHolder target;

  public News2SpecialViewHolder_ViewBinding(News2SpecialViewHolder target, View source) {
    this.target = target;

    target.tag_ly = Utils.findRequiredViewAsType(source, R.id.tag_ly, "field 'tag_ly'", LinearLayout.class);
    target.tag2_ly = Utils.findRequiredViewAsType(source, R.id.tag2_ly, "field 'tag2_ly'", LinearLayout.class);
    target.news_icon_img = Utils.findRequiredViewAsType(source, R.id.news_icon_img, "field 'news_icon_img'", ImageView.class);
    target.liner = Utils.findRequiredViewAsType(source, R.id.liner, "field 'liner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    News2SpecialViewHolder target = this.target;
    // A second unbind throws; the target is cleared before its fields, so this binding no longer
    // references the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag_ly = null;
    target.tag2_ly = null;
    target.news_icon_img = null;
    target.liner = null;
  }
}

/*
 * Binds a three-image row to its holder. It finds each required view by id, casts it and stores it
 * in the holder's fields. unbind drops the holder reference and nulls those fields, and a second
 * unbind throws IllegalStateException.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.text.TagTextView;

public class News2ThreeImageHolder_ViewBinding implements Unbinder {
  private News2ThreeImageHolder target;

  public News2ThreeImageHolder_ViewBinding(News2ThreeImageHolder target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TagTextView.class);
    target.pic_num_tv = Utils.findRequiredViewAsType(source, R.id.pic_num_tv, "field 'pic_num_tv'", TextView.class);
    target.tag_ly = Utils.findRequiredViewAsType(source, R.id.tag_ly, "field 'tag_ly'", LinearLayout.class);
    // The list is built in the order icon1, icon2, icon3, so icons index 0 is the first thumbnail
    // slot filled by showPics. findRequiredViewAsType throws when an id is missing.
    target.icons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.news_icon1_img, "field 'icons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.news_icon2_img, "field 'icons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.news_icon3_img, "field 'icons'", ImageView.class));
  }

  @Override
  public void unbind() {
    News2ThreeImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.pic_num_tv = null;
    target.tag_ly = null;
    target.icons = null;
  }
}

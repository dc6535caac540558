/*
 * Binds the title, the two chip containers and two thumbnail views of a two-image row to its
 * holder. unbind nulls every field and throws IllegalStateException when the bindings were already
 * cleared.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.text.TagTextView;

public class News2TwoImageHolder_ViewBinding implements Unbinder {
  private News2TwoImageHolder target;

  public News2TwoImageHolder_ViewBinding(News2TwoImageHolder target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TagTextView.class);
    target.tag_ly = Utils.findRequiredViewAsType(source, R.id.tag_ly, "field 'tag_ly'", LinearLayout.class);
    target.tag2_ly = Utils.findRequiredViewAsType(source, R.id.tag2_ly, "field 'tag2_ly'", LinearLayout.class);
    // Only two image ids are collected, so icons has two slots. That is the number of thumbnails
    // showPics fills for this row.
    target.icons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.news_icon1_img, "field 'icons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.news_icon2_img, "field 'icons'", ImageView.class));
  }

  @Override
  public void unbind() {
    News2TwoImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.tag_ly = null;
    target.tag2_ly = null;
    target.icons = null;
  }
}

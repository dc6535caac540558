/*
 * Finds the title, picture and two tag-row views in a big-picture row by id and type and stores
 * them in the holder's fields; unbind drops the holder reference and then nulls those fields. Each
 * lookup fails when its view is missing or of another type, and a second unbind throws
 * IllegalStateException because the reference is already null.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.text.TagTextView;

public class News2BigImageHolder_ViewBinding implements Unbinder {
  private News2BigImageHolder target;

  public News2BigImageHolder_ViewBinding(News2BigImageHolder target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TagTextView.class);
    target.news_icon1_img = Utils.findRequiredViewAsType(source, R.id.news_icon1_img, "field 'news_icon1_img'", ImageView.class);
    target.tag_ly = Utils.findRequiredViewAsType(source, R.id.tag_ly, "field 'tag_ly'", LinearLayout.class);
    target.tag2_ly = Utils.findRequiredViewAsType(source, R.id.tag2_ly, "field 'tag2_ly'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    News2BigImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.news_icon1_img = null;
    target.tag_ly = null;
    target.tag2_ly = null;
  }
}

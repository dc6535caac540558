/*
 * Assigns the five views of a News2NormalHolder from its item view and clears them again on
 * unbind. findRequiredViewAsType fails with an error naming the quoted field when an id is missing
 * or has the wrong type, so the layout must supply all five.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCRelativeLayout;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.text.TagTextView;

public class News2NormalHolder_ViewBinding implements Unbinder {
  private News2NormalHolder target;

  public News2NormalHolder_ViewBinding(News2NormalHolder target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TagTextView.class);
    target.tag_ly = Utils.findRequiredViewAsType(source, R.id.tag_ly, "field 'tag_ly'", LinearLayout.class);
    target.news_icon_rl = Utils.findRequiredViewAsType(source, R.id.news_icon_rl, "field 'news_icon_rl'", RCRelativeLayout.class);
    target.news_icon_img = Utils.findRequiredViewAsType(source, R.id.news_icon_img, "field 'news_icon_img'", ImageView.class);
    target.video_img = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'video_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    News2NormalHolder target = this.target;
    // A second unbind throws instead of passing silently; the target reference is dropped before
    // the fields are nulled, so this binding no longer holds the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.tag_ly = null;
    target.news_icon_rl = null;
    target.news_icon_img = null;
    target.video_img = null;
  }
}

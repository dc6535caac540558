/*
 * Fills the four view fields of a NewsGanShiHolder from its item view by id, each lookup throwing
 * if the view is missing or not the expected ImageView or TextView type. unbind nulls the four
 * fields and clears the stored holder, so calling it twice throws.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class NewsGanShiHolder_ViewBinding implements Unbinder {
  private NewsGanShiHolder target;

  public NewsGanShiHolder_ViewBinding(NewsGanShiHolder target, View source) {
    this.target = target;

    target.news_icon_img = Utils.findRequiredViewAsType(source, R.id.news_icon_img, "field 'news_icon_img'", ImageView.class);
    target.news_title_tv = Utils.findRequiredViewAsType(source, R.id.news_title_tv, "field 'news_title_tv'", TextView.class);
    target.news_tag_img = Utils.findRequiredViewAsType(source, R.id.news_tag_img, "field 'news_tag_img'", ImageView.class);
    target.news_time_tv = Utils.findRequiredViewAsType(source, R.id.news_time_tv, "field 'news_time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsGanShiHolder target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.news_icon_img = null;
    target.news_title_tv = null;
    target.news_tag_img = null;
    target.news_time_tv = null;
  }
}

/*
 * Fills the six view fields of a NewsIssuesHolder, the container, icon and title of each of its
 * two slots, from its item view by id, throwing if any view is missing or has the wrong type.
 * unbind nulls all six fields and forgets the holder, so it works once.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class NewsIssuesHolder_ViewBinding implements Unbinder {
  private NewsIssuesHolder target;

  public NewsIssuesHolder_ViewBinding(NewsIssuesHolder target, View source) {
    this.target = target;

    target.content1_ll = Utils.findRequiredViewAsType(source, R.id.content1_ll, "field 'content1_ll'", LinearLayout.class);
    target.icon1_iv = Utils.findRequiredViewAsType(source, R.id.icon1_iv, "field 'icon1_iv'", ImageView.class);
    target.title1_tv = Utils.findRequiredViewAsType(source, R.id.title1_tv, "field 'title1_tv'", TextView.class);
    target.content2_ll = Utils.findRequiredViewAsType(source, R.id.content2_ll, "field 'content2_ll'", LinearLayout.class);
    target.icon2_iv = Utils.findRequiredViewAsType(source, R.id.icon2_iv, "field 'icon2_iv'", ImageView.class);
    target.title2_tv = Utils.findRequiredViewAsType(source, R.id.title2_tv, "field 'title2_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsIssuesHolder target = this.target;
    // The holder is read into a local before the field is cleared, so its fields can still be
    // nulled after this check passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content1_ll = null;
    target.icon1_iv = null;
    target.title1_tv = null;
    target.content2_ll = null;
    target.icon2_iv = null;
    target.title2_tv = null;
  }
}

/*
 * Fills the five view fields of a NewsGangYingHolder from its item view by id, including
 * item_gan_photonum, with each lookup checked against its expected TextView or ImageView type and
 * throwing if the view is absent. unbind nulls all five and forgets the holder.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class NewsGangYingHolder_ViewBinding implements Unbinder {
  private NewsGangYingHolder target;

  public NewsGangYingHolder_ViewBinding(NewsGangYingHolder target, View source) {
    this.target = target;

    target.item_gan_title = Utils.findRequiredViewAsType(source, R.id.item_gan_title, "field 'item_gan_title'", TextView.class);
    target.item_gan_img = Utils.findRequiredViewAsType(source, R.id.item_gan_img, "field 'item_gan_img'", ImageView.class);
    target.item_gan_photonum = Utils.findRequiredViewAsType(source, R.id.item_gan_photonum, "field 'item_gan_photonum'", TextView.class);
    target.item_gan_some_tv = Utils.findRequiredViewAsType(source, R.id.item_gan_some_tv, "field 'item_gan_some_tv'", TextView.class);
    target.item_gan_msg_tag = Utils.findRequiredViewAsType(source, R.id.item_gan_msg_tag, "field 'item_gan_msg_tag'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsGangYingHolder target = this.target;
    // Because target is set to null just below, a second unbind on the same binding fails here
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_gan_title = null;
    target.item_gan_img = null;
    target.item_gan_photonum = null;
    target.item_gan_some_tv = null;
    target.item_gan_msg_tag = null;
  }
}

/*
 * Looks up the pager view in a banner row by id and type and stores it in the holder's field;
 * unbind drops the holder reference, then clears that field.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class News2BannerHolder_ViewBinding implements Unbinder {
  private News2BannerHolder target;

  public News2BannerHolder_ViewBinding(News2BannerHolder target, View source) {
    this.target = target;

    // Fails when the view is missing or has another type.
    target.ultraViewPager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'ultraViewPager'", UltraViewPager.class);
  }

  @Override
  public void unbind() {
    News2BannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ultraViewPager = null;
  }
}

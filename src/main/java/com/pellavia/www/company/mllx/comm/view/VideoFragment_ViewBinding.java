/*
 * Assigns VideoFragment's three bound views from the given root and clears them in unbind; no
 * click listeners are involved.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.pellavia.www.company.mllx.weight.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  /**
   * Each lookup throws if the id is missing or the view has a different type.
   */
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // A second call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.magic_indicator = null;
    target.multiStateView = null;
  }
}

/*
 * Fills NewsTvFragment's five view fields from a given root view and clears them again on unbind.
 * Each lookup is required, so a missing id or a view of the wrong type throws, and the root must
 * already be inflated. After unbind the fragment holds no view references, and a second unbind
 * throws.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.melnefen.videoplayer.SampleVideoPlayer;

public class NewsTvFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private NewsTvFragment target;

  @UiThread
  public NewsTvFragment_ViewBinding(NewsTvFragment target, View source) {
    this.target = target;

    // The description string names the field, so a failed lookup reports which binding broke.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.list_recyclerview = Utils.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'list_recyclerview'", EasyRecyclerView.class);
    target.ganshi_ll = Utils.findRequiredViewAsType(source, R.id.ganshi_ll, "field 'ganshi_ll'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", BetterRecyclerView.class);
    target.ganshi_videoview_vv2 = Utils.findRequiredViewAsType(source, R.id.ganshi_videoview_vv2, "field 'ganshi_videoview_vv2'", SampleVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsTvFragment target = this.target;
    // Clearing target before the fields makes a second call fail fast instead of silently
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateView = null;
    target.list_recyclerview = null;
    target.ganshi_ll = null;
    target.recyclerview = null;
    target.ganshi_videoview_vv2 = null;
  }
}

/*
 * Sets the activity's four view fields and wires the back image's click to onClick, and undoes
 * both on unbind.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.melnefen.videoplayer.SampleVideoPlayer;

public class TvLiveActivity_ViewBinding implements Unbinder {
  private TvLiveActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View backImgView;

  /**
   * The window's decor view is the root for the lookups.
   */
  public TvLiveActivity_ViewBinding(TvLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the click listener below captures it.
   */
  public TvLiveActivity_ViewBinding(final TvLiveActivity target, View source) {
    this.target = target;

    View view;
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.tv_live_video = Utils.findRequiredViewAsType(source, R.id.tv_live_video, "field 'tv_live_video'", SampleVideoPlayer.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", BetterRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one and
    // passes the rest to onClick, which calls onBackPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TvLiveActivity target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateView = null;
    target.tv_live_video = null;
    target.title_tv = null;
    target.recyclerview = null;

    // Removing the listener stops the back view from keeping a reference to the activity after
    // unbind.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}

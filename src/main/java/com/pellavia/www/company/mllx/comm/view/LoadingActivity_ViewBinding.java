/*
 * Connects the views in the loading layout to LoadingActivity's fields by id. A view that is
 * missing or has the wrong type causes a failure, with a message naming the field. The four
 * clickable views get debounced listeners that forward to target.onClick, and each is kept in a
 * private field so unbind() can detach it. unbind() nulls every field on the activity, and a
 * second call throws.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.melnefen.videoplayer.EmptyControlVideo;

public class LoadingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null here marks the bindings as already cleared.
   */
  private LoadingActivity target;

  /**
   * These hold the clicked views only for removing their listeners. video_skip_ll and skip_ll here
   * are this class's own fields, separate from target.video_skip_ll and target.skip_ll.
   */
  private View imageViewClickTarget;
  private View video_skip_ll;
  private View skip_ll;
  private View joinTvClickTarget;

  public LoadingActivity_ViewBinding(LoadingActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public LoadingActivity_ViewBinding(final LoadingActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", EmptyControlVideo.class);
    // The text names both the field and the handler so an error for a missing view identifies what
    // needed it.
    view = Utils.findRequiredView(source, R.id.imageView_2, "field 'imageView' and method 'onClick'");
    target.imageView = Utils.castView(view, R.id.imageView_2, "field 'imageView'", ImageView.class);
    imageViewClickTarget = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on skip does not call
    // onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_skip_ll, "field 'video_skip_ll' and method 'onClick'");
    target.video_skip_ll = Utils.castView(view, R.id.video_skip_ll, "field 'video_skip_ll'", LinearLayout.class);
    this.video_skip_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_ll, "field 'skip_ll' and method 'onClick'");
    target.skip_ll = Utils.castView(view, R.id.skip_ll, "field 'skip_ll'", LinearLayout.class);
    this.skip_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.countdown_tv = Utils.findRequiredViewAsType(source, R.id.countdown_tv, "field 'countdown_tv'", TextView.class);
    target.advstr_ll = Utils.findRequiredViewAsType(source, R.id.advstr_ll, "field 'advstr_ll'", LinearLayout.class);
    target.advstr_tv = Utils.findRequiredViewAsType(source, R.id.advstr_tv, "field 'advstr_tv'", TextView.class);
    target.advText_ll = Utils.findRequiredViewAsType(source, R.id.advText_ll, "field 'advText_ll'", LinearLayout.class);
    target.advText = Utils.findRequiredViewAsType(source, R.id.advText, "field 'advText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join_tv, "field 'join_tv' and method 'onClick'");
    target.join_tv = Utils.castView(view, R.id.join_tv, "field 'join_tv'", TextView.class);
    joinTvClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom_rl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottom_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoadingActivity target = this.target;
    // Throws rather than ignoring the call because the fields below were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.imageView = null;
    target.video_skip_ll = null;
    target.skip_ll = null;
    target.countdown_tv = null;
    target.advstr_ll = null;
    target.advstr_tv = null;
    target.advText_ll = null;
    target.advText = null;
    target.join_tv = null;
    target.bottom_rl = null;

    // Listeners are removed through the locally kept views because the activity's fields have just
    // been set to null.
    imageViewClickTarget.setOnClickListener(null);
    imageViewClickTarget = null;
    video_skip_ll.setOnClickListener(null);
    video_skip_ll = null;
    skip_ll.setOnClickListener(null);
    skip_ll = null;
    joinTvClickTarget.setOnClickListener(null);
    joinTvClickTarget = null;
  }
}

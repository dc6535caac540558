/*
 * Connects VideoContentActivity's bound fields and its onClick method to views under a given root,
 * and undoes this in unbind. The constructor finds each required view, casts it and stores it on
 * the target. It attaches a debouncing listener to each of the six clickable views, and each
 * listener forwards to target.onClick. unbind nulls the fields and detaches those listeners.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.melnefen.videoplayer.SampleVideoPlayer;

public class VideoContentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this also marks the bindings as already cleared.
   */
  private VideoContentActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener.
   */
  private View view2131231159;

  private View view2131230814;

  private View view2131231387;

  private View view2131230859;

  private View view2131230919;

  private View view2131230864;

  public VideoContentActivity_ViewBinding(VideoContentActivity target) {
    // With no explicit root, views are looked up in the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoContentActivity_ViewBinding(final VideoContentActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, and the message
    // names the field.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.menu_img, "field 'menu_img' and method 'onClick'");
    target.menu_img = Utils.castView(view, R.id.menu_img, "field 'menu_img'", ImageView.class);
    view2131231159 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // then calls target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onClick'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom_rl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottom_rl'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.collection_img, "field 'collection_img' and method 'onClick'");
    target.collection_img = Utils.castView(view, R.id.collection_img, "field 'collection_img'", ImageView.class);
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.news_video = Utils.findRequiredViewAsType(source, R.id.news_video, "field 'news_video'", SampleVideoPlayer.class);
    target.comment_tv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'comment_tv'", TextView.class);
    // share_img, edt_taste and comment_ly are bound for clicks only; no field on the activity
    // holds them.
    view = Utils.findRequiredView(source, R.id.share_img, "method 'onClick'");
    view2131231387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_taste, "method 'onClick'");
    view2131230919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_ly, "method 'onClick'");
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoContentActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateView = null;
    target.menu_img = null;
    target.back_img = null;
    target.bottom_rl = null;
    target.container = null;
    target.show = null;
    target.collection_img = null;
    target.news_video = null;
    target.comment_tv = null;

    // Listeners are detached so these views no longer reference the activity.
    view2131231159.setOnClickListener(null);
    view2131231159 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131231387.setOnClickListener(null);
    view2131231387 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
  }
}

/*
 * Connects AtlasActivity's annotated fields and its click handler to the views in its layout. The
 * constructor looks up each required view by id and casts it to the field's type. It also attaches
 * a debouncing listener to six clickable views, all of which forward to target.onClick;
 * collection_img is both a field and a click target. unbind reverses this once: it clears the
 * target's fields, detaches each listener and drops the stored views.
 */
package com.pellavia.www.company.mllx.comm.view.atlas;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.pager.StretchPager;

public class AtlasActivity_ViewBinding implements Unbinder {
  private AtlasActivity target;

  private View view2131230814;

  private View view2131231387;

  private View view2131230864;

  private View view2131231159;

  private View view2131230859;

  private View view2131230919;

  /**
   * This form binds against the activity window's decor view, so the whole view tree is searched.
   */
  public AtlasActivity_ViewBinding(AtlasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AtlasActivity_ViewBinding(final AtlasActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // that drops one of these ids fails at bind time instead of later with a null field.
    target.top_ly = Utils.findRequiredViewAsType(source, R.id.top_ly, "field 'top_ly'", LinearLayout.class);
    target.bottom_rl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottom_rl'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", StretchPager.class);
    // The view is looked up once, cast for the field, and kept in view2131230859 so that unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.collection_img, "field 'collection_img' and method 'onClick'");
    target.collection_img = Utils.castView(view, R.id.collection_img, "field 'collection_img'", ImageView.class);
    view2131230859 = view;
    // A debouncing listener ignores further clicks until the main thread has handled the current
    // one, which limits double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.number_ly = Utils.findRequiredViewAsType(source, R.id.number_ly, "field 'number_ly'", LinearLayout.class);
    target.index_tv = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'index_tv'", TextView.class);
    target.size_tv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'size_tv'", TextView.class);
    target.top_iv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'top_iv'", ImageView.class);
    // Views bound only for the click method get no field on the activity; the reference stored
    // here exists only for unbind.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_img, "method 'onClick'");
    view2131231387 = view;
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
    view = Utils.findRequiredView(source, R.id.menu_img, "method 'onClick'");
    view2131231159 = view;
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
  }

  @Override
  public void unbind() {
    AtlasActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_ly = null;
    target.bottom_rl = null;
    target.viewPager = null;
    target.collection_img = null;
    target.number_ly = null;
    target.index_tv = null;
    target.size_tv = null;
    target.top_iv = null;

    // Listeners are cleared so the views no longer hold the activity through the anonymous
    // listener classes.
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131231387.setOnClickListener(null);
    view2131231387 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
    view2131231159.setOnClickListener(null);
    view2131231159 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
  }
}

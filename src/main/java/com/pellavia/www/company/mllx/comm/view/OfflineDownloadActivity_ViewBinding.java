/*
 * Binds OfflineDownloadActivity's view fields and routes three clicks to its onClick. The
 * one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set. menu_tv is both a field and a click target, while back_img and quanxuan_ll are
 * click targets only. Their views are kept here so unbind can detach the listeners. Every lookup
 * is required and throws on a missing id or wrong type, and a second unbind throws.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class OfflineDownloadActivity_ViewBinding implements Unbinder {
  private OfflineDownloadActivity target;

  /**
   * Kept only so unbind can remove the click listener, because the activity's own menu_tv field is
   * nulled first.
   */
  private View menuTvView;

  private View backImgView;

  private View quanxuanLlView;

  @UiThread
  public OfflineDownloadActivity_ViewBinding(OfflineDownloadActivity target) {
    // Binds from the decor view, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineDownloadActivity_ViewBinding(final OfflineDownloadActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // findRequiredView and castView are used instead of one typed lookup because the same view
    // serves as the field and as the click source. The message names both, so a missing id reports
    // both bindings.
    view = Utils.findRequiredView(source, R.id.menu_tv, "field 'menu_tv' and method 'onClick'");
    target.menu_tv = Utils.castView(view, R.id.menu_tv, "field 'menu_tv'", TextView.class);
    menuTvView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", BetterRecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    // back_img has no field in the activity, so the view is held here only for its listener.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.quanxuan_ll, "method 'onClick'");
    quanxuanLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineDownloadActivity target = this.target;
    // Clearing target first makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.menu_tv = null;
    target.imageView1 = null;
    target.recyclerview = null;
    target.multiStateView = null;

    // Removing the listeners drops their references to the activity held through the captured
    // target.
    menuTvView.setOnClickListener(null);
    menuTvView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    quanxuanLlView.setOnClickListener(null);
    quanxuanLlView = null;
  }
}

/*
 * Connects WeChatListActivity's annotated fields and its back-button handler to the views in a
 * layout, and undoes both in unbind. Each findRequired call fails with the quoted field or method
 * name if the id is missing or has another type. Only the back button's view is kept here, so
 * unbind can remove its listener.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class WeChatListActivity_ViewBinding implements Unbinder {
  private WeChatListActivity target;

  /**
   * Held only so unbind can detach the click listener set in the constructor.
   */
  private View view7f08005e;

  public WeChatListActivity_ViewBinding(WeChatListActivity target) {
    // Uses the whole window's decor view as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public WeChatListActivity_ViewBinding(final WeChatListActivity target, View source) {
    this.target = target;

    View view;
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", BetterRecyclerView.class);
    target.top_fy = Utils.findRequiredViewAsType(source, R.id.top_fy, "field 'top_fy'", FrameLayout.class);
    target.logo_img = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logo_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view7f08005e = view;
    // Butter Knife's debouncing listener drops clicks that come right after another, so a fast
    // double tap triggers onBackPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WeChatListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateView = null;
    target.recyclerview = null;
    target.top_fy = null;
    target.logo_img = null;

    view7f08005e.setOnClickListener(null);
    view7f08005e = null;
  }
}

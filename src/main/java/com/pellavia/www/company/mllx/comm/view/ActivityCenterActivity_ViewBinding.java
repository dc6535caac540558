/*
 * Connects ActivityCenterActivity's layout views to its fields. It fills back_img, close_img,
 * title_tv and refush_view, and sends clicks on the back and close images to the activity's
 * onClick. unbind clears every field and both listeners, and it may be called only once.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;

public class ActivityCenterActivity_ViewBinding implements Unbinder {
  private ActivityCenterActivity target;

  private View view2131230814;

  private View view2131230857;

  /**
   * Searches for the views starting from the activity's window decor view.
   */
  public ActivityCenterActivity_ViewBinding(ActivityCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCenterActivity_ViewBinding(final ActivityCenterActivity target, View source) {
    this.target = target;

    View view;
    // This one lookup both fills the field and registers the click handler, so the view must be
    // present in the layout.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onClick'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_img, "field 'close_img' and method 'onClick'");
    target.close_img = Utils.castView(view, R.id.close_img, "field 'close_img'", ImageView.class);
    view2131230857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_tv and refush_view are only bound to their fields; they get no click listener.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.refush_view = Utils.findRequiredViewAsType(source, R.id.refush_view, "field 'refush_view'", MyPtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    ActivityCenterActivity target = this.target;
    // After the first unbind, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.close_img = null;
    target.title_tv = null;
    target.refush_view = null;

    // Removing the listeners stops clicks from reaching an activity that has already been unbound.
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
  }
}

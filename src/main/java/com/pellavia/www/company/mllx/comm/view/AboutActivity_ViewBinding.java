/*
 * Connects AboutActivity's layout views to the activity. It fills the title_tv field and sends
 * clicks on the title and the back image to the activity's onClick. unbind later reverses this by
 * clearing the field and both click listeners.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view2131231479;

  private View view2131230814;

  /**
   * Uses the window's decor view as the root to search for the views in.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView fails with its description text when an id is missing from the layout, so
   * both views must exist in R.layout.activity_about_1.
   */
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_tv, "field 'title_tv' and method 'onClick'");
    target.title_tv = Utils.castView(view, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The view is kept so unbind can detach its listener later.
    view2131231479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;

    view2131231479.setOnClickListener(null);
    view2131231479 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
  }
}

/*
 * Connects DetailsActivity's annotated fields and its click handler to the views of its layout,
 * and undoes this later. The constructor looks up each view by id and casts it to the field's
 * type. It also puts debounced click listeners on the back and more views, and both forward to
 * target.onClick. unbind clears the fields and listeners, and it may run only once per instance.
 */
package com.pellavia.www.company.mllx.comm.view.politics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.pellavia.www.company.mllx.weight.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity. unbind sets it to null, which is also how a second call
   * is detected.
   */
  private DetailsActivity target;

  /**
   * Kept only so unbind can detach the listener installed on this view. The next field serves the
   * same purpose for the more view.
   */
  private View view7f08005e;

  private View view7f080329;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", MyViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", MagicIndicator.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_details = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tv_details'", TextView.class);
    target.image_1 = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_1'", ImageView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view7f08005e = view;
    // The debouncing listener ignores a click that arrives before its re-enable has been posted
    // back to the main thread. A quick double tap therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details_more, "method 'onClick'");
    view7f080329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.viewPage = null;
    target.tabLayout = null;
    target.tv_name = null;
    target.tv_details = null;
    target.image_1 = null;
    target.multiStateView = null;

    // Removing the listeners releases the anonymous classes, which hold the activity.
    view7f08005e.setOnClickListener(null);
    view7f08005e = null;
    view7f080329.setOnClickListener(null);
    view7f080329 = null;
  }
}

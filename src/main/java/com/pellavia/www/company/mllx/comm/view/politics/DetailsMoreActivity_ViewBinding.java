/*
 * Assigns DetailsMoreActivity's eleven view fields from its layout and attaches the back click
 * handler, then reverses both in unbind. The one-argument constructor uses the window's decor view
 * as the search root, and the two-argument one does the lookups. Each lookup fails with an
 * exception naming the field if its id is missing or the view is of another type.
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

public class DetailsMoreActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind checks it to refuse a second call.
   */
  private DetailsMoreActivity target;

  /**
   * The back view, kept only so unbind can remove its listener.
   */
  private View view7f08005e;

  @UiThread
  public DetailsMoreActivity_ViewBinding(DetailsMoreActivity target) {
    // The decor view is the search root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsMoreActivity_ViewBinding(final DetailsMoreActivity target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_date_1 = Utils.findRequiredViewAsType(source, R.id.tv_date_1, "field 'tv_date_1'", TextView.class);
    target.tv_date_2 = Utils.findRequiredViewAsType(source, R.id.tv_date_2, "field 'tv_date_2'", TextView.class);
    target.tv_date_3 = Utils.findRequiredViewAsType(source, R.id.tv_date_3, "field 'tv_date_3'", TextView.class);
    target.tv_date_4 = Utils.findRequiredViewAsType(source, R.id.tv_date_4, "field 'tv_date_4'", TextView.class);
    target.tv_date_5 = Utils.findRequiredViewAsType(source, R.id.tv_date_5, "field 'tv_date_5'", TextView.class);
    target.tv_date_6 = Utils.findRequiredViewAsType(source, R.id.tv_date_6, "field 'tv_date_6'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view7f08005e = view;
    // The listener is debounced: a second tap before the main thread re-enables it is dropped, so
    // one quick double tap cannot finish the screen twice.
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
    DetailsMoreActivity target = this.target;
    // A second call throws IllegalStateException rather than touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views.
    target.image = null;
    target.tv_name = null;
    target.tv_message = null;
    target.tv_date = null;
    target.tv_date_1 = null;
    target.tv_date_2 = null;
    target.tv_date_3 = null;
    target.tv_date_4 = null;
    target.tv_date_5 = null;
    target.tv_date_6 = null;
    target.multiStateView = null;

    // The listener is removed before the field is cleared, because afterwards nothing would still
    // point to that view.
    view7f08005e.setOnClickListener(null);
    view7f08005e = null;
  }
}

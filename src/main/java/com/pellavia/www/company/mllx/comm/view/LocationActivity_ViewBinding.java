/*
 * Connects LocationActivity's three view fields by id, failing if one is missing or has the wrong
 * type. The back button and location row are looked up only to attach debounced listeners that
 * forward to onClick. They are held here so unbind() can detach them after clearing the activity's
 * fields; a second unbind() throws.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  private View backImgClickTarget;
  private View locationRlClickTarget;

  public LocationActivity_ViewBinding(LocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    target.city_name_tv = Utils.findRequiredViewAsType(source, R.id.city_name_tv, "field 'city_name_tv'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", BetterRecyclerView.class);
    // Only the handler is named because back_img has no field on the activity.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_rl, "method 'onClick'");
    locationRlClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationActivity target = this.target;
    // A null target means unbind already ran, so the fields and listeners are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city_name_tv = null;
    target.title_tv = null;
    target.recyclerview = null;

    // The listener views are kept locally because the activity never stored them.
    backImgClickTarget.setOnClickListener(null);
    backImgClickTarget = null;
    locationRlClickTarget.setOnClickListener(null);
    locationRlClickTarget = null;
  }
}

/*
 * Binds the volunteer profile activity's title, avatar and text fields to views in its layout, and
 * wires the back button to the activity's onClick. Each view is looked up by id with Butterknife's
 * required-view helpers, which throw if the id is missing or the view has the wrong type. The back
 * view is kept in a field so that unbind can detach its listener later. unbind nulls every bound
 * field and may run only once; a second call throws because target has already been cleared.
 */
package com.pellavia.www.company.mllx.comm.view.volunter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VolunteerUserDataActivity_ViewBinding implements Unbinder {
  private VolunteerUserDataActivity target;

  private View backImgView;

  public VolunteerUserDataActivity_ViewBinding(VolunteerUserDataActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole window,
    // including the content set from the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public VolunteerUserDataActivity_ViewBinding(final VolunteerUserDataActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.volunteer_minedata_img = Utils.findRequiredViewAsType(source, R.id.volunteer_minedata_img, "field 'volunteer_minedata_img'", CircleImageView.class);
    target.volunteer_minedata_name = Utils.findRequiredViewAsType(source, R.id.volunteer_minedata_name, "field 'volunteer_minedata_name'", TextView.class);
    target.volunteer_minedata_sex = Utils.findRequiredViewAsType(source, R.id.volunteer_minedata_sex, "field 'volunteer_minedata_sex'", TextView.class);
    target.volunteer_minedata_address = Utils.findRequiredViewAsType(source, R.id.volunteer_minedata_address, "field 'volunteer_minedata_address'", TextView.class);
    target.volunteer_minedata_timerlong = Utils.findRequiredViewAsType(source, R.id.volunteer_minedata_timerlong, "field 'volunteer_minedata_timerlong'", TextView.class);
    target.volunteer_minedata_serveadress = Utils.findRequiredViewAsType(source, R.id.volunteer_minedata_serveadress, "field 'volunteer_minedata_serveadress'", TextView.class);
    target.volunteer_minedata_zuzhi = Utils.findRequiredViewAsType(source, R.id.volunteer_minedata_zuzhi, "field 'volunteer_minedata_zuzhi'", TextView.class);
    target.volunteer_minedata_type = Utils.findRequiredViewAsType(source, R.id.volunteer_minedata_type, "field 'volunteer_minedata_type'", TextView.class);
    // The description names the click method rather than a field, so a missing back_img is
    // reported against the onClick binding.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a rapid double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    VolunteerUserDataActivity target = this.target;
    // Clearing target right after this check makes any later call land on this throw instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.volunteer_minedata_img = null;
    target.volunteer_minedata_name = null;
    target.volunteer_minedata_sex = null;
    target.volunteer_minedata_address = null;
    target.volunteer_minedata_timerlong = null;
    target.volunteer_minedata_serveadress = null;
    target.volunteer_minedata_zuzhi = null;
    target.volunteer_minedata_type = null;

    // Removing the listener drops the anonymous class's reference to the activity, so a view that
    // outlives it does not keep it reachable.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}

/*
 * Looks up the four text views of a volunteer project row by id and assigns them to the matching
 * fields of a VolunteerViewHolder. Unbind sets the same four fields back to null and forgets the
 * holder.
 */
package com.pellavia.www.company.mllx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class VolunteerProjectAdapter$VolunteerViewHolder_ViewBinding implements Unbinder {
  private VolunteerProjectAdapter.VolunteerViewHolder target;

  public VolunteerProjectAdapter$VolunteerViewHolder_ViewBinding(VolunteerProjectAdapter.VolunteerViewHolder target,
      View source) {
    this.target = target;

    // Every field is required. If the row layout lacks any of these ids, or holds something other
    // than a TextView under one of them, the constructor throws.
    target.item_volunteerproject_title = Utils.findRequiredViewAsType(source, R.id.item_volunteerproject_title, "field 'item_volunteerproject_title'", TextView.class);
    target.item_volunteerproject_xiaotitle = Utils.findRequiredViewAsType(source, R.id.item_volunteerproject_xiaotitle, "field 'item_volunteerproject_xiaotitle'", TextView.class);
    target.item_volunteerproject_timer = Utils.findRequiredViewAsType(source, R.id.item_volunteerproject_timer, "field 'item_volunteerproject_timer'", TextView.class);
    target.item_volunteerproject_server_timer = Utils.findRequiredViewAsType(source, R.id.item_volunteerproject_server_timer, "field 'item_volunteerproject_server_timer'", TextView.class);
  }

  @Override
  public void unbind() {
    VolunteerProjectAdapter.VolunteerViewHolder target = this.target;
    // A second unbind call throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_volunteerproject_title = null;
    target.item_volunteerproject_xiaotitle = null;
    target.item_volunteerproject_timer = null;
    target.item_volunteerproject_server_timer = null;
  }
}

/*
 * Finds the icon ImageView and the label TextView by id in a volunteer menu row and stores them in
 * a VolunteerViewHolder. On unbind, both fields are set back to null so the holder drops its view
 * references.
 */
package com.pellavia.www.company.mllx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class VolunteerMainAdapter$VolunteerViewHolder_ViewBinding implements Unbinder {
  private VolunteerMainAdapter.VolunteerViewHolder target;

  public VolunteerMainAdapter$VolunteerViewHolder_ViewBinding(VolunteerMainAdapter.VolunteerViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is absent from the row or the view has a different class.
    target.item_volunteer_img = Utils.findRequiredViewAsType(source, R.id.item_volunteer_img, "field 'item_volunteer_img'", ImageView.class);
    target.item_volunteer_text = Utils.findRequiredViewAsType(source, R.id.item_volunteer_text, "field 'item_volunteer_text'", TextView.class);
  }

  @Override
  public void unbind() {
    VolunteerMainAdapter.VolunteerViewHolder target = this.target;
    // Clearing this.target first makes any later unbind fail at the check above instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_volunteer_img = null;
    target.item_volunteer_text = null;
  }
}

/*
 * Binds the round avatar and the name label of a volunteer user row into a
 * VolunteerUserListViewHolder by view id, and clears both fields when unbind runs.
 */
package com.pellavia.www.company.mllx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VolunteerUserListAdapter$VolunteerUserListViewHolder_ViewBinding implements Unbinder {
  private VolunteerUserListAdapter.VolunteerUserListViewHolder target;

  public VolunteerUserListAdapter$VolunteerUserListViewHolder_ViewBinding(
      VolunteerUserListAdapter.VolunteerUserListViewHolder target, View source) {
    this.target = target;

    // The avatar must be a CircleImageView in the layout; a missing id or a different view class
    // makes this lookup throw.
    target.item_volunteer_roundImage = Utils.findRequiredViewAsType(source, R.id.item_volunteer_roundImage, "field 'item_volunteer_roundImage'", CircleImageView.class);
    target.item_volunteer_text = Utils.findRequiredViewAsType(source, R.id.item_volunteer_text, "field 'item_volunteer_text'", TextView.class);
  }

  @Override
  public void unbind() {
    VolunteerUserListAdapter.VolunteerUserListViewHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind is rejected by the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_volunteer_roundImage = null;
    target.item_volunteer_text = null;
  }
}

/*
 * Binds a MessageDetailsHolder's three view fields to views found by id under the item view, and
 * unbind clears them again.
 */
package com.pellavia.www.company.mllx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class MessageDetailsAdapter$MessageDetailsHolder_ViewBinding implements Unbinder {
  private MessageDetailsAdapter.MessageDetailsHolder target;

  public MessageDetailsAdapter$MessageDetailsHolder_ViewBinding(
      MessageDetailsAdapter.MessageDetailsHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailsAdapter.MessageDetailsHolder target = this.target;
    // Because target is cleared first, a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tv_time = null;
    target.tv_message = null;
  }
}

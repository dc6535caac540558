/*
 * Links the four TextView fields of a reply-list row holder to the views with matching ids under
 * the row's root, then clears them on unbind. Every lookup is required, so a layout that lacks one
 * of these ids, or holds a view of another type there, fails in the constructor.
 */
package com.pellavia.www.company.mllx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class MsgReplyAdapter$MsgReplyHolder_ViewBinding implements Unbinder {
  private MsgReplyAdapter.MsgReplyHolder target;

  public MsgReplyAdapter$MsgReplyHolder_ViewBinding(MsgReplyAdapter.MsgReplyHolder target,
      View source) {
    this.target = target;

    target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    target.tv_message_1 = Utils.findRequiredViewAsType(source, R.id.tv_message_1, "field 'tv_message_1'", TextView.class);
    target.tv_message_2 = Utils.findRequiredViewAsType(source, R.id.tv_message_2, "field 'tv_message_2'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgReplyAdapter.MsgReplyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first means a second unbind call hits the null check above and
    // throws instead of running again.
    this.target = null;

    target.tv_reply = null;
    target.tv_message_1 = null;
    target.tv_message_2 = null;
    target.tv_time = null;
  }
}

/*
 * Binds the three TextView fields of a MsgCommentHolder to views found by id, and unbind clears
 * them.
 */
package com.pellavia.www.company.mllx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class MsgCommentAdapter$MsgCommentHolder_ViewBinding implements Unbinder {
  private MsgCommentAdapter.MsgCommentHolder target;

  public MsgCommentAdapter$MsgCommentHolder_ViewBinding(MsgCommentAdapter.MsgCommentHolder target,
      View source) {
    this.target = target;

    // A missing view or a non-TextView at any of these ids makes the lookup throw with the field
    // named.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgCommentAdapter.MsgCommentHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.tv_time = null;
  }
}

/*
 * Fills the icon and title fields of a WeChatListViewHolder from views found by id in its row, and
 * nulls them on unbind so the holder no longer refers to the row's views.
 */
package com.pellavia.www.company.mllx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WeChatListAdapter$WeChatListViewHolder_ViewBinding implements Unbinder {
  private WeChatListAdapter.WeChatListViewHolder target;

  public WeChatListAdapter$WeChatListViewHolder_ViewBinding(WeChatListAdapter.WeChatListViewHolder target,
      View source) {
    this.target = target;

    target.icon_img = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'icon_img'", CircleImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    WeChatListAdapter.WeChatListViewHolder target = this.target;
    // A holder can be unbound only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_img = null;
    target.title_tv = null;
  }
}

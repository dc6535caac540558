/*
 * Binds SubscribeActivity's title, state view, menu list and channel tag view, and routes back_img
 * to the activity's no-argument onClick. unbind clears the four fields and detaches that listener,
 * and it throws if called a second time.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.pellavia.www.company.mllx.weight.subscribe.ChannelTagView;

public class SubscribeActivity_ViewBinding implements Unbinder {
  private SubscribeActivity target;

  private View backImgView;

  public SubscribeActivity_ViewBinding(SubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeActivity_ViewBinding(final SubscribeActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.menu_recycler_view = Utils.findRequiredViewAsType(source, R.id.menu_recycler_view, "field 'menu_recycler_view'", BetterRecyclerView.class);
    target.channelTagView = Utils.findRequiredViewAsType(source, R.id.channel_tag_view, "field 'channelTagView'", ChannelTagView.class);
    // The listener drops the clicked view, because the activity's onClick takes no argument.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SubscribeActivity target = this.target;
    // target is cleared before the fields, so this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.multiStateView = null;
    target.menu_recycler_view = null;
    target.channelTagView = null;

    // Dropping the listener breaks the view's reference to the activity that the listener
    // captured.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}

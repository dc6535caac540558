/*
 * Connects VolunteerProjectActivity to its layout. The constructor looks up the state view, the
 * pull-to-refresh frame, the list and the title text by id and assigns them straight to the
 * activity's fields. It then hooks the back image to the activity's no-argument onClick. unbind
 * undoes both steps and works only once.
 */
package com.pellavia.www.company.mllx.comm.view.volunter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

/**
 * Binds VolunteerProjectActivity's state view, refresh layout, list and title, and routes back_img
 * clicks to onClick.
 */
public class VolunteerProjectActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; set to null by unbind, which is how a second
   * call is detected.
   */
  private VolunteerProjectActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back image.
   */
  private View backImgView;

  public VolunteerProjectActivity_ViewBinding(VolunteerProjectActivity target) {
    // This form searches the whole window, so the activity's content view must already be set when
    // it runs.
    this(target, target.getWindow().getDecorView());
  }

  public VolunteerProjectActivity_ViewBinding(final VolunteerProjectActivity target, View source) {
    this.target = target;

    View view;
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.refush_view = Utils.findRequiredViewAsType(source, R.id.refush_view, "field 'refush_view'", MyPtrFrameLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", BetterRecyclerView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // Each required lookup throws, naming the field or method, if the layout has no view with that
    // id.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    VolunteerProjectActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateView = null;
    target.refush_view = null;
    target.recyclerview = null;
    target.title_tv = null;

    // Detaching the listener drops the anonymous class's hidden reference to the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}

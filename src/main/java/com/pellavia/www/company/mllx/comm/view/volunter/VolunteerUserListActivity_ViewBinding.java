/*
 * Binds the volunteer list activity's title and recycler view to views in its layout, and wires
 * the back button to the activity's onClick. The lookups throw if an id is missing or the view has
 * the wrong type. unbind nulls both fields and detaches the back listener, and it may run only
 * once.
 */
package com.pellavia.www.company.mllx.comm.view.volunter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;

public class VolunteerUserListActivity_ViewBinding implements Unbinder {
  private VolunteerUserListActivity target;

  private View backImgView;

  public VolunteerUserListActivity_ViewBinding(VolunteerUserListActivity target) {
    // Searches from the decor view, so the whole window's hierarchy is covered.
    this(target, target.getWindow().getDecorView());
  }

  public VolunteerUserListActivity_ViewBinding(final VolunteerUserListActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The view is cast to the project's BetterRecyclerView, so the layout must declare that class
    // for this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", BetterRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    VolunteerUserListActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.recyclerView = null;

    // Detaching the listener releases its captured reference to the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}

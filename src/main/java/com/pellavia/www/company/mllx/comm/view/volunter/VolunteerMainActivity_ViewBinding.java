/*
 * Attaches VolunteerMainActivity's title, name, time and list views, and forwards back_img taps to
 * onClick. A missing or mistyped view throws, with the description string naming it. unbind nulls
 * the fields and detaches the listener; a second call throws.
 */
package com.pellavia.www.company.mllx.comm.view.volunter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;

/**
 * Binds VolunteerMainActivity's title, volunteer texts and entry list, and routes back_img clicks to
 * onClick.
 */
public class VolunteerMainActivity_ViewBinding implements Unbinder {
  private VolunteerMainActivity target;

  private View backImgView;

  public VolunteerMainActivity_ViewBinding(VolunteerMainActivity target) {
    // The decor view is only a usable root after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public VolunteerMainActivity_ViewBinding(final VolunteerMainActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", BetterRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, so the tapped view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    VolunteerMainActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.name_tv = null;
    target.time_tv = null;
    target.recyclerView = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}

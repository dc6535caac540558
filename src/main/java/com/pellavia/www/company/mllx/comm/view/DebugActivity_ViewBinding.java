/*
 * Butter Knife binding for DebugActivity. The constructor finds the required title and list views
 * and sets a debounced click listener on back_img, keeping that view so unbind can remove the
 * listener. unbind clears every reference it set and can run only once.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

/**
 * Binds DebugActivity's title and list, and routes back_img clicks to onClick.
 */
public class DebugActivity_ViewBinding implements Unbinder {
  private DebugActivity target;

  private View backImgView;

  public DebugActivity_ViewBinding(DebugActivity target) {
    // Binds against the whole window, so the views are looked up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DebugActivity_ViewBinding(final DebugActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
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
    DebugActivity target = this.target;
    // A second unbind fails here, because the first one sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.list_view = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}

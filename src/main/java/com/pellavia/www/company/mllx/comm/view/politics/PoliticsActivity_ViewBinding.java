/*
 * Connects a PoliticsActivity to its layout by finding the title text, pull-to-refresh frame,
 * multi-state container and recycler view under the given root and storing them in the activity's
 * fields. It also sends clicks on back_img to the activity's onClick. unbind reverses both steps
 * and can run only once.
 */
package com.pellavia.www.company.mllx.comm.view.politics;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class PoliticsActivity_ViewBinding implements Unbinder {
  private PoliticsActivity target;

  private View view7f08005e;

  public PoliticsActivity_ViewBinding(PoliticsActivity target) {
    // With only the activity given, the window's decor view is the search root, so every id must
    // exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public PoliticsActivity_ViewBinding(final PoliticsActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.refush_view = Utils.findRequiredViewAsType(source, R.id.refush_view, "field 'refush_view'", MyPtrFrameLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", BetterRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view7f08005e = view;
    // The debouncing listener drops clicks that arrive in quick succession and passes the tapped
    // view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PoliticsActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.refush_view = null;
    target.multiStateView = null;
    target.recyclerview = null;

    // The anonymous listener holds the activity through the captured target, so it is detached
    // before the view reference is dropped.
    view7f08005e.setOnClickListener(null);
    view7f08005e = null;
  }
}

/*
 * Connects RobotActivity's five fields to views under a root and sends clicks on back_img,
 * tv_click and edt_fl to the activity's onClick. Those three views have no field on the activity,
 * so each is kept only here, so that unbind can remove its listener.
 */
package com.pellavia.www.company.mllx.comm.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class RobotActivity_ViewBinding implements Unbinder {
  private RobotActivity target;

  private View backImgView;

  private View tvClickView;

  private View edtFlView;

  public RobotActivity_ViewBinding(RobotActivity target) {
    // Without an explicit root, the lookups search the window decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public RobotActivity_ViewBinding(final RobotActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, which
    // surfaces layout mismatches when binding.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.refush_view = Utils.findRequiredViewAsType(source, R.id.refush_view, "field 'refush_view'", MyPtrFrameLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", BetterRecyclerView.class);
    target.edt_text = Utils.findRequiredViewAsType(source, R.id.edt_text, "field 'edt_text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    // Clicks are debounced so that a rapid double tap does not commit the same message twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click, "method 'onClick'");
    tvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_fl, "method 'onClick'");
    edtFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RobotActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.multiStateView = null;
    target.refush_view = null;
    target.recyclerview = null;
    target.edt_text = null;

    // Listeners are detached so the views no longer hold the activity through the anonymous
    // listeners.
    backImgView.setOnClickListener(null);
    backImgView = null;
    tvClickView.setOnClickListener(null);
    tvClickView = null;
    edtFlView.setOnClickListener(null);
    edtFlView = null;
  }
}

/*
 * Binds HostActivity's three fields to the views with the matching ids. Clicks on back_img and
 * ok_btn go through debouncing listeners to its onClick. unbind clears the fields and the
 * listeners, and it can run only once: a second call throws IllegalStateException.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class HostActivity_ViewBinding implements Unbinder {
  private HostActivity target;

  private View backImgView;
  private View okBtnView;

  public HostActivity_ViewBinding(HostActivity target) {
    // With no root given, the activity's decor view is used, so its content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HostActivity_ViewBinding(final HostActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if an id is missing or the view has the wrong type.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.host_edt = Utils.findRequiredViewAsType(source, R.id.host_edt, "field 'host_edt'", EditText.class);
    target.host_tv = Utils.findRequiredViewAsType(source, R.id.host_tv, "field 'host_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onClick'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HostActivity target = this.target;
    // target is cleared before anything else, which is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.host_edt = null;
    target.host_tv = null;

    // Detaching the listeners drops their references to the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}

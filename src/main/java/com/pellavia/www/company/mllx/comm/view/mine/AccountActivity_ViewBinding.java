/*
 * Looks up AccountActivity's title and phone views in a view tree and wires back_img and rt_phone
 * to its onClick. The wiring uses ButterKnife's debouncing listener, which ignores a second tap
 * that comes in too quickly. The two click views are kept in fields only so that unbind can detach
 * their listeners and drop every reference. unbind may run only once.
 */
package com.pellavia.www.company.mllx.comm.view.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

/**
 * Binds AccountActivity's title and phone text, and routes back_img and rt_phone clicks to
 * onClick.
 */
public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  private View backImgView;

  private View rtPhoneView;

  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    // The activity has no field for back_img; it is looked up only to attach a listener, so this
    // binding keeps the view itself for unbind.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_phone, "method 'onClick'");
    rtPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    // A null target means unbind has already run, so a repeated call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.phone_tv = null;

    // Detaching the listeners drops the anonymous classes' reference to target, so views that
    // outlive the binding do not keep the activity alive.
    backImgView.setOnClickListener(null);
    backImgView = null;
    rtPhoneView.setOnClickListener(null);
    rtPhoneView = null;
  }
}

/*
 * Attaches PhoneActivity's five fields to views under a root and routes clicks on tv_ver, tv_click
 * and back_img to the activity's onClick. Each clicked view is kept in its own field so that
 * unbind can detach its listener and clear the activity's references.
 */
package com.pellavia.www.company.mllx.comm.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class PhoneActivity_ViewBinding implements Unbinder {
  private PhoneActivity target;

  private View tvVerView;

  private View tvClickView;

  private View backImgView;

  public PhoneActivity_ViewBinding(PhoneActivity target) {
    // With no root given, the activity's window decor view is used, so the content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    this.target = target;

    View view;
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_ver = Utils.findRequiredViewAsType(source, R.id.edt_ver, "field 'edt_ver'", EditText.class);
    // tv_ver fills a field and also gets a click listener, so it is looked up once and then cast,
    // and the same view is used for both.
    view = Utils.findRequiredView(source, R.id.tv_ver, "field 'tv_ver' and method 'onClick'");
    target.tv_ver = Utils.castView(view, R.id.tv_ver, "field 'tv_ver'", TextView.class);
    tvVerView = view;
    // The debouncing listener drops rapid repeat clicks before passing them on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click, "field 'tv_click' and method 'onClick'");
    target.tv_click = Utils.castView(view, R.id.tv_click, "field 'tv_click'", TextView.class);
    tvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phone_title_tv = Utils.findRequiredViewAsType(source, R.id.phone_title_tv, "field 'phone_title_tv'", TextView.class);
    // back_img has no field on the activity, only a listener, so it is looked up here and kept
    // only in this binding.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_phone = null;
    target.edt_ver = null;
    target.tv_ver = null;
    target.tv_click = null;
    target.phone_title_tv = null;

    // Listeners are removed as well as references. Otherwise the views would keep pointing at the
    // activity through the anonymous listeners.
    tvVerView.setOnClickListener(null);
    tvVerView = null;
    tvClickView.setOnClickListener(null);
    tvClickView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}

/*
 * Attaches LoginActivity's layout views to its fields and routes taps on seven views to its single
 * onClick, then undoes all of it in unbind. The constructor looks each view up by id in the source
 * view, casts it to the field's type and, for clickable views, installs a
 * DebouncingOnClickListener and keeps the view in a private field. unbind relies on those kept
 * references to detach the listeners. After unbind the activity's view fields are null, which is
 * why LoginActivity.setSecond checks for null.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here marks the bindings as already
   * released.
   */
  private LoginActivity target;

  private View yzmaView;
  private View btnView;
  private View qqView;
  private View weixinView;
  private View weiboView;

  private View backImgView;
  private View agreementTipsView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id must be found somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // description string names the field in that error.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // Clickable views are fetched once as a plain View and then cast for the field, so the same
    // object gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.mine_login_yzma, "field 'mine_login_yzma' and method 'onClick'");
    target.mine_login_yzma = Utils.castView(view, R.id.mine_login_yzma, "field 'mine_login_yzma'", TextView.class);
    yzmaView = view;
    // Debouncing drops repeated taps that arrive in quick succession, so a double tap triggers
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mine_login_phone = Utils.findRequiredViewAsType(source, R.id.mine_login_phone, "field 'mine_login_phone'", EditText.class);
    target.mine_login_yzma_edit = Utils.findRequiredViewAsType(source, R.id.mine_login_yzma_edit, "field 'mine_login_yzma_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mine_login_btn, "field 'mine_login_btn' and method 'onClick'");
    target.mine_login_btn = Utils.castView(view, R.id.mine_login_btn, "field 'mine_login_btn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_login_qq, "field 'mine_login_qq' and method 'onClick'");
    target.mine_login_qq = Utils.castView(view, R.id.mine_login_qq, "field 'mine_login_qq'", ImageView.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_login_weixin, "field 'mine_login_weixin' and method 'onClick'");
    target.mine_login_weixin = Utils.castView(view, R.id.mine_login_weixin, "field 'mine_login_weixin'", ImageView.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_login_weibo, "field 'mine_login_weibo' and method 'onClick'");
    target.mine_login_weibo = Utils.castView(view, R.id.mine_login_weibo, "field 'mine_login_weibo'", ImageView.class);
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image and the agreement text have no field in the activity; they are looked up only
    // to attach the click handler.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_agreement_tips, "method 'onClick'");
    agreementTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }



  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails fast here rather than dereferencing the already nulled listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // title_tv is cleared with the other fields but never got a listener, so it has no entry in
    // the listener cleanup below.
    target.title_tv = null;
    target.mine_login_yzma = null;
    target.mine_login_phone = null;
    target.mine_login_yzma_edit = null;
    target.mine_login_btn = null;
    target.mine_login_qq = null;
    target.mine_login_weixin = null;
    target.mine_login_weibo = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    yzmaView.setOnClickListener(null);
    yzmaView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    agreementTipsView.setOnClickListener(null);
    agreementTipsView = null;
  }
}

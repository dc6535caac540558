/*
 * Butter Knife binding for EasyWebActivity. The constructor fills title_tv and menu_img and puts a
 * debounced click listener on menu_img, back_img and close_img, all calling the same
 * onClick(View), which tells them apart by id. Each clickable view is kept in a field so unbind
 * can detach its listener. unbind clears everything once and refuses a second call.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

/**
 * Binds EasyWebActivity's title and share button, and routes back, close and share clicks to
 * onClick.
 */
public class EasyWebActivity_ViewBinding implements Unbinder {
  private EasyWebActivity target;

  private View backImgView;

  private View closeImgView;

  private View menuImgView;

  public EasyWebActivity_ViewBinding(EasyWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EasyWebActivity_ViewBinding(final EasyWebActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // menu_img is both a bound field and a click source, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.menu_img, "field 'menu_img' and method 'onClick'");
    target.menu_img = Utils.castView(view, R.id.menu_img, "field 'menu_img'", ImageView.class);
    menuImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, because onClick switches on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_img, "method 'onClick'");
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EasyWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind throw above.
    this.target = null;

    target.title_tv = null;
    target.menu_img = null;

    menuImgView.setOnClickListener(null);
    menuImgView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
  }
}

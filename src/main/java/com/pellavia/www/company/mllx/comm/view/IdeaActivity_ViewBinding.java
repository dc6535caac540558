/*
 * Binds IdeaActivity's six fields to views found under a root view. Clicks on menu_tv and back_img
 * go through debouncing listeners to its onClick. For those two ids, a single lookup serves both
 * as the field value, after a type check, and as the click source. unbind nulls the fields,
 * detaches both listeners, and throws if it is called a second time.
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

public class IdeaActivity_ViewBinding implements Unbinder {
  private IdeaActivity target;

  private View menuTvView;
  private View backImgView;

  public IdeaActivity_ViewBinding(IdeaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdeaActivity_ViewBinding(final IdeaActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_tv, "field 'menu_tv' and method 'onClick'");
    // castView checks the found view against TextView and, if the type differs, fails binding with
    // the given description.
    target.menu_tv = Utils.castView(view, R.id.menu_tv, "field 'menu_tv'", TextView.class);
    menuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onClick'");
    // The same type check applies, this time against ImageView, for the view that also receives
    // back clicks.
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    target.tv_cont = Utils.findRequiredViewAsType(source, R.id.tv_cont, "field 'tv_cont'", TextView.class);
  }

  @Override
  public void unbind() {
    IdeaActivity target = this.target;
    // target is cleared before the fields are nulled, so a repeated unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.menu_tv = null;
    target.back_img = null;
    target.edt_phone = null;
    target.edt_content = null;
    target.tv_cont = null;

    // Listeners are detached so the views stop pointing back to the activity.
    menuTvView.setOnClickListener(null);
    menuTvView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}

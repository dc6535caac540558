/*
 * Looks up CollectionActivity's title, menu, pager and indicator views in a view tree and routes
 * menu_tv and back_img clicks to its onClick. Both use ButterKnife's debouncing listener. Views
 * that carry listeners are also kept in fields, so unbind can detach them after nulling the
 * activity's fields.
 */
package com.pellavia.www.company.mllx.comm.view.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds CollectionActivity's views and routes menu_tv and back_img clicks to its onClick.
 */
public class CollectionActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here is how a repeated unbind is detected.
   */
  private CollectionActivity target;

  private View menuTvView;

  private View backImgView;

  public CollectionActivity_ViewBinding(CollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // menu_tv is both a field and a click target, so it is found once as a plain View, cast for
    // the field and kept in menuTvView for unbind.
    view = Utils.findRequiredView(source, R.id.menu_tv, "field 'menu_tv' and method 'onClick'");
    target.menu_tv = Utils.castView(view, R.id.menu_tv, "field 'menu_tv'", TextView.class);
    menuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", MyViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", MagicIndicator.class);
    // back_img has no activity field; it is found only to attach the click listener.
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
    CollectionActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.menu_tv = null;
    target.viewPage = null;
    target.tabLayout = null;

    // Clearing the listeners releases the anonymous classes' reference to the activity, which
    // would otherwise outlive the screen through its views.
    menuTvView.setOnClickListener(null);
    menuTvView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}

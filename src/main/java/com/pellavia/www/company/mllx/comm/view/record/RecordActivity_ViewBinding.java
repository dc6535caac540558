/*
 * Binds RecordActivity's title, menu text, pager and indicator from the given root, and sends
 * clicks on menu_tv and back_img to the activity's onClick. menu_tv is found once and serves both
 * as the field and as the click source. unbind clears the four fields and both listeners, and
 * throws on a second call.
 */
package com.pellavia.www.company.mllx.comm.view.record;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  private View view7f0801b9;

  private View view7f08005e;

  public RecordActivity_ViewBinding(RecordActivity target) {
    // The decor view is used as the root when only the activity is given.
    this(target, target.getWindow().getDecorView());
  }

  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The description names both the field and the method so a missing view reports both uses;
    // castView then checks that the found view is a TextView.
    view = Utils.findRequiredView(source, R.id.menu_tv, "field 'menu_tv' and method 'onClick'");
    target.menu_tv = Utils.castView(view, R.id.menu_tv, "field 'menu_tv'", TextView.class);
    view7f0801b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", MyViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view7f08005e = view;
    // Both listeners forward to the same onClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.menu_tv = null;
    target.viewPage = null;
    target.tabLayout = null;

    // Both listeners capture the activity, so they are detached before their view references are
    // cleared.
    view7f0801b9.setOnClickListener(null);
    view7f0801b9 = null;
    view7f08005e.setOnClickListener(null);
    view7f08005e = null;
  }
}

/*
 * Connects SearchListActivity to its layout by finding the keyword label, view pager and tab
 * indicator. Clicks on the label and the cancel view are sent to onClick. Both click views are
 * kept so unbind can detach their listeners before clearing references.
 */
package com.pellavia.www.company.mllx.comm.view.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchListActivity_ViewBinding implements Unbinder {
  private SearchListActivity target;

  private View view7f080291;

  private View view7f080287;

  public SearchListActivity_ViewBinding(SearchListActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SearchListActivity_ViewBinding(final SearchListActivity target, View source) {
    this.target = target;

    View view;
    // The keyword label is both a field and a click target, so it is looked up once and then cast
    // to TextView, throwing if the id is missing or the view is of another type.
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'search_tv' and method 'onClick'");
    target.search_tv = Utils.castView(view, R.id.search_tv, "field 'search_tv'", TextView.class);
    view7f080291 = view;
    // Repeated clicks are ignored until the listener's re-enable step has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.search_cancel_tv, "method 'onClick'");
    view7f080287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchListActivity target = this.target;
    // A second unbind throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_tv = null;
    target.viewpager = null;
    target.magic_indicator = null;

    view7f080291.setOnClickListener(null);
    view7f080291 = null;
    view7f080287.setOnClickListener(null);
    view7f080287 = null;
  }
}

/*
 * Connects SearchActivity to its layout by looking up the query box, history section and both
 * lists into the activity's fields. Clicks on the cancel and clear-history views are routed to
 * onClick. The two click views are kept in fields so unbind can later detach their listeners and
 * drop every reference.
 */
package com.pellavia.www.company.mllx.comm.view.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view7f080287;

  private View view7f080084;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // With only the activity given, its window's decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view found is not of
    // the expected type.
    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", EditText.class);
    target.search_historical_record_ly = Utils.findRequiredViewAsType(source, R.id.search_historical_record_ly, "field 'search_historical_record_ly'", LinearLayout.class);
    target.historical_record_recyclerView = Utils.findRequiredViewAsType(source, R.id.historical_record_recyclerView, "field 'historical_record_recyclerView'", RecyclerView.class);
    target.hot_search_recyclerView = Utils.findRequiredViewAsType(source, R.id.hot_search_recyclerView, "field 'hot_search_recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_cancel_tv, "method 'onClick'");
    view7f080287 = view;
    // The debouncing listener ignores further clicks until a re-enable step posted to the main
    // thread has run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_historical_record_tv, "method 'onClick'");
    view7f080084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_edt = null;
    target.search_historical_record_ly = null;
    target.historical_record_recyclerView = null;
    target.hot_search_recyclerView = null;

    view7f080287.setOnClickListener(null);
    view7f080287 = null;
    view7f080084.setOnClickListener(null);
    view7f080084 = null;
  }
}

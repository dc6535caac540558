/*
 * Binds the search screen's four view fields and its cancel tap, either from the activity's decor
 * view or from a given root view. Every lookup is required, so a missing id or wrong view type
 * throws at bind time. unbind may run once; it clears the fields and detaches the cancel listener.
 */
package com.pellavia.www.company.mllx.comm.view.party;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class PartySearchActivity_ViewBinding implements Unbinder {
  private PartySearchActivity target;

  private View searchCancelView;

  public PartySearchActivity_ViewBinding(PartySearchActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PartySearchActivity_ViewBinding(final PartySearchActivity target, View source) {
    this.target = target;

    View view;
    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", EditText.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.refush_view = Utils.findRequiredViewAsType(source, R.id.refush_view, "field 'refush_view'", MyPtrFrameLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", BetterRecyclerView.class);
    // The cancel view has no field on the activity; only its click is bound, and the view is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.search_cancel_tv, "method 'onClick'");
    searchCancelView = view;
    // The debouncing listener ignores further taps until it re-enables itself on the main thread,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PartySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_edt = null;
    target.multiStateView = null;
    target.refush_view = null;
    target.recyclerview = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the unbound activity.
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
  }
}

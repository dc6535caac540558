/*
 * Binds the list fragment's refresh layout, state view, recycler view and new-count text from a
 * root view, and nulls them in unbind. No listeners are attached here, so unbind only clears
 * fields.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class NewsListFragment_ViewBinding implements Unbinder {
  private NewsListFragment target;

  @UiThread
  public NewsListFragment_ViewBinding(NewsListFragment target, View source) {
    this.target = target;

    target.refush_view = Utils.findRequiredViewAsType(source, R.id.refush_view, "field 'refush_view'", MyPtrFrameLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", BetterRecyclerView.class);
    target.news_new_tv = Utils.findRequiredViewAsType(source, R.id.news_new_tv, "field 'news_new_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListFragment target = this.target;
    // A repeated unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's isTop returns false since recyclerview is null.
    target.refush_view = null;
    target.multiStateView = null;
    target.recyclerview = null;
    target.news_new_tv = null;
  }
}

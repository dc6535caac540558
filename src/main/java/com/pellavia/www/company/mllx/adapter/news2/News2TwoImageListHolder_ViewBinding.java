/*
 * Looks up the title text and the nested grid in the row view by id and stores them in the
 * holder's fields. Utils.findRequiredViewAsType throws if a view is absent or of another type, and
 * unbind nulls both fields.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class News2TwoImageListHolder_ViewBinding implements Unbinder {
  private News2TwoImageListHolder target;

  public News2TwoImageListHolder_ViewBinding(News2TwoImageListHolder target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    News2TwoImageListHolder target = this.target;
    // unbind works once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.recycler_view = null;
  }
}

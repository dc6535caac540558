/*
 * Binds the title text and the framing layout of one grid chip to the inner TwoColumnHolder.
 * unbind clears the holder reference and both fields, and it throws IllegalStateException if the
 * bindings were already cleared.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class News2TwoColumnHolder$TwoColumnHolder_ViewBinding implements Unbinder {
  private News2TwoColumnHolder.TwoColumnHolder target;

  public News2TwoColumnHolder$TwoColumnHolder_ViewBinding(News2TwoColumnHolder.TwoColumnHolder target,
      View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.fy = Utils.findRequiredViewAsType(source, R.id.fy, "field 'fy'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    News2TwoColumnHolder.TwoColumnHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.fy = null;
  }
}

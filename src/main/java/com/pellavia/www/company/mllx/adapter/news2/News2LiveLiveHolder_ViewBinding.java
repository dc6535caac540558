/*
 * Binds a News2LiveLiveHolder's image, title, view-count and tag container fields to views in its
 * row, and nulls all four on unbind. It has no parent binding, so there is nothing to chain to.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class News2LiveLiveHolder_ViewBinding implements Unbinder {
  private News2LiveLiveHolder target;

  public News2LiveLiveHolder_ViewBinding(News2LiveLiveHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type, naming the
    // field in the error, so an incomplete layout fails here.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tag_ly = Utils.findRequiredViewAsType(source, R.id.tag_ly, "field 'tag_ly'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    News2LiveLiveHolder target = this.target;
    // A second unbind throws here because target was already nulled; the holder's four view fields
    // are then cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tv_title = null;
    target.tv_number = null;
    target.tag_ly = null;
  }
}

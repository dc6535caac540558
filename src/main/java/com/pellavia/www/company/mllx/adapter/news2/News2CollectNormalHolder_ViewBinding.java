/*
 * Binds a News2CollectNormalHolder's content_rl and delete_rl to views in its row, after the
 * parent binding has bound its own fields, and nulls them again on unbind.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class News2CollectNormalHolder_ViewBinding extends News2NormalHolder_ViewBinding {
  private News2CollectNormalHolder target;

  public News2CollectNormalHolder_ViewBinding(News2CollectNormalHolder target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view has
    // another type, and the description string names the field in that error.
    target.content_rl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'content_rl'", RelativeLayout.class);
    target.delete_rl = Utils.findRequiredViewAsType(source, R.id.delete_rl, "field 'delete_rl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    News2CollectNormalHolder target = this.target;
    // A second unbind throws here because target was already nulled; super.unbind() runs last so
    // the parent's fields are released too.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_rl = null;
    target.delete_rl = null;

    super.unbind();
  }
}

/*
 * Binds a News2CollectionThreeImageHolder's content_rl and delete_rl to views in its row, after
 * the parent binding, and nulls them on unbind.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class News2CollectionThreeImageHolder_ViewBinding extends News2ThreeImageHolder_ViewBinding {
  private News2CollectionThreeImageHolder target;

  public News2CollectionThreeImageHolder_ViewBinding(News2CollectionThreeImageHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is another type, naming the
    // field in the error.
    target.content_rl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'content_rl'", RelativeLayout.class);
    target.delete_rl = Utils.findRequiredViewAsType(source, R.id.delete_rl, "field 'delete_rl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    News2CollectionThreeImageHolder target = this.target;
    // A second unbind throws here since target is already null; super.unbind() runs last so the
    // parent's fields are cleared too.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_rl = null;
    target.delete_rl = null;

    super.unbind();
  }
}

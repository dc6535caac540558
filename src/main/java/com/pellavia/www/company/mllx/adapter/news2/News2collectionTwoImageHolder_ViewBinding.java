/*
 * Binding for the collection row that chains to the parent binding. Construction fills the
 * inherited views first and then the two tap areas, and unbind clears this level's fields before
 * handing over to the parent.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class News2collectionTwoImageHolder_ViewBinding extends News2TwoImageHolder_ViewBinding {
  private News2collectionTwoImageHolder target;

  public News2collectionTwoImageHolder_ViewBinding(News2collectionTwoImageHolder target,
      View source) {
    // The parent binding fills the title, tag rows and two image fields first.
    super(target, source);

    this.target = target;

    target.content_rl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'content_rl'", RelativeLayout.class);
    target.delete_rl = Utils.findRequiredViewAsType(source, R.id.delete_rl, "field 'delete_rl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    News2collectionTwoImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before super.unbind, so a repeated call throws here before touching the parent's
    // fields.
    this.target = null;

    target.content_rl = null;
    target.delete_rl = null;

    super.unbind();
  }
}

/*
 * Binds a News2CollectionBigImageHolder's content_rl and delete_rl to views in its row, after the
 * parent binding has run, and nulls them on unbind.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class News2CollectionBigImageHolder_ViewBinding extends News2BigImageHolder_ViewBinding {
  private News2CollectionBigImageHolder target;

  public News2CollectionBigImageHolder_ViewBinding(News2CollectionBigImageHolder target,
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
    News2CollectionBigImageHolder target = this.target;
    // A repeated unbind fails here because target was nulled on the first call; super.unbind()
    // then clears the parent's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_rl = null;
    target.delete_rl = null;

    super.unbind();
  }
}

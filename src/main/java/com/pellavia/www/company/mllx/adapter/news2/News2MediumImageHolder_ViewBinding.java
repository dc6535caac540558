/*
 * Fills the image and both tag-row fields of a News2MediumImageHolder from views found by id under
 * source, and nulls them again on unbind.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class News2MediumImageHolder_ViewBinding implements Unbinder {
  private News2MediumImageHolder target;

  @UiThread
  public News2MediumImageHolder_ViewBinding(News2MediumImageHolder target, View source) {
    this.target = target;

    // Each view must exist with the given type; the quoted description names the field when one
    // does not.
    target.news_icon1_img = Utils.findRequiredViewAsType(source, R.id.news_icon1_img, "field 'news_icon1_img'", ImageView.class);
    target.tag_ly = Utils.findRequiredViewAsType(source, R.id.tag_ly, "field 'tag_ly'", LinearLayout.class);
    target.tag2_ly = Utils.findRequiredViewAsType(source, R.id.tag2_ly, "field 'tag2_ly'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking and clearing target first makes a second unbind throw IllegalStateException.
    News2MediumImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.news_icon1_img = null;
    target.tag_ly = null;
    target.tag2_ly = null;
  }
}

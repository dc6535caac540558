/*
 * Binds the slot views of a three-slot button row. It gathers the icon, title and container views
 * into three parallel lists on the holder. unbind nulls them, and a second call throws
 * IllegalStateException.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class News2TwoButtonHolder_ViewBinding implements Unbinder {
  private News2TwoButtonHolder target;

  public News2TwoButtonHolder_ViewBinding(News2TwoButtonHolder target, View source) {
    this.target = target;

    // Each list is built in slot order 1, 2, 3. The holder relies on index i pointing to the same
    // slot in icons, titles and lys, so all three lists must keep the same order. A missing id
    // makes findRequiredViewAsType throw.
    target.icons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.icon1_img, "field 'icons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icon2_img, "field 'icons'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icon3_img, "field 'icons'", ImageView.class));
    target.titles = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.title1_tv, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title2_tv, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title3_tv, "field 'titles'", TextView.class));
    target.lys = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ly1, "field 'lys'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ly2, "field 'lys'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ly3, "field 'lys'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    News2TwoButtonHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icons = null;
    target.titles = null;
    target.lys = null;
  }
}

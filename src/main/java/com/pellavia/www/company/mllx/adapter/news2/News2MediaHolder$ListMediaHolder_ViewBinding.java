/*
 * Attaches the icon and title views of a News2MediaHolder.ListMediaHolder by id and detaches them
 * on unbind; ButterKnife.bind in that holder's constructor locates this class by name.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class News2MediaHolder$ListMediaHolder_ViewBinding implements Unbinder {
  private News2MediaHolder.ListMediaHolder target;

  /**
   * Both views must exist under source with the given types.
   */
  @UiThread
  public News2MediaHolder$ListMediaHolder_ViewBinding(News2MediaHolder.ListMediaHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    News2MediaHolder.ListMediaHolder target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
  }
}

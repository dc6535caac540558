/*
 * Attaches and detaches the three views of a TvHolder. The constructor looks each one up by id in
 * the given root view and throws if it is missing or of the wrong type. unbind clears the fields
 * and may run only once.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class NewsTvPresenter$TvHolder_ViewBinding implements Unbinder {
  private NewsTvPresenter.TvHolder target;

  public NewsTvPresenter$TvHolder_ViewBinding(NewsTvPresenter.TvHolder target, View source) {
    this.target = target;

    target.item_grivae_linear = Utils.findRequiredViewAsType(source, R.id.item_grivae_linear, "field 'item_grivae_linear'", LinearLayout.class);
    target.zhibo_gvitem_img = Utils.findRequiredViewAsType(source, R.id.zhibo_gvitem_img, "field 'zhibo_gvitem_img'", ImageView.class);
    target.zhibo_gvitem_tv = Utils.findRequiredViewAsType(source, R.id.zhibo_gvitem_tv, "field 'zhibo_gvitem_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsTvPresenter.TvHolder target = this.target;
    // A second unbind call throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_grivae_linear = null;
    target.zhibo_gvitem_img = null;
    target.zhibo_gvitem_tv = null;
  }
}

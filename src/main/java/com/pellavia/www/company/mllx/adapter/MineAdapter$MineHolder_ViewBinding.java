/*
 * Fills the seven view fields of a MineAdapter.MineHolder from views found by id under the item
 * view, and unbind sets each one back to null.
 */
package com.pellavia.www.company.mllx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.kyleduo.switchbutton.SwitchButton;

public class MineAdapter$MineHolder_ViewBinding implements Unbinder {
  private MineAdapter.MineHolder target;

  public MineAdapter$MineHolder_ViewBinding(MineAdapter.MineHolder target, View source) {
    this.target = target;

    // Typed lookups fail with an error naming the field if a view is missing or of another class,
    // so item_mine must contain all seven ids with these types.
    target.item_mine_title = Utils.findRequiredViewAsType(source, R.id.item_mine_title, "field 'item_mine_title'", TextView.class);
    target.item_mine_yuandian = Utils.findRequiredViewAsType(source, R.id.item_mine_yuandian, "field 'item_mine_yuandian'", ImageView.class);
    target.item_mine_newact = Utils.findRequiredViewAsType(source, R.id.item_mine_newact, "field 'item_mine_newact'", TextView.class);
    target.arrow_img = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrow_img'", ImageView.class);
    target.setting_img = Utils.findRequiredViewAsType(source, R.id.setting_img, "field 'setting_img'", ImageView.class);
    target.mode_switch = Utils.findRequiredViewAsType(source, R.id.mode_switch, "field 'mode_switch'", SwitchButton.class);
    // line is looked up without a type check because the holder field is a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    MineAdapter.MineHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws IllegalStateException
    // instead of clearing a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_mine_title = null;
    target.item_mine_yuandian = null;
    target.item_mine_newact = null;
    target.arrow_img = null;
    target.setting_img = null;
    target.mode_switch = null;
    target.line = null;
  }
}

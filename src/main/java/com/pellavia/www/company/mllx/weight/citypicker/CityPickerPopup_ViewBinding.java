/*
 * Fills the @BindView fields of CityPickerPopup from an inflated view and clears them again. The
 * constructor looks up each id in source and casts it to the field's type, with the quoted field
 * name used in the error when a required view is missing or of the wrong type; unbind nulls every
 * field and the stored target.
 */
package com.pellavia.www.company.mllx.weight.citypicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class CityPickerPopup_ViewBinding implements Unbinder {
  private CityPickerPopup target;

  public CityPickerPopup_ViewBinding(CityPickerPopup target, View source) {
    this.target = target;

    target.mCityListView = Utils.findRequiredViewAsType(source, R.id.city_listview, "field 'mCityListView'", ListView.class);
    target.mProTv = Utils.findRequiredViewAsType(source, R.id.province_tv, "field 'mProTv'", TextView.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
    target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'mAreaTv'", TextView.class);
    target.mCloseImg = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'mCloseImg'", ImageView.class);
    // mSelectedLine is a plain View, so no type cast is requested.
    target.mSelectedLine = Utils.findRequiredView(source, R.id.selected_line, "field 'mSelectedLine'");
    target.click_to_dismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'click_to_dismiss'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CityPickerPopup target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityListView = null;
    target.mProTv = null;
    target.mCityTv = null;
    target.mAreaTv = null;
    target.mCloseImg = null;
    target.mSelectedLine = null;
    target.click_to_dismiss = null;
  }
}

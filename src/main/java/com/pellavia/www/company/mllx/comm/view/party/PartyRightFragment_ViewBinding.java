/*
 * Finds the fragment's image and text views in a root view and stores them in its fields. Taps on
 * the image reach its onClick method through ButterKnife's debouncing listener. unbind, allowed
 * only once, drops both fields and removes the click listener.
 */
package com.pellavia.www.company.mllx.comm.view.party;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class PartyRightFragment_ViewBinding implements Unbinder {
  private PartyRightFragment target;

  private View erweimaImgView;

  public PartyRightFragment_ViewBinding(final PartyRightFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.erweima_img, "field 'erweima_img' and method 'onClick'");
    target.erweima_img = Utils.castView(view, R.id.erweima_img, "field 'erweima_img'", ImageView.class);
    // Kept so unbind can detach the listener from the same view after the fragment's field is
    // cleared.
    erweimaImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.erweima_tv = Utils.findRequiredViewAsType(source, R.id.erweima_tv, "field 'erweima_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PartyRightFragment target = this.target;
    // Throws on a second call, when target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.erweima_img = null;
    target.erweima_tv = null;

    erweimaImgView.setOnClickListener(null);
    erweimaImgView = null;
  }
}

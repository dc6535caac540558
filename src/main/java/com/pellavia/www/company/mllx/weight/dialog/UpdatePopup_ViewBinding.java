/*
 * Looks up the popup's background layout and edit box, and wires yes_tv to onClick through
 * ButterKnife's debouncing listener. unbind clears those fields and the click listener and may run
 * only once.
 */
package com.pellavia.www.company.mllx.weight.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class UpdatePopup_ViewBinding implements Unbinder {
  private UpdatePopup target;

  private View yesTv;

  public UpdatePopup_ViewBinding(final UpdatePopup target, View source) {
    this.target = target;

    View view;
    target.click_to_dismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'click_to_dismiss'", RelativeLayout.class);
    target.content_edt = Utils.findRequiredViewAsType(source, R.id.content_edt, "field 'content_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yes_tv, "method 'onClick'");
    yesTv = view;
    // The debouncing listener collapses rapid repeat taps, so onUpdate is not fired several times
    // by one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.click_to_dismiss = null;
    target.content_edt = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // popup.
    yesTv.setOnClickListener(null);
    yesTv = null;
  }
}

/*
 * Binds the single text view of a report row holder when constructed and releases it on unbind,
 * which may run only once per binding.
 */
package com.pellavia.www.company.mllx.weight.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class ReportDialog$ReportViewHolder_ViewBinding implements Unbinder {
  private ReportDialog.ReportViewHolder target;

  public ReportDialog$ReportViewHolder_ViewBinding(ReportDialog.ReportViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportDialog.ReportViewHolder target = this.target;
    // The target is cleared before its field, so a second unbind call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}

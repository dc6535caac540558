/*
 * Links the offline-channel row holder's label and check icon to the views with matching ids under
 * the row's root, and nulls both on unbind. Both lookups are required.
 */
package com.pellavia.www.company.mllx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class OfflineDownloadAdapter$OfflineDownloadHolder_ViewBinding implements Unbinder {
  private OfflineDownloadAdapter.OfflineDownloadHolder target;

  public OfflineDownloadAdapter$OfflineDownloadHolder_ViewBinding(
      OfflineDownloadAdapter.OfflineDownloadHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.ImageView = Utils.findRequiredViewAsType(source, R.id.ImageView, "field 'ImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    OfflineDownloadAdapter.OfflineDownloadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the null check above reject a repeated call.
    this.target = null;

    target.textView = null;
    target.ImageView = null;
  }
}

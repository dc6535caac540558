/*
 * Fills a MediaHolder's image and text fields from the views with the matching ids inside the
 * source view, and clears them again on unbind.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class MediaPresenter$MediaHolder_ViewBinding implements Unbinder {
  private MediaPresenter.MediaHolder target;

  public MediaPresenter$MediaHolder_ViewBinding(MediaPresenter.MediaHolder target, View source) {
    this.target = target;

    target.item_media_roundImage = Utils.findRequiredViewAsType(source, R.id.item_media_roundImage, "field 'item_media_roundImage'", ImageView.class);
    target.item_media_text = Utils.findRequiredViewAsType(source, R.id.item_media_text, "field 'item_media_text'", TextView.class);
  }

  @Override
  public void unbind() {
    MediaPresenter.MediaHolder target = this.target;
    // Unbinding twice finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_media_roundImage = null;
    target.item_media_text = null;
  }
}

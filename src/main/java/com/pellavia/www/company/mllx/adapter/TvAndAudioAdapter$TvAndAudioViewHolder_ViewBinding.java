/*
 * Connects a TvAndAudioViewHolder's tv_rectangle_ly to the LinearLayout and its title_tv to the
 * TextView with those ids in the row view. unbind() sets both fields back to null.
 */
package com.pellavia.www.company.mllx.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class TvAndAudioAdapter$TvAndAudioViewHolder_ViewBinding implements Unbinder {
  private TvAndAudioAdapter.TvAndAudioViewHolder target;

  public TvAndAudioAdapter$TvAndAudioViewHolder_ViewBinding(
      TvAndAudioAdapter.TvAndAudioViewHolder target, View source) {
    this.target = target;

    target.tv_rectangle_ly = Utils.findRequiredViewAsType(source, R.id.tv_rectangle_ly, "field 'tv_rectangle_ly'", LinearLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    TvAndAudioAdapter.TvAndAudioViewHolder target = this.target;
    // The first unbind sets target to null, so calling it again throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_rectangle_ly = null;
    target.title_tv = null;
  }
}

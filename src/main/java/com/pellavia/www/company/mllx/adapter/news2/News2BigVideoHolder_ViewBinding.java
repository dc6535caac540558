/*
 * Finds the player, title and two tag-row views in a video row by id and type and stores them in
 * the holder's fields, before the holder's own constructor goes on to configure the player. unbind
 * drops the holder reference and then nulls those fields. Each lookup fails when its view is
 * missing or of another type, and a second unbind throws IllegalStateException.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.text.TagTextView;
import com.melnefen.videoplayer.SampleVideoPlayer;

public class News2BigVideoHolder_ViewBinding implements Unbinder {
  private News2BigVideoHolder target;

  public News2BigVideoHolder_ViewBinding(News2BigVideoHolder target, View source) {
    this.target = target;

    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", SampleVideoPlayer.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TagTextView.class);
    target.tag_ly = Utils.findRequiredViewAsType(source, R.id.tag_ly, "field 'tag_ly'", LinearLayout.class);
    target.tag2_ly = Utils.findRequiredViewAsType(source, R.id.tag2_ly, "field 'tag2_ly'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    News2BigVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.title_tv = null;
    target.tag_ly = null;
    target.tag2_ly = null;
  }
}

/*
 * Finds five child views by id in a video collection row and stores them in the matching fields of
 * a VideoCollectionHolder. On unbind, it sets those fields back to null. The constructor has to
 * run before any holder field is read, and unbind can succeed only once.
 */
package com.pellavia.www.company.mllx.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.SwipeMenuLayout;
import com.melnefen.videoplayer.SampleVideoPlayer;

public class VideoCollectionAdapter$VideoCollectionHolder_ViewBinding implements Unbinder {
  private VideoCollectionAdapter.VideoCollectionHolder target;

  public VideoCollectionAdapter$VideoCollectionHolder_ViewBinding(VideoCollectionAdapter.VideoCollectionHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // class, and the quoted field name appears in the error message.
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.live_player, "field 'player'", SampleVideoPlayer.class);
    target.item_layout_swip = Utils.findRequiredViewAsType(source, R.id.item_layout_swip, "field 'item_layout_swip'", SwipeMenuLayout.class);
    target.liner = Utils.findRequiredViewAsType(source, R.id.liner, "field 'liner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoCollectionAdapter.VideoCollectionHolder target = this.target;
    // A second unbind throws here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.title = null;
    target.player = null;
    target.item_layout_swip = null;
    target.liner = null;
  }
}

/*
 * Connects the eight view fields of a News2LiveVideoHolder to views found by id under a source
 * view and clears them again on unbind. Each binding instance can be unbound only once.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.text.TagTextView;
import com.melnefen.videoplayer.SampleVideoPlayer;

public class News2LiveVideoHolder_ViewBinding implements Unbinder {
  private News2LiveVideoHolder target;

  /**
   * Each lookup requires the id to exist under source with the stated type; the quoted description
   * names the field in the error raised when it does not.
   */
  @UiThread
  public News2LiveVideoHolder_ViewBinding(News2LiveVideoHolder target, View source) {
    this.target = target;

    target.player = Utils.findRequiredViewAsType(source, R.id.live_player, "field 'player'", SampleVideoPlayer.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TagTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tag_ly = Utils.findRequiredViewAsType(source, R.id.tag_ly, "field 'tag_ly'", LinearLayout.class);
    target.video_rl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'video_rl'", RelativeLayout.class);
    target.share_ly = Utils.findRequiredViewAsType(source, R.id.share_ly, "field 'share_ly'", LinearLayout.class);
    target.comment_ly = Utils.findRequiredViewAsType(source, R.id.comment_ly, "field 'comment_ly'", LinearLayout.class);
    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    News2LiveVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tag_ly = null;
    target.video_rl = null;
    target.share_ly = null;
    target.comment_ly = null;
    target.ly = null;
  }
}

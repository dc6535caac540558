/*
 * Connects AudioActivity's layout views to its fields. It fills multiStateView, recyclerview,
 * title_tv, fm_audio, play_iv and progress, and sends clicks on play_iv and back_img to the
 * activity's onClick. unbind clears each field and both listeners, and it may be called only once.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.melnefen.videoplayer.SampleVideoPlayer;

public class AudioActivity_ViewBinding implements Unbinder {
  private AudioActivity target;

  private View view2131231262;

  private View view2131230814;

  /**
   * Searches for the views starting from the activity's window decor view.
   */
  public AudioActivity_ViewBinding(AudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AudioActivity_ViewBinding(final AudioActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with its description text if the id is missing or the view is of another
    // type, so the layout must contain all of these views.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", BetterRecyclerView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.fm_audio = Utils.findRequiredViewAsType(source, R.id.fm_audio, "field 'fm_audio'", SampleVideoPlayer.class);
    // play_iv is both stored in its field and given a click listener, and the view is kept so
    // unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.play_iv, "field 'play_iv' and method 'onClick'");
    target.play_iv = Utils.castView(view, R.id.play_iv, "field 'play_iv'", ImageView.class);
    view2131231262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field named progress is bound to the view with id progress1.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress'", SeekBar.class);
    // back_img has no field; it is only a click source, and onClick treats it as "go back".
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AudioActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateView = null;
    target.recyclerview = null;
    target.title_tv = null;
    target.fm_audio = null;
    target.play_iv = null;
    target.progress = null;

    // Both click listeners are removed before the stored views are dropped.
    view2131231262.setOnClickListener(null);
    view2131231262 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
  }
}

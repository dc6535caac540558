/*
 * Connects VolunteerPunchActivity's annotated view fields and its onClick handler to its layout.
 * The constructor resolves each required id under the source view and writes it into the
 * activity's field. It then installs debouncing listeners on reset_punch_tv, punch_exit_tv and
 * back_img that all call target.onClick, which tells them apart by id. unbind must come after
 * construction and only once; it nulls every field it set and removes all three listeners.
 */
package com.pellavia.www.company.mllx.comm.view.volunter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class VolunteerPunchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses its null state to detect a repeated call.
   */
  private VolunteerPunchActivity target;

  /**
   * View references for the three clickable views, kept only so unbind can detach their listeners.
   */
  private View resetPunchView;
  private View exitPunchView;
  private View backImgView;

  @UiThread
  public VolunteerPunchActivity_ViewBinding(VolunteerPunchActivity target) {
    // Searches from the decor view, so title_tv and back_img are found wherever they sit in the
    // window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerPunchActivity_ViewBinding(final VolunteerPunchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view is of a
    // different class. A mismatch therefore fails when the activity binds, not on first use.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.punch_serve_time_tv = Utils.findRequiredViewAsType(source, R.id.punch_serve_time_tv, "field 'punch_serve_time_tv'", TextView.class);
    target.punch_start_ly = Utils.findRequiredViewAsType(source, R.id.punch_start_ly, "field 'punch_start_ly'", LinearLayout.class);
    target.punch_detail_ly = Utils.findRequiredViewAsType(source, R.id.punch_detail_ly, "field 'punch_detail_ly'", LinearLayout.class);
    target.button_ly = Utils.findRequiredViewAsType(source, R.id.button_ly, "field 'button_ly'", LinearLayout.class);
    target.punch_status_tv = Utils.findRequiredViewAsType(source, R.id.punch_status_tv, "field 'punch_status_tv'", TextView.class);
    target.message_ly = Utils.findRequiredViewAsType(source, R.id.message_ly, "field 'message_ly'", LinearLayout.class);
    target.message_tv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'message_tv'", TextView.class);
    target.punch_title_tv = Utils.findRequiredViewAsType(source, R.id.punch_title_tv, "field 'punch_title_tv'", TextView.class);
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.punch_detail_title_tv = Utils.findRequiredViewAsType(source, R.id.punch_detail_title_tv, "field 'punch_detail_title_tv'", TextView.class);
    target.punch_start_time_tv = Utils.findRequiredViewAsType(source, R.id.punch_start_time_tv, "field 'punch_start_time_tv'", TextView.class);
    target.punch_end_time_tv = Utils.findRequiredViewAsType(source, R.id.punch_end_time_tv, "field 'punch_end_time_tv'", TextView.class);
    target.punch_detail_time_tv = Utils.findRequiredViewAsType(source, R.id.punch_detail_time_tv, "field 'punch_detail_time_tv'", TextView.class);
    // reset_punch_tv needs both a field and a listener, so the View is found once, cast for the
    // field and also kept in resetPunchView.
    view = Utils.findRequiredView(source, R.id.reset_punch_tv, "field 'reset_punch_tv' and method 'onClick'");
    target.reset_punch_tv = Utils.castView(view, R.id.reset_punch_tv, "field 'reset_punch_tv'", TextView.class);
    resetPunchView = view;
    // Debouncing ignores clicks until the listener re-enables after a handled one, so a double tap
    // does not run select and punch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.punch_exit_tv, "field 'punch_exit_tv' and method 'onClick'");
    target.punch_exit_tv = Utils.castView(view, R.id.punch_exit_tv, "field 'punch_exit_tv'", TextView.class);
    exitPunchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_img is bound only for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerPunchActivity target = this.target;
    // Calling unbind twice throws rather than nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity does not keep a discarded layout
    // alive through them.
    target.title_tv = null;
    target.punch_serve_time_tv = null;
    target.punch_start_ly = null;
    target.punch_detail_ly = null;
    target.button_ly = null;
    target.punch_status_tv = null;
    target.message_ly = null;
    target.message_tv = null;
    target.punch_title_tv = null;
    target.start_time_tv = null;
    target.punch_detail_title_tv = null;
    target.punch_start_time_tv = null;
    target.punch_end_time_tv = null;
    target.punch_detail_time_tv = null;
    target.reset_punch_tv = null;
    target.punch_exit_tv = null;

    // Each anonymous listener captures target, so it is removed before the view reference is
    // dropped.
    resetPunchView.setOnClickListener(null);
    resetPunchView = null;
    exitPunchView.setOnClickListener(null);
    exitPunchView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}

/*
 * Connects VolunteerProjectDetailActivity's annotated fields and its onClick handler to the views
 * of its layout. The constructor looks up each required view under the given root, casts it to the
 * field's type and assigns it directly on the activity. It also attaches debouncing click
 * listeners for comment_ly and back_img, and both forward to target.onClick. unbind reverses this:
 * it nulls the activity's view fields and detaches the listeners, and it may run only once per
 * binding.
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

public class VolunteerProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private VolunteerProjectDetailActivity target;

  /**
   * Kept only so unbind can remove the listeners from these views later.
   */
  private View commentLyView;
  private View backImgView;

  @UiThread
  public VolunteerProjectDetailActivity_ViewBinding(VolunteerProjectDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerProjectDetailActivity_ViewBinding(final VolunteerProjectDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view is of another type. A layout that lacks any of these views therefore cannot bind
    // silently.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.volunteer_projectdetail_title = Utils.findRequiredViewAsType(source, R.id.volunteer_projectdetail_title, "field 'volunteer_projectdetail_title'", TextView.class);
    target.volunteer_projectdetail_tttimer = Utils.findRequiredViewAsType(source, R.id.volunteer_projectdetail_tttimer, "field 'volunteer_projectdetail_tttimer'", TextView.class);
    target.volunteer_projectdetail_yuedu = Utils.findRequiredViewAsType(source, R.id.volunteer_projectdetail_yuedu, "field 'volunteer_projectdetail_yuedu'", TextView.class);
    target.volunteer_projectdetail_id = Utils.findRequiredViewAsType(source, R.id.volunteer_projectdetail_id, "field 'volunteer_projectdetail_id'", TextView.class);
    target.volunteer_projectdetail_type = Utils.findRequiredViewAsType(source, R.id.volunteer_projectdetail_type, "field 'volunteer_projectdetail_type'", TextView.class);
    target.volunteer_projectdetail_starttimer = Utils.findRequiredViewAsType(source, R.id.volunteer_projectdetail_starttimer, "field 'volunteer_projectdetail_starttimer'", TextView.class);
    target.volunteer_projectdetail_endtimer = Utils.findRequiredViewAsType(source, R.id.volunteer_projectdetail_endtimer, "field 'volunteer_projectdetail_endtimer'", TextView.class);
    target.volunteer_projectdetail_contacts = Utils.findRequiredViewAsType(source, R.id.volunteer_projectdetail_contacts, "field 'volunteer_projectdetail_contacts'", TextView.class);
    target.volunteer_projectdetail_release = Utils.findRequiredViewAsType(source, R.id.volunteer_projectdetail_release, "field 'volunteer_projectdetail_release'", TextView.class);
    target.volunteer_projectdetail_jianjie = Utils.findRequiredViewAsType(source, R.id.volunteer_projectdetail_jianjie, "field 'volunteer_projectdetail_jianjie'", TextView.class);
    target.volunteer_projectdetail_servse = Utils.findRequiredViewAsType(source, R.id.volunteer_projectdetail_servse, "field 'volunteer_projectdetail_servse'", TextView.class);
    // comment_ly is both a field and a click target. It is found once as a plain View, cast for
    // the field, and the same reference is reused for the listener and for commentLyView.
    view = Utils.findRequiredView(source, R.id.comment_ly, "field 'comment_ly' and method 'onClick'");
    target.comment_ly = Utils.castView(view, R.id.comment_ly, "field 'comment_ly'", LinearLayout.class);
    commentLyView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself after a
    // handled click, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_img has no field on the activity, so only the listener reference is stored.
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
    VolunteerProjectDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views of a layout that is going away.
    target.title_tv = null;
    target.volunteer_projectdetail_title = null;
    target.volunteer_projectdetail_tttimer = null;
    target.volunteer_projectdetail_yuedu = null;
    target.volunteer_projectdetail_id = null;
    target.volunteer_projectdetail_type = null;
    target.volunteer_projectdetail_starttimer = null;
    target.volunteer_projectdetail_endtimer = null;
    target.volunteer_projectdetail_contacts = null;
    target.volunteer_projectdetail_release = null;
    target.volunteer_projectdetail_jianjie = null;
    target.volunteer_projectdetail_servse = null;
    target.comment_ly = null;

    // Each anonymous listener holds target, so detaching them keeps the views from referencing the
    // activity after unbind.
    commentLyView.setOnClickListener(null);
    commentLyView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}

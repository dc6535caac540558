/*
 * Connects SettingActivity to its layout. The constructor looks up each required view under a root
 * view, stores some of them in the activity's fields, and attaches click listeners that all pass
 * the clicked view to target.onClick(View); unbind reverses both steps. Views that get a listener
 * are also kept in this object's own fields, because unbind must detach their listeners after it
 * has already nulled the activity's fields. The constructor runs before unbind, and unbind may run
 * only once.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.kyleduo.switchbutton.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private SettingActivity target;

  /**
   * Views that carry click listeners, held here only so unbind can remove each listener; item6 and
   * item9 are also stored in activity fields.
   */
  private View item6View;
  private View item9View;

  private View exitLoginTvView;

  private View logoutTvView;

  private View backImgView;

  private View item1View;

  private View item2View;

  private View item3View;

  private View item4View;

  private View item5View;

  private View item7View;

  private View item8View;

  /**
   * Searches the window's decor view, so every id below must already be in the activity's content
   * when this runs.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or the view has another type, naming the
    // field or method in the message. A layout edit that drops or retypes one of these views
    // therefore fails here at bind time, not later as a null field.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The view is fetched once, cast into the activity field, then remembered here for unbind
    // before its listener is set.
    view = Utils.findRequiredView(source, R.id.item6, "field 'item6' and method 'onClick'");
    target.item6 = Utils.castView(view, R.id.item6, "field 'item6'", LinearLayout.class);
    item6View = view;
    // The butterknife debouncing listener ignores further clicks until its re-enable step has run
    // on the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item9, "field 'item9' and method 'onClick'");
    target.item9 = Utils.castView(view, R.id.item9, "field 'item9'", LinearLayout.class);
    item9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are bound as fields only; no click listener is set on them here.
    target.item3_content = Utils.findRequiredViewAsType(source, R.id.item3_content, "field 'item3_content'", TextView.class);
    target.item4_switch = Utils.findRequiredViewAsType(source, R.id.item4_switch, "field 'item4_switch'", SwitchButton.class);
    target.item5_switch = Utils.findRequiredViewAsType(source, R.id.item5_switch, "field 'item5_switch'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.exit_login_tv, "field 'exit_login_tv' and method 'onClick'");
    target.exit_login_tv = Utils.castView(view, R.id.exit_login_tv, "field 'exit_login_tv'", TextView.class);
    exitLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logout_tv' and method 'onClick'");
    target.logout_tv = Utils.castView(view, R.id.logout_tv, "field 'logout_tv'", TextView.class);
    logoutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views get only a click handler and no activity field. Every handler calls
    // the same onClick, so the activity must tell the views apart by the one passed in, for
    // example by its id.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item1, "method 'onClick'");
    item1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item2, "method 'onClick'");
    item2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item3, "method 'onClick'");
    item3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item4, "method 'onClick'");
    item4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item5, "method 'onClick'");
    item5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item7, "method 'onClick'");
    item7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item8, "method 'onClick'");
    item8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // this.target is cleared before anything else, so a repeated unbind throws at this check and
    // never touches views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.item6 = null;
    target.item9 = null;
    target.item3_content = null;
    target.item4_switch = null;
    target.item5_switch = null;
    target.exit_login_tv = null;
    target.logout_tv = null;

    // Detaching each listener removes the view's reference to the anonymous listener, which holds
    // the activity. Without this, a view kept alive elsewhere would keep the activity alive too.
    item6View.setOnClickListener(null);
    item6View = null;
    item9View.setOnClickListener(null);
    item9View = null;
    exitLoginTvView.setOnClickListener(null);
    exitLoginTvView = null;
    logoutTvView.setOnClickListener(null);
    logoutTvView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    item1View.setOnClickListener(null);
    item1View = null;
    item2View.setOnClickListener(null);
    item2View = null;
    item3View.setOnClickListener(null);
    item3View = null;
    item4View.setOnClickListener(null);
    item4View = null;
    item5View.setOnClickListener(null);
    item5View = null;
    item7View.setOnClickListener(null);
    item7View = null;
    item8View.setOnClickListener(null);
    item8View = null;
  }
}

/*
 * Connects VolunteerProjectCommentActivity to its layout. The constructor fills the title, menu
 * text, text field and picture list fields by id. It also gives the menu text, the back image and
 * the add-picture text one debouncing listener each. Every listener forwards the clicked view to
 * onClick, which switches on its id. unbind clears the fields, then detaches the three listeners,
 * and throws if it is called twice.
 */
package com.pellavia.www.company.mllx.comm.view.volunter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

/**
 * Binds VolunteerProjectCommentActivity's title bar, text field and picture list, and routes back, send
 * and add-picture clicks to onClick.
 */
public class VolunteerProjectCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private VolunteerProjectCommentActivity target;

  /**
   * The three click views are kept only so unbind can remove their listeners.
   */
  private View backImgView;

  private View menuTvView;

  private View tvImageView;

  public VolunteerProjectCommentActivity_ViewBinding(VolunteerProjectCommentActivity target) {
    // This form searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VolunteerProjectCommentActivity_ViewBinding(final VolunteerProjectCommentActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // menu_tv is both a field and a click target, so it is found once, cast to TextView, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.menu_tv, "field 'menu_tv' and method 'onClick'");
    target.menu_tv = Utils.castView(view, R.id.menu_tv, "field 'menu_tv'", TextView.class);
    menuTvView = view;
    // The listener passes the view through, so the activity can tell which of the three views was
    // clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_image, "method 'onClick'");
    tvImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VolunteerProjectCommentActivity target = this.target;
    // Clearing is allowed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.menu_tv = null;
    target.edt_content = null;
    target.recycler_view = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    menuTvView.setOnClickListener(null);
    menuTvView = null;
    tvImageView.setOnClickListener(null);
    tvImageView = null;
  }
}

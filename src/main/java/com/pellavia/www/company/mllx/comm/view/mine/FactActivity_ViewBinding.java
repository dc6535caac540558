/*
 * Attaches FactActivity's views to its fields and click handling to onClick, looking each one up
 * by id in the given root view. A missing view, or one of the wrong type, makes the lookup throw
 * an IllegalStateException that names the field or method from the description string. Each
 * clickable view is kept in a field so unbind can remove its listener. unbind clears every field
 * and listener once; calling it again throws.
 */
package com.pellavia.www.company.mllx.comm.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

/**
 * Binds FactActivity's form fields and lists, and routes the title bar, attach, clear and hotline clicks
 * to onClick.
 */
public class FactActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which also marks the bindings as cleared.
   */
  private FactActivity target;

  private View backImgView;

  private View menuTvView;

  private View tvImageView;

  private View tvVideoView;

  private View tvClearView;

  private View tvHotlineView;

  public FactActivity_ViewBinding(FactActivity target) {
    // Uses the window's decor view as the root, so it only works after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public FactActivity_ViewBinding(final FactActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // menu_tv is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.menu_tv, "field 'menu_tv' and method 'onClick'");
    target.menu_tv = Utils.castView(view, R.id.menu_tv, "field 'menu_tv'", TextView.class);
    menuTvView = view;
    // DebouncingOnClickListener ignores further taps until its posted reset runs, so a quick
    // double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, and onClick switches on its id.
        target.onClick(p0);
      }
    });
    target.edt_title = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edt_title'", EditText.class);
    target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", EditText.class);
    target.edt_detailed = Utils.findRequiredViewAsType(source, R.id.edt_detailed, "field 'edt_detailed'", EditText.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.select_ly = Utils.findRequiredViewAsType(source, R.id.select_ly, "field 'select_ly'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onClick'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // back_img is bound only for clicks; the activity has no field for it.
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
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'onClick'");
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hotline, "method 'onClick'");
    tvHotlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FactActivity target = this.target;
    // A second unbind fails here instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.menu_tv = null;
    target.edt_title = null;
    target.edt_address = null;
    target.edt_detailed = null;
    target.edt_name = null;
    target.edt_phone = null;
    target.select_ly = null;
    target.tv_clear = null;
    target.recycler_view = null;

    // Removing the listeners drops their reference to the activity, so the views no longer keep it
    // alive.
    backImgView.setOnClickListener(null);
    backImgView = null;
    menuTvView.setOnClickListener(null);
    menuTvView = null;
    tvImageView.setOnClickListener(null);
    tvImageView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvHotlineView.setOnClickListener(null);
    tvHotlineView = null;
  }
}

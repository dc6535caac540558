/*
 * Connects FontSizeActivity's annotated fields and click handler to views found under a root view,
 * and disconnects them again in unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Each of the nine fields gets the required view with the matching id and
 * type. The back button and the four rows get debouncing click listeners that all forward to the
 * single onClick, which tells them apart by view id. The clicked views are kept in fields so that
 * unbind can detach their listeners.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class FontSizeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings have already been
   * released.
   */
  private FontSizeActivity target;

  private View backImgView;
  private View item1View;
  private View item2View;
  private View item3View;
  private View item4View;

  public FontSizeActivity_ViewBinding(FontSizeActivity target) {
    // The decor view is the activity's whole window hierarchy, so the layout must already be in
    // place when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FontSizeActivity_ViewBinding(final FontSizeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type makes binding fail right
    // away, rather than leaving a null field.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.item1_select = Utils.findRequiredViewAsType(source, R.id.item1_select, "field 'item1_select'", ImageView.class);
    target.item1_unselect = Utils.findRequiredViewAsType(source, R.id.item1_unselect, "field 'item1_unselect'", ImageView.class);
    target.item2_select = Utils.findRequiredViewAsType(source, R.id.item2_select, "field 'item2_select'", ImageView.class);
    target.item2_unselect = Utils.findRequiredViewAsType(source, R.id.item2_unselect, "field 'item2_unselect'", ImageView.class);
    target.item3_select = Utils.findRequiredViewAsType(source, R.id.item3_select, "field 'item3_select'", ImageView.class);
    target.item3_unselect = Utils.findRequiredViewAsType(source, R.id.item3_unselect, "field 'item3_unselect'", ImageView.class);
    target.item4_select = Utils.findRequiredViewAsType(source, R.id.item4_select, "field 'item4_select'", ImageView.class);
    target.item4_unselect = Utils.findRequiredViewAsType(source, R.id.item4_unselect, "field 'item4_unselect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after an earlier one. The raw
    // view is passed on so that onClick can switch on its id.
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
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second unbind call
    // throws IllegalStateException instead of touching the views again.
    FontSizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.item1_select = null;
    target.item1_unselect = null;
    target.item2_select = null;
    target.item2_unselect = null;
    target.item3_select = null;
    target.item3_unselect = null;
    target.item4_select = null;
    target.item4_unselect = null;

    // Removing the listeners drops the references they hold back to the activity through target.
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
  }
}

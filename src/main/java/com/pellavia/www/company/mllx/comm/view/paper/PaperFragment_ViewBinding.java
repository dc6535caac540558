/*
 * Attaches PaperFragment's views to its fields, looking each up in the fragment's root view, and
 * sends clicks on back_img, page_tv, catalog_tv and date_tv to onClick. A required view that is
 * missing or of the wrong type throws, with the description string naming it. The four clickable
 * views are kept so unbind can detach their listeners. unbind nulls all fields once; a second call
 * throws.
 */
package com.pellavia.www.company.mllx.comm.view.paper;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.MultiStateView;

/**
 * Binds PaperFragment's bars and containers, and routes back, date, page and catalog clicks to onClick.
 */
public class PaperFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a repeated call.
   */
  private PaperFragment target;

  private View backImgView;

  private View dateTvView;

  private View pageTvView;

  private View catalogTvView;

  public PaperFragment_ViewBinding(final PaperFragment target, View source) {
    this.target = target;

    View view;
    // back_img is bound even when the fragment hides it as a news column; hidden views can still
    // be found by id.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onClick'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.page_tv, "field 'page_tv' and method 'onClick'");
    target.page_tv = Utils.castView(view, R.id.page_tv, "field 'page_tv'", TextView.class);
    pageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.catalog_tv, "field 'catalog_tv' and method 'onClick'");
    target.catalog_tv = Utils.castView(view, R.id.catalog_tv, "field 'catalog_tv'", TextView.class);
    catalogTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.pages_container = Utils.findRequiredViewAsType(source, R.id.pages_container, "field 'pages_container'", FrameLayout.class);
    target.catalog_container = Utils.findRequiredViewAsType(source, R.id.catalog_container, "field 'catalog_container'", FrameLayout.class);
    // date_tv is bound only for clicks; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.date_tv, "method 'onClick'");
    dateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each handler passes the tapped view, and onClick switches on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaperFragment target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.title_tv = null;
    target.page_tv = null;
    target.catalog_tv = null;
    target.multiStateView = null;
    target.pages_container = null;
    target.catalog_container = null;

    // Detaching listeners releases the fragment from views that may outlive it.
    backImgView.setOnClickListener(null);
    backImgView = null;
    dateTvView.setOnClickListener(null);
    dateTvView = null;
    pageTvView.setOnClickListener(null);
    pageTvView = null;
    catalogTvView.setOnClickListener(null);
    catalogTvView = null;
  }
}

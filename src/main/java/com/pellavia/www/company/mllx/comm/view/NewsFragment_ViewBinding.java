/*
 * Binds a NewsFragment's views from a given root view and wires three click handlers, then undoes
 * it in unbind. The constructor looks up each required view by id and casts it to the field's
 * type. Views that get a listener are also kept in this class's own fields so unbind can detach
 * the listeners. Unbind clears the target reference first, so a second call throws instead of
 * clearing twice.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.pellavia.www.company.mllx.weight.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  /**
   * Kept only so unbind can remove the listener; the fragment's own field for this view is cleared
   * separately.
   */
  private View paperImgView;

  private View searchImgView;

  private View subscribeArrowDownImgView;

  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.dot_img = Utils.findRequiredViewAsType(source, R.id.dot_img, "field 'dot_img'", ImageView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.paper_img, "field 'paperImg' and method 'onClick'");
    target.paperImg = Utils.castView(view, R.id.paper_img, "field 'paperImg'", ImageView.class);
    paperImgView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before forwarding to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_img, "field 'searchImg' and method 'onClick'");
    target.searchImg = Utils.castView(view, R.id.search_img, "field 'searchImg'", ImageView.class);
    searchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view binds no field, so only its listener is kept; it calls the fragment's no-argument
    // onClick rather than the View overload.
    view = Utils.findRequiredView(source, R.id.subsribe_arrow_down_img, "method 'onClick'");
    subscribeArrowDownImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // Nulling the target before clearing fields is what makes a repeated unbind fail here rather
    // than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.magic_indicator = null;
    target.dot_img = null;
    target.multiStateView = null;
    target.paperImg = null;
    target.searchImg = null;

    // Listeners are removed before the references are dropped so the views no longer hold the
    // fragment through their anonymous listeners.
    paperImgView.setOnClickListener(null);
    paperImgView = null;
    searchImgView.setOnClickListener(null);
    searchImgView = null;
    subscribeArrowDownImgView.setOnClickListener(null);
    subscribeArrowDownImgView = null;
  }
}

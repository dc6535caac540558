/*
 * Connects a SharePopup's view fields to the views found by id inside a source view, and sends
 * clicks from ten of those views to the popup's single onClick. The constructor must run once
 * against an inflated layout; each required lookup throws if its id is missing or has the wrong
 * type. The binding keeps its own references to every clickable view, so unbind can detach their
 * listeners after the target's fields are nulled. unbind may be called only once per binding.
 */
package com.pellavia.www.company.mllx.share;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class SharePopup_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SharePopup target;

  /**
   * Kept apart from the target's fields so unbind can still reach every view that got a listener;
   * cancel_tv and copy_url2_ly are referenced only here.
   */
  private View copyUrl1LyView;
  private View collectionLyView;
  private View qqLyView;
  private View qqZoneLyView;
  private View weichatLyView;
  private View weichatFrendsLyView;
  private View weiboLyView;
  private View reportLyView;
  private View cancelTvView;
  private View copyUrl2LyView;

  public SharePopup_ViewBinding(final SharePopup target, View source) {
    this.target = target;

    // The description string is only used in the exception message thrown when the id is absent or
    // the view is not a RelativeLayout.
    target.click_to_dismiss = Utils.findRequiredViewAsType(source, R.id.click_to_dismiss, "field 'click_to_dismiss'", RelativeLayout.class);
    View view;
    // The view is looked up untyped first because it serves two roles: it becomes a typed
    // LinearLayout field on the target and also hosts a click listener.
    view = Utils.findRequiredView(source, R.id.copy_url1_ly, "field 'copy_url1_ly' and method 'onClick'");
    target.copy_url1_ly = Utils.castView(view, R.id.copy_url1_ly, "field 'copy_url1_ly'", LinearLayout.class);
    copyUrl1LyView = view;
    // Every listener forwards to the same target.onClick, so that method must tell the options
    // apart by the clicked view p0, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.other_view = Utils.findRequiredViewAsType(source, R.id.other_view, "field 'other_view'", HorizontalScrollView.class);
    target.collection_iv = Utils.findRequiredViewAsType(source, R.id.collection_iv, "field 'collection_iv'", ImageView.class);
    target.collection_tv = Utils.findRequiredViewAsType(source, R.id.collection_tv, "field 'collection_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collection_ly, "field 'collection_ly' and method 'onClick'");
    target.collection_ly = Utils.castView(view, R.id.collection_ly, "field 'collection_ly'", LinearLayout.class);
    collectionLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_ly, "field 'qq_ly' and method 'onClick'");
    target.qq_ly = Utils.castView(view, R.id.qq_ly, "field 'qq_ly'", LinearLayout.class);
    qqLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_zone_ly, "field 'qq_zone_ly' and method 'onClick'");
    target.qq_zone_ly = Utils.castView(view, R.id.qq_zone_ly, "field 'qq_zone_ly'", LinearLayout.class);
    qqZoneLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weichat_ly, "field 'weichat_ly' and method 'onClick'");
    target.weichat_ly = Utils.castView(view, R.id.weichat_ly, "field 'weichat_ly'", LinearLayout.class);
    weichatLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weichat_frends_ly, "field 'weichat_frends_ly' and method 'onClick'");
    target.weichat_frends_ly = Utils.castView(view, R.id.weichat_frends_ly, "field 'weichat_frends_ly'", LinearLayout.class);
    weichatFrendsLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo_ly, "field 'weibo_ly' and method 'onClick'");
    target.weibo_ly = Utils.castView(view, R.id.weibo_ly, "field 'weibo_ly'", LinearLayout.class);
    weiboLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_ly, "field 'report_ly' and method 'onClick'");
    target.report_ly = Utils.castView(view, R.id.report_ly, "field 'report_ly'", LinearLayout.class);
    reportLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cancel_tv gets no field on the target, only its click is wired, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_url2_ly, "method 'onClick'");
    copyUrl2LyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SharePopup target = this.target;
    // A second call throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.click_to_dismiss = null;
    target.copy_url1_ly = null;
    target.other_view = null;
    target.collection_iv = null;
    target.collection_tv = null;
    target.collection_ly = null;
    target.qq_ly = null;
    target.qq_zone_ly = null;
    target.weichat_ly = null;
    target.weichat_frends_ly = null;
    target.weibo_ly = null;
    target.report_ly = null;

    // Removing the listeners drops the anonymous listeners that capture target, so these views no
    // longer keep the popup reachable after unbind.
    copyUrl1LyView.setOnClickListener(null);
    copyUrl1LyView = null;
    collectionLyView.setOnClickListener(null);
    collectionLyView = null;
    qqLyView.setOnClickListener(null);
    qqLyView = null;
    qqZoneLyView.setOnClickListener(null);
    qqZoneLyView = null;
    weichatLyView.setOnClickListener(null);
    weichatLyView = null;
    weichatFrendsLyView.setOnClickListener(null);
    weichatFrendsLyView = null;
    weiboLyView.setOnClickListener(null);
    weiboLyView = null;
    reportLyView.setOnClickListener(null);
    reportLyView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    copyUrl2LyView.setOnClickListener(null);
    copyUrl2LyView = null;
  }
}

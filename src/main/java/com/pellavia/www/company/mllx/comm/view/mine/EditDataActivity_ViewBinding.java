/*
 * Looks up EditDataActivity's field views in a view tree and attaches one debouncing click
 * listener per clickable id, each forwarding to onClick. Views that are both a field and a click
 * target are found once and cast; click-only views are found just for the listener. Every
 * clickable view is also kept here, so unbind can null the activity's fields first and then detach
 * each listener. unbind may run only once.
 */
package com.pellavia.www.company.mllx.comm.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

/**
 * Binds EditDataActivity's fields and routes the title bar, next button and every row to onClick.
 */
public class EditDataActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already cleared.
   */
  private EditDataActivity target;

  /**
   * One field per clickable view, kept only for unbind. back_img and every rt_* row except rt_sbm
   * have no field in the activity, so this is the only place they are held.
   */
  private View backImgView;

  private View menuTvView;

  private View tvNextView;

  private View rtHeadView;

  private View rtNicknameView;

  private View rtGenderView;

  private View rtBirthdayView;

  private View rtCityView;

  private View rtSchoolView;

  private View rtIndustryView;

  private View rtSbmView;

  public EditDataActivity_ViewBinding(EditDataActivity target) {
    // Searches the decor view, so the activity's content must already be set, or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public EditDataActivity_ViewBinding(final EditDataActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // menu_tv is both a field and a click target: one lookup, cast for the field, and reused for
    // the listener.
    view = Utils.findRequiredView(source, R.id.menu_tv, "field 'menu_tv' and method 'onClick'");
    target.menu_tv = Utils.castView(view, R.id.menu_tv, "field 'menu_tv'", TextView.class);
    menuTvView = view;
    // The debouncing listener ignores a rapid second tap, so a double tap on save reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
    target.head_hint_tv = Utils.findRequiredViewAsType(source, R.id.head_hint_tv, "field 'head_hint_tv'", TextView.class);
    target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
    target.gender_tv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'gender_tv'", TextView.class);
    target.birthday_tv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthday_tv'", TextView.class);
    target.city_tv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'city_tv'", TextView.class);
    target.school_tv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'school_tv'", TextView.class);
    target.industry_tv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'industry_tv'", TextView.class);
    // rt_sbm is bound the same way, because the activity hides or shows it through showSbm and
    // also receives its clicks.
    view = Utils.findRequiredView(source, R.id.rt_sbm, "field 'rt_sbm' and method 'onClick'");
    target.rt_sbm = Utils.castView(view, R.id.rt_sbm, "field 'rt_sbm'", RelativeLayout.class);
    rtSbmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sbm_tv = Utils.findRequiredViewAsType(source, R.id.sbm_tv, "field 'sbm_tv'", TextView.class);
    // tv_next is a field because the activity toggles its visibility and enabled state.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, each view is bound only for clicks, following the same find, keep and listen
    // pattern.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_head, "method 'onClick'");
    rtHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_nickname, "method 'onClick'");
    rtNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_gender, "method 'onClick'");
    rtGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_birthday, "method 'onClick'");
    rtBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_city, "method 'onClick'");
    rtCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_school, "method 'onClick'");
    rtSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_industry, "method 'onClick'");
    rtIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditDataActivity target = this.target;
    // A second call throws here because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's own fields are cleared here; the click-only views are released below
    // together with their listeners.
    target.title_tv = null;
    target.menu_tv = null;
    target.head_img = null;
    target.head_hint_tv = null;
    target.nickname_tv = null;
    target.gender_tv = null;
    target.birthday_tv = null;
    target.city_tv = null;
    target.school_tv = null;
    target.industry_tv = null;
    target.rt_sbm = null;
    target.sbm_tv = null;
    target.tv_next = null;

    // Detaching every listener removes each anonymous class's reference to target, so views that
    // outlive the binding do not keep the activity alive.
    backImgView.setOnClickListener(null);
    backImgView = null;
    menuTvView.setOnClickListener(null);
    menuTvView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    rtHeadView.setOnClickListener(null);
    rtHeadView = null;
    rtNicknameView.setOnClickListener(null);
    rtNicknameView = null;
    rtGenderView.setOnClickListener(null);
    rtGenderView = null;
    rtBirthdayView.setOnClickListener(null);
    rtBirthdayView = null;
    rtCityView.setOnClickListener(null);
    rtCityView = null;
    rtSchoolView.setOnClickListener(null);
    rtSchoolView = null;
    rtIndustryView.setOnClickListener(null);
    rtIndustryView = null;
    rtSbmView.setOnClickListener(null);
    rtSbmView = null;
  }
}

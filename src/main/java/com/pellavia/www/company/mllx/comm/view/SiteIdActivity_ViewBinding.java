/*
 * Binds SiteIdActivity's title, three edit fields and six ID labels from its layout. It routes the
 * back and OK buttons to the activity's single onClick(View), and unbind undoes both steps. The
 * two button views are kept only in this object, so unbind can detach their listeners after the
 * activity's fields have been cleared.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class SiteIdActivity_ViewBinding implements Unbinder {
  private SiteIdActivity target;

  private View backImgView;

  private View okBtnView;

  /**
   * Searches the whole window decor view, so the layout must already be set on the activity when
   * this runs.
   */
  public SiteIdActivity_ViewBinding(SiteIdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SiteIdActivity_ViewBinding(final SiteIdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class. A layout edit
    // that removes or retypes a bound view therefore fails at bind time.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.host_edt = Utils.findRequiredViewAsType(source, R.id.host_edt, "field 'host_edt'", EditText.class);
    target.tv_current_site_id = Utils.findRequiredViewAsType(source, R.id.tv_current_site_id, "field 'tv_current_site_id'", TextView.class);
    target.tv_release_site_id = Utils.findRequiredViewAsType(source, R.id.tv_release_site_id, "field 'tv_release_site_id'", TextView.class);
    target.tv_current_news_model_id = Utils.findRequiredViewAsType(source, R.id.tv_current_news_model_id, "field 'tv_current_news_model_id'", TextView.class);
    target.tv_release_news_model_id = Utils.findRequiredViewAsType(source, R.id.tv_release_news_model_id, "field 'tv_release_news_model_id'", TextView.class);
    target.news_model_edt = Utils.findRequiredViewAsType(source, R.id.news_model_edt, "field 'news_model_edt'", EditText.class);
    target.tv_current_video_model_id = Utils.findRequiredViewAsType(source, R.id.tv_current_video_model_id, "field 'tv_current_video_model_id'", TextView.class);
    target.tv_release_video_model_id = Utils.findRequiredViewAsType(source, R.id.tv_release_video_model_id, "field 'tv_release_video_model_id'", TextView.class);
    target.video_model_edt = Utils.findRequiredViewAsType(source, R.id.video_model_edt, "field 'video_model_edt'", EditText.class);
    // back_img and ok_btn get identical debounced listeners that pass on the clicked view; the
    // activity tells them apart with view.getId().
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onClick'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SiteIdActivity target = this.target;
    // target is nulled first, so a second unbind throws here instead of calling setOnClickListener
    // on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.host_edt = null;
    target.tv_current_site_id = null;
    target.tv_release_site_id = null;
    target.tv_current_news_model_id = null;
    target.tv_release_news_model_id = null;
    target.news_model_edt = null;
    target.tv_current_video_model_id = null;
    target.tv_release_video_model_id = null;
    target.video_model_edt = null;

    // Removing the listeners breaks the link from these views to the activity that the listeners
    // captured.
    backImgView.setOnClickListener(null);
    backImgView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}

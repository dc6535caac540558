/*
 * Assigns the image and title views of a SpecialAggregateHolder card, the inner holder used for
 * each card of the horizontal topic list, and releases them on unbind.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.text.TagTextView;

public class News2SpecialAggregateHolder$SpecialAggregateHolder_ViewBinding implements Unbinder {
  private News2SpecialAggregateHolder.SpecialAggregateHolder target;

  public News2SpecialAggregateHolder$SpecialAggregateHolder_ViewBinding(News2SpecialAggregateHolder.SpecialAggregateHolder target,
      View source) {
    this.target = target;

    // Both lookups are required, so the card layout must contain news_icon_img and title_tv with
    // these view types.
    target.news_icon_img = Utils.findRequiredViewAsType(source, R.id.news_icon_img, "field 'news_icon_img'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TagTextView.class);
  }

  @Override
  public void unbind() {
    News2SpecialAggregateHolder.SpecialAggregateHolder target = this.target;
    // Unbind can run only once: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.news_icon_img = null;
    target.title_tv = null;
  }
}

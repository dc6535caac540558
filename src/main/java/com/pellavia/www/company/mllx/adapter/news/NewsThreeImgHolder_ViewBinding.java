/*
 * Connects NewsThreeImgHolder's text and image fields to the views of its row and clears them all
 * on unbind. The three image views are gathered into the icons list in a fixed order. The holder
 * relies on that order when it fills image slots by index.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class NewsThreeImgHolder_ViewBinding implements Unbinder {
    private NewsThreeImgHolder target;

    public NewsThreeImgHolder_ViewBinding(NewsThreeImgHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or belongs to another view class, so the layout
        // must hold all of these views.
        target.news_title_tv = Utils.findRequiredViewAsType(source, R.id.news_title_tv, "field 'news_title_tv'", TextView.class);
        target.news_icon_img_count = Utils.findRequiredViewAsType(source, R.id.news_icon_img_count, "field 'news_icon_img_count'", TextView.class);
        target.news_tag_tv = Utils.findRequiredViewAsType(source, R.id.news_tag_tv, "field 'news_tag_tv'", TextView.class);
        target.news_time_tv = Utils.findRequiredViewAsType(source, R.id.news_time_tv, "field 'news_time_tv'", TextView.class);
        target.news_some_tv = Utils.findRequiredViewAsType(source, R.id.news_some_tv, "field 'news_some_tv'", TextView.class);
        target.news_msg_tag = Utils.findRequiredViewAsType(source, R.id.news_msg_tag, "field 'news_msg_tag'", ImageView.class);
        // All three lookups are required, so the filtered list always holds three views, ordered
        // news_icon_img, news_icon_img2, news_icon_img3.
        target.icons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.news_icon_img, "field 'icons'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.news_icon_img2, "field 'icons'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.news_icon_img3, "field 'icons'", ImageView.class));
    }

    @Override
    public void unbind() {
        NewsThreeImgHolder target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.news_title_tv = null;
        target.news_icon_img_count = null;
        target.news_tag_tv = null;
        target.news_time_tv = null;
        target.news_some_tv = null;
        target.news_msg_tag = null;
        target.icons = null;
    }
}

/*
 * Fills NewsNormalHolder's eight view fields from the item layout by resource id, with each lookup
 * checked against the field's declared class. unbind clears them all again.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class NewsNormalHolder_ViewBinding implements Unbinder {
    private NewsNormalHolder target;

    /**
     * Runs before the holder's constructor body uses any field. A missing id or wrong view class
     * fails here and names the affected field.
     */
    public NewsNormalHolder_ViewBinding(NewsNormalHolder target, View source) {
        this.target = target;

        target.news_icon_img = Utils.findRequiredViewAsType(source, R.id.news_icon_img, "field 'news_icon_img'", ImageView.class);
        target.bf_img = Utils.findRequiredViewAsType(source, R.id.bf_img, "field 'bf_img'", ImageView.class);
        target.news_title_tv = Utils.findRequiredViewAsType(source, R.id.news_title_tv, "field 'news_title_tv'", TextView.class);
        target.news_tag_tv = Utils.findRequiredViewAsType(source, R.id.news_tag_tv, "field 'news_tag_tv'", TextView.class);
        target.news_time_tv = Utils.findRequiredViewAsType(source, R.id.news_time_tv, "field 'news_time_tv'", TextView.class);
        target.news_some_tv = Utils.findRequiredViewAsType(source, R.id.news_some_tv, "field 'news_some_tv'", TextView.class);
        target.news_msg_tag = Utils.findRequiredViewAsType(source, R.id.news_msg_tag, "field 'news_msg_tag'", ImageView.class);
        target.news_tag_img = Utils.findRequiredViewAsType(source, R.id.news_tag_img, "field 'news_tag_img'", ImageView.class);
    }

    /**
     * Unbinding is allowed once: the binding's target is set to null first, so a repeat call
     * throws, and then every view field is nulled.
     */
    @Override
    public void unbind() {
        NewsNormalHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.news_icon_img = null;
        target.bf_img = null;
        target.news_title_tv = null;
        target.news_tag_tv = null;
        target.news_time_tv = null;
        target.news_some_tv = null;
        target.news_msg_tag = null;
        target.news_tag_img = null;
    }
}

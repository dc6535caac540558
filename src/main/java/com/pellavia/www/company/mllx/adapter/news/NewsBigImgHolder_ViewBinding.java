/*
 * Fills the holder's title, tag and image fields with the views of matching ids from the item
 * view, each checked for presence and type, and sets all three back to null on unbind.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class NewsBigImgHolder_ViewBinding implements Unbinder {
    private NewsBigImgHolder target;

    public NewsBigImgHolder_ViewBinding(NewsBigImgHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, so the
        // layout must define all three with these types.
        target.news_title_tv = Utils.findRequiredViewAsType(source, R.id.news_title_tv, "field 'news_title_tv'", TextView.class);
        target.news_tag_tv = Utils.findRequiredViewAsType(source, R.id.news_tag_tv, "field 'news_tag_tv'", TextView.class);
        target.news_icon_img = Utils.findRequiredViewAsType(source, R.id.news_icon_img, "field 'news_icon_img'", ImageView.class);
    }

    @Override
    public void unbind() {
        NewsBigImgHolder target = this.target;
        // A second unbind throws, since target is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.news_title_tv = null;
        target.news_tag_tv = null;
        target.news_icon_img = null;
    }
}

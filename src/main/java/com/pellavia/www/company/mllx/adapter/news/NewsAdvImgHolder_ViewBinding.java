/*
 * Connects the holder's image field to the view with the matching id inside the item view, and
 * clears it again on unbind.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;

public class NewsAdvImgHolder_ViewBinding implements Unbinder {
    private NewsAdvImgHolder target;

    public NewsAdvImgHolder_ViewBinding(NewsAdvImgHolder target, View source) {
        this.target = target;

        // The lookup throws if the view is absent or not an ImageView, so the layout must contain
        // news_icon_img of that type.
        target.news_icon_img = Utils.findRequiredViewAsType(source, R.id.news_icon_img, "field 'news_icon_img'", ImageView.class);
    }

    @Override
    public void unbind() {
        NewsAdvImgHolder target = this.target;
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.news_icon_img = null;
    }
}

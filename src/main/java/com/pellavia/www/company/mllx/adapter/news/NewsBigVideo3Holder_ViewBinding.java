/*
 * Binds the holder's title text, tag image and video player fields to the views with ids
 * news_title_tv, news_tag_img and videoview_vvv in the item view, and clears them on unbind.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavia.www.company.mllx.R;
import com.melnefen.videoplayer.SampleVideoPlayer;

public class NewsBigVideo3Holder_ViewBinding implements Unbinder {
    private NewsBigVideo3Holder target;

    public NewsBigVideo3Holder_ViewBinding(NewsBigVideo3Holder target, View source) {
        this.target = target;

        target.news_title_tv = Utils.findRequiredViewAsType(source, R.id.news_title_tv, "field 'news_title_tv'", TextView.class);
        target.news_tag_img = Utils.findRequiredViewAsType(source, R.id.news_tag_img, "field 'news_tag_img'", ImageView.class);
        // The player must be a SampleVideoPlayer under id videoview_vvv, or the lookup throws.
        target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview_vvv, "field 'videoview'", SampleVideoPlayer.class);
    }

    @Override
    public void unbind() {
        NewsBigVideo3Holder target = this.target;
        // Guards against a second unbind: target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.news_title_tv = null;
        target.news_tag_img = null;
        target.videoview = null;
    }
}

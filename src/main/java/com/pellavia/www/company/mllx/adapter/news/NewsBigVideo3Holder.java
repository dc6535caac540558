/*
 * Shows a video entry with a title and an inline player: the player is made visible, given the
 * entry's photo as its cover and set up with the entry's video address. Cover images go through
 * the app's ImageLoader via an ImageEngine callback, so the player uses the same loading path as
 * the other holders.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.NewsEntity;
import com.pellavia.www.company.mllx.image.ImageLoader;
import com.melnefen.videoplayer.ImageEngine;
import com.melnefen.videoplayer.SampleVideoPlayer;

/*
 * 视频
 */

public class NewsBigVideo3Holder extends NewsBaseHolder {
    @BindView(R.id.news_title_tv)
    TextView news_title_tv;
    @BindView(R.id.videoview_vvv)
    SampleVideoPlayer videoview;
    @BindView(R.id.news_tag_img)
    ImageView news_tag_img;


    public NewsBigVideo3Holder(ViewGroup parent) {
        super(parent, R.layout.item_news_bigvideo3);
    }

    @Override
    public void setData(NewsEntity data) {
        super.setData(data);
        videoview.setVisibility(View.VISIBLE);
        // An empty or null title clears the text, so a recycled view never keeps an earlier
        // entry's title.
        if (!TextUtils.isEmpty(data.title)) {
            news_title_tv.setText(data.title);
        } else {
            news_title_tv.setText("");
        }

        // ic_video_empty is passed as the placeholder, and the callback forwards the player's own
        // context, view and placeholder to ImageLoader.
        videoview.loadCoverImage(data.photo, R.drawable.ic_video_empty, new ImageEngine() {
            @Override
            public void loadPhoto(Context context, String picUrl, final ImageView iv, int placeholderId) {
                ImageLoader.displayImage(context, picUrl, iv, placeholderId);
            }
        });
        videoview.setUp(data.videoUrl, true, "");
    }
}

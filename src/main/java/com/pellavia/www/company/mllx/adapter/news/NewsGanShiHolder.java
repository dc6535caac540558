/*
 * Binds a feed entity to an article row showing its title and a picture taken from the entity's
 * video image URL; the time label is hidden on every bind.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.NewsEntity;
import com.pellavia.www.company.mllx.image.ImageLoader;

/**
 * 敢示文章
 */

public class NewsGanShiHolder extends NewsBaseHolder {

    @BindView(R.id.news_icon_img)
    ImageView news_icon_img;
    @BindView(R.id.news_title_tv)
    TextView news_title_tv;
    @BindView(R.id.news_tag_img)
    ImageView news_tag_img;
    @BindView(R.id.news_time_tv)
    TextView news_time_tv;

    public NewsGanShiHolder(ViewGroup parent) {
        super(parent, R.layout.item_news_ganshi);
    }

    @Override
    public void setData(NewsEntity data) {
        super.setData(data);
        // The time text is still set below, so making this view visible again is enough to show
        // publish_time.
        news_time_tv.setVisibility(View.GONE);
        news_title_tv.setText("" + data.title);
        news_time_tv.setText("" + data.publish_time);
        ImageLoader.displayImage(getContext(), "" + data.video_img, news_icon_img, R.drawable.ic_news_empty);
    }

}

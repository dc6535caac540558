/*
 * Shows a single news row with a thumbnail, title, optional coloured tag, follow count and play
 * marker. Plain ad items (type 10, adType 1) use their photo and hide the meta views, while other
 * items use title_img_url and show the follow count and play marker as their data allows. Every
 * view's visibility is set on each bind so that recycled rows never keep the previous item's
 * state.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.NewsEntity;
import com.pellavia.www.company.mllx.image.ImageLoader;

public class NewsNormalHolder extends NewsBaseHolder {
    @BindView(R.id.news_icon_img)
    ImageView news_icon_img;
    @BindView(R.id.bf_img)
    ImageView bf_img;
    @BindView(R.id.news_title_tv)
    TextView news_title_tv;
    @BindView(R.id.news_tag_tv)
    TextView news_tag_tv;
    @BindView(R.id.news_time_tv)
    TextView news_time_tv;
    @BindView(R.id.news_some_tv)
    TextView news_some_tv;
    @BindView(R.id.news_msg_tag)
    ImageView news_msg_tag;
    @BindView(R.id.news_tag_img)
    ImageView news_tag_img;

    public NewsNormalHolder(ViewGroup parent) {
        super(parent, R.layout.item_news_normal);
        // Hidden once here; setData never makes these two views visible again.
        news_tag_img.setVisibility(View.GONE);
        news_time_tv.setVisibility(View.GONE);
    }

    @Override
    public void setData(NewsEntity data) {
        super.setData(data);
        // A null title shows as the text "null" because of the string concatenation.
        news_title_tv.setText("" + data.title);
        // Only plain ads reach this branch. Other ad types are routed to other holders by
        // getAdvType.
        if (data.type == 10 && data.adType == 1) {
            ImageLoader.displayImage(getContext(), ImageLoader.getDefaultListOptions(), "" + data.photo, news_icon_img, R.drawable.ic_news_empty);
            news_time_tv.setVisibility(View.GONE);
            news_some_tv.setVisibility(View.GONE);
            news_msg_tag.setVisibility(View.GONE);
            bf_img.setVisibility(View.GONE);
        } else {
            ImageLoader.displayImage(getContext(), ImageLoader.getDefaultListOptions(), "" + data.title_img_url, news_icon_img, R.drawable.ic_news_empty);
            news_time_tv.setText("" + data.publish_time);
            // A follow count of 0 or below hides both the count and its icon.
            if (data.followCount > 0) {
                news_some_tv.setVisibility(View.VISIBLE);
                news_msg_tag.setVisibility(View.VISIBLE);
                news_some_tv.setText("" + data.followCount);
            } else {
                news_some_tv.setVisibility(View.GONE);
                news_msg_tag.setVisibility(View.GONE);
            }
            //判断此视频是否有视频地址
            if (!TextUtils.isEmpty(data.video_url)) {
                bf_img.setVisibility(View.VISIBLE);
            } else {
                bf_img.setVisibility(View.GONE);
            }
        }
        //判断是否有tag
        if (TextUtils.isEmpty(data.tagStr) || TextUtils.isEmpty(data.tagColor)) {
            news_tag_tv.setVisibility(View.GONE);
        } else {
            news_tag_tv.setVisibility(View.VISIBLE);
            news_tag_tv.setText(data.tagStr);
            // tagColor is stored without the hash sign, so "ff0000" becomes "#ff0000" before it is
            // applied.
            setTagDrawable(news_tag_tv, "#" + data.tagColor);
        }
    }
}

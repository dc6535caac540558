/*
 * Shows a video entry as a title, a cover image loaded from video_img, a publish time and a live
 * time, each written as text without checks.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.NewsEntity;
import com.pellavia.www.company.mllx.image.ImageLoader;

/*
 * 视频
 */

public class NewsBigVideo2Holder extends NewsBaseHolder {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.videoview_image)
    ImageView videoview_image;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.count_time_tv)
    TextView count_time_tv;


    public NewsBigVideo2Holder(ViewGroup parent) {
        super(parent, R.layout.item_news_bigvideo2);
    }

    @Override
    public void setData(NewsEntity data) {
        super.setData(data);
        // Each value is concatenated with an empty string, so a null field appears as the text
        // "null" instead of failing.
        title_tv.setText(data.title + "");
        // ic_video_empty is the placeholder drawable given to the loader.
        ImageLoader.displayImage(getContext(), data.video_img + "", videoview_image, R.drawable.ic_video_empty);
        time_tv.setText(data.publish_time + "");
        count_time_tv.setText(data.live_time + "");
    }

}

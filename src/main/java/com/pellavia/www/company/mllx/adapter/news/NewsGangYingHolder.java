/*
 * Binds a feed entity to a row with a title, a picture and a follow counter. A followCount of zero
 * hides both the counter text and its tag icon; any other value shows them with the count as text,
 * so 15 shows "15".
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
 * 敢应文章
 */

public class NewsGangYingHolder extends NewsBaseHolder {

    @BindView(R.id.item_gan_title)
    TextView item_gan_title;
    @BindView(R.id.item_gan_img)
    ImageView item_gan_img;
    @BindView(R.id.item_gan_photonum)
    TextView item_gan_photonum;
    @BindView(R.id.item_gan_some_tv)
    TextView item_gan_some_tv;
    @BindView(R.id.item_gan_msg_tag)
    ImageView item_gan_msg_tag;

    public NewsGangYingHolder(ViewGroup parent) {
        super(parent, R.layout.item_news_gangying);
    }

    @Override
    public void setData(NewsEntity data) {
        super.setData(data);
        item_gan_title.setText("" + data.title);
        // Both branches set visibility explicitly, so a recycled row that last showed a count of 0
        // becomes visible again for a non-zero one.
        if(data.followCount == 0){
            item_gan_msg_tag.setVisibility(View.GONE);
            item_gan_some_tv.setVisibility(View.GONE);
        }else{
            item_gan_some_tv.setText(String.valueOf(data.followCount));
            item_gan_msg_tag.setVisibility(View.VISIBLE);
            item_gan_some_tv.setVisibility(View.VISIBLE);
        }

        ImageLoader.displayImage(getContext(), data.title_img_url, item_gan_img, R.drawable.ic_special_empty);
    }

}

/*
 * Shows one advertisement image for a news entry, loaded from the entry's photo address with
 * ic_special_empty as the placeholder drawable.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.NewsEntity;
import com.pellavia.www.company.mllx.image.ImageLoader;

/*
 * 广告图
 */

public class NewsAdvImgHolder extends NewsBaseHolder {
    @BindView(R.id.news_icon_img)
    ImageView news_icon_img;

    public NewsAdvImgHolder(ViewGroup parent) {
        super(parent, R.layout.item_news_advimg);
    }

    @Override
    public void setData(NewsEntity data) {
        super.setData(data);
        // Concatenating with an empty string turns a null photo into the text "null" rather than
        // passing null to the loader.
        ImageLoader.displayImage(getContext(), data.photo + "", news_icon_img, R.drawable.ic_special_empty);
    }
}

/*
 * Shows a news entry with a title, a large image and an optional coloured tag label. The tag
 * appears only when both its text and its colour are present; otherwise it is removed from layout.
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

/*
 * 大图
 */

public class NewsBigImgHolder extends NewsBaseHolder {
    @BindView(R.id.news_title_tv)
    TextView news_title_tv;
    @BindView(R.id.news_tag_tv)
    TextView news_tag_tv;
    @BindView(R.id.news_icon_img)
    ImageView news_icon_img;

    public NewsBigImgHolder(ViewGroup parent) {
        super(parent, R.layout.item_news_bigimg);
    }

    @Override
    public void setData(NewsEntity data) {
        super.setData(data);
        // Appending an empty string shows a null title as the text "null".
        news_title_tv.setText(data.title + "");
        ImageLoader.displayImage(getContext(), data.photo + "", news_icon_img, R.drawable.ic_video_empty);

        // tagColor is stored without its leading hash; e.g. a value ff5500 is passed as #ff5500 to
        // setTagDrawable.
        if (!TextUtils.isEmpty(data.tagStr) && !TextUtils.isEmpty(data.tagColor)) {
            news_tag_tv.setVisibility(View.VISIBLE);
            news_tag_tv.setText(data.tagStr);
            setTagDrawable(news_tag_tv, "#" + data.tagColor);
        } else {
            // GONE rather than INVISIBLE, so an absent tag takes no space.
            news_tag_tv.setVisibility(View.GONE);
        }
    }
}

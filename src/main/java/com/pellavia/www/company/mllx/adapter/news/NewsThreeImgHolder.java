/*
 * Fills a feed row with a title, up to three images and, for normal news, a follow count and a
 * picture count label. setData first resets every optional view. It then takes image URLs either
 * from the ad's three photo fields or from the first three entries of pics. Finally it loads each
 * URL into the image slot of the same index.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.NewsEntity;
import com.pellavia.www.company.mllx.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewsThreeImgHolder extends NewsBaseHolder {
    @BindView(R.id.news_title_tv)
    TextView news_title_tv;
    @BindView(R.id.news_icon_img_count)
    TextView news_icon_img_count;
    @BindViews({R.id.news_icon_img, R.id.news_icon_img2, R.id.news_icon_img3})
    List<ImageView> icons;
    @BindView(R.id.news_tag_tv)
    TextView news_tag_tv;
    @BindView(R.id.news_time_tv)
    TextView news_time_tv;
    @BindView(R.id.news_some_tv)
    TextView news_some_tv;
    @BindView(R.id.news_msg_tag)
    ImageView news_msg_tag;

    List<String> urls;

    public NewsThreeImgHolder(ViewGroup parent) {
        super(parent, R.layout.item_news_threeimg);
        news_tag_tv.setVisibility(View.GONE);
        news_time_tv.setVisibility(View.GONE);
        urls = new ArrayList<>();
    }

    @Override
    public void setData(NewsEntity data) {
        super.setData(data);
        // Resetting the URL list and hiding the optional views first keeps a recycled holder from
        // showing the previous item's images or counts.
        urls.clear();
        news_some_tv.setVisibility(View.GONE);
        news_msg_tag.setVisibility(View.GONE);

        news_icon_img_count.setVisibility(View.GONE);
        news_title_tv.setText("" + data.title);
        news_time_tv.setText("" + data.publish_time);
        // The tag needs both text and a colour; tagColor comes without a leading #, which is added
        // here before it is passed on.
        if (!TextUtils.isEmpty(data.tagStr) && !TextUtils.isEmpty(data.tagColor)) {
            news_tag_tv.setVisibility(View.VISIBLE);
            news_tag_tv.setText(data.tagStr);
            setTagDrawable(news_tag_tv, "#" + data.tagColor);
        } else {
            news_tag_tv.setVisibility(View.GONE);
        }

        // The ad case uses exactly three photo fields and leaves the follow count and picture
        // count hidden by the reset above.
        if (data.type == 10 && data.adType == 3) {
            //如果是广告
            urls.add(data.photo);
            urls.add(data.photo1);
            urls.add(data.photo2);
        } else {
            for (int i = 0; i < data.pics.size(); i++) {
                // Only indices 0 to 2 are kept, so a news item with five pics loads its first
                // three.
                if (i >= 0 && i <= 2) {
                    urls.add(data.pics.get(i).image_url);
                }
            }
            if (data.followCount > 0) {
                news_some_tv.setVisibility(View.VISIBLE);
                news_msg_tag.setVisibility(View.VISIBLE);
                news_some_tv.setText("" + data.followCount);
            } else {
                news_some_tv.setVisibility(View.GONE);
                news_msg_tag.setVisibility(View.GONE);
            }

            news_icon_img_count.setVisibility(View.VISIBLE);
            // An empty pic_count shows 0图; otherwise the value is shown with 图 appended, so 12
            // becomes 12图.
            news_icon_img_count.setText(TextUtils.isEmpty(data.pic_count) ? "0图" : data.pic_count + "图");
        }
        // Slots are filled by index; slots beyond the number of urls show the empty placeholder.
        for (int i = 0; i < icons.size(); i++) {
            String url = "";
            if (i >= 0 && i <= icons.size() - 1 && i <= urls.size() - 1) {
                url = "" + urls.get(i);
            }
            ImageLoader.displayImage(getContext(), url, icons.get(i), R.drawable.ic_news_empty);
        }
    }
}

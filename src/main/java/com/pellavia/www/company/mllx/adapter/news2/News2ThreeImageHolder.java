/*
 * Fills one three-image news row from a News2Entity. The base holder's setData runs first. The row
 * then gets a picture-count label, up to three thumbnails through showPics, a title that may carry
 * leading tag chips, and a row of tip chips. Title tags and tips both come from NewsTag lists, and
 * entries with an empty text color are skipped. The view fields are assigned by the paired
 * _ViewBinding class, so they must be bound before setData touches them.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.BindViews;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.weight.text.TagItem;
import com.pellavia.www.company.mllx.weight.text.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class News2ThreeImageHolder extends News2BaseHolder {
    @BindView(R.id.title_tv)
    TagTextView title_tv;
    @BindView(R.id.pic_num_tv)
    TextView pic_num_tv;
    @BindView(R.id.tag_ly)
    LinearLayout tag_ly;
    @BindViews({R.id.news_icon1_img, R.id.news_icon2_img, R.id.news_icon3_img})
    List<ImageView> icons;

    public News2ThreeImageHolder(ViewGroup parent) {
        super(parent, R.layout.item_news2_three_image);
    }

    public News2ThreeImageHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    @Override
    public void setData(News2Entity news) {
        super.setData(news);
        // A positive count shows as the number plus " 图", for example 5 gives "5 图". Zero or a
        // negative count hides the label with GONE, so it takes no layout space.
        if (news.picNum > 0) {
            pic_num_tv.setText(news.picNum + " 图");
            pic_num_tv.setVisibility(View.VISIBLE);
        } else {
            pic_num_tv.setVisibility(View.GONE);
        }

        // Slots past the end of titlePics show ic_news_empty.
        showPics(icons, news.titlePics);


        // Only tags that have a text color become TagItems. If every tag is skipped, the list
        // stays empty and the plain title is shown, the same as when tagTitle is null or empty.
        if (news.tagTitle != null && !news.tagTitle.isEmpty()) {
            List<TagItem> tagItems = new ArrayList<>();
            for (News2Entity.NewsTag item : news.tagTitle) {
                if (TextUtils.isEmpty(item.textColor)) {
                    continue;
                }
                // Each title tag gets radius 2, stroke width 1 and text size 10, with its colors
                // taken from the NewsTag as given.
                TagItem tagItem = new TagItem();
                tagItem.setFillColor(item.backgroundColor);
                tagItem.setRoundRadius(2);
                tagItem.setStrokeColor(item.borderColor);
                tagItem.setStrokeWidth(1);
                tagItem.setText(item.title);
                tagItem.setTextColor(item.textColor);
                tagItem.setTextSize(10);
                tagItems.add(tagItem);
            }
            if (!tagItems.isEmpty()) {
                title_tv.setMultiTagAndContent(tagItems, news.title);
            } else {
                title_tv.setText(news.title);
            }
        } else {
            title_tv.setText(news.title);
        }

        // The old chips are removed first because a recycled holder would otherwise keep the chips
        // of the item it showed before.
        if (news.tips != null && !news.tips.isEmpty()) {
            tag_ly.removeAllViews();
            for (News2Entity.NewsTag item : news.tips) {
                if (TextUtils.isEmpty(item.textColor)) {
                    continue;
                }
                View view = LayoutInflater.from(getContext())
                        .inflate(R.layout.layout_textview_tags, null);
                TextView tv = view.findViewById(R.id.tv_tags);
                tv.setText(item.title);
                tv.setTextSize(10);
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                // Only empty strings are filtered out above.
                tv.setTextColor(Color.parseColor(item.textColor));
                // A filled chip gets 3dp of side padding on both the text and its wrapper. With no
                // fill, the padding is 0 and the text sits flush.
                int p = TextUtils.isEmpty(item.backgroundColor) ? 0 : CyroLor.dip2px(3.0F);
                tv.setPadding(p, 0, p, 0);
                view.setPadding(p, 0, p, 0);

                TagItem tagItem = new TagItem();
                tagItem.setFillColor(item.backgroundColor);
                tagItem.setRoundRadius(2);
                // A border sets the 3dp padding whether or not there is a fill, so an outlined
                // chip with no fill still gets space inside its stroke.
                if (!TextUtils.isEmpty(item.borderColor)) {
                    tagItem.setStrokeColor(item.borderColor);
                    tagItem.setStrokeWidth(1);
                    int p2 = CyroLor.dip2px(3.0F);
                    tv.setPadding(p2, 0, p2, 0);
                    view.setPadding(p2, 0, p2, 0);
                }
                // The drawable built from the TagItem goes on the inner TextView, not on the
                // inflated wrapper view.
                ViewCompat.setBackground(tv, TagTextView.createTagDrawable(getContext(), tagItem));
                tag_ly.addView(view);
            }
        } else {
            // When there are no tips, any chips left from a previous item are cleared.
            tag_ly.removeAllViews();
        }
    }
}

/*
 * Fills one two-image news row from a News2Entity. It sets the plain title, up to two thumbnails
 * through showPics, and two chip rows built the same way: tag2_ly from tagTitle and tag_ly from
 * tips. Each chip is inflated from a shared layout, styled from its NewsTag, and given a drawable
 * background built through TagItem.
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

import java.util.List;

public class News2TwoImageHolder extends News2BaseHolder {
    @BindView(R.id.title_tv)
    TagTextView title_tv;
    @BindView(R.id.tag_ly)
    LinearLayout tag_ly;
    @BindView(R.id.tag2_ly)
    LinearLayout tag2_ly;
    @BindViews({R.id.news_icon1_img, R.id.news_icon2_img})
    List<ImageView> icons;

    public News2TwoImageHolder(ViewGroup parent) {
        super(parent, R.layout.item_news2_two_image);
    }

    public News2TwoImageHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    @Override
    public void setData(News2Entity news) {
        super.setData(news);
        // Unlike the three-image row, the title here is always plain text. Joining with "" turns a
        // null title into the text "null".
        title_tv.setText("" + news.title);

        // Slots past the end of titlePics show ic_news_empty.
        showPics(icons, news.titlePics);

        // tag2 是 新闻标签
        if (news.tagTitle != null && !news.tagTitle.isEmpty()) {
            // Clearing first stops a recycled holder from piling new chips onto old ones.
            tag2_ly.removeAllViews();
            for (News2Entity.NewsTag item : news.tagTitle) {
                if (TextUtils.isEmpty(item.textColor)) {
                    continue;
                }
                View view = LayoutInflater.from(getContext())
                        .inflate(R.layout.layout_textview_tags, null);
                TextView tv = view.findViewById(R.id.tv_tags);
                tv.setText(item.title);
                tv.setTextSize(10);
                // Only empty text colors are skipped. Color.parseColor throws
                // IllegalArgumentException for any other string it cannot parse.
                tv.setTextColor(Color.parseColor(item.textColor));
                // A filled chip gets 3dp of side padding, and a chip with no fill gets 0.
                int p = TextUtils.isEmpty(item.backgroundColor) ? 0 : CyroLor.dip2px(3.0F);
                tv.setPadding(p, 0, p, 0);
                view.setPadding(p, 0, p, 0);

                TagItem tagItem = new TagItem();
                tagItem.setFillColor(item.backgroundColor);
                tagItem.setRoundRadius(2);
                // A border forces the 3dp padding even when the chip has no fill.
                if (!TextUtils.isEmpty(item.borderColor)) {
                    tagItem.setStrokeColor(item.borderColor);
                    tagItem.setStrokeWidth(1);
                    int p2 = CyroLor.dip2px(3.0F);
                    tv.setPadding(p2, 0, p2, 0);
                    view.setPadding(p2, 0, p2, 0);
                }
                // The background drawable goes on the TextView itself, not on the wrapper that is
                // added to the layout.
                ViewCompat.setBackground(tv, TagTextView.createTagDrawable(getContext(), tagItem));
                tag2_ly.addView(view);
            }
        } else {
            tag2_ly.removeAllViews();
        }

        // The tips row repeats the chip construction used for tagTitle above, so a styling change
        // must be made in both places.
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
                tv.setTextColor(Color.parseColor(item.textColor));
                int p = TextUtils.isEmpty(item.backgroundColor) ? 0 : CyroLor.dip2px(3.0F);
                tv.setPadding(p, 0, p, 0);
                view.setPadding(p, 0, p, 0);

                TagItem tagItem = new TagItem();
                tagItem.setFillColor(item.backgroundColor);
                tagItem.setRoundRadius(2);
                if (!TextUtils.isEmpty(item.borderColor)) {
                    tagItem.setStrokeColor(item.borderColor);
                    tagItem.setStrokeWidth(1);
                    int p2 = CyroLor.dip2px(3.0F);
                    tv.setPadding(p2, 0, p2, 0);
                    view.setPadding(p2, 0, p2, 0);
                }
                ViewCompat.setBackground(tv, TagTextView.createTagDrawable(getContext(), tagItem));
                tag_ly.addView(view);
            }
        } else {
            // With no tips, the row is emptied so old chips do not remain.
            tag_ly.removeAllViews();
        }
    }
}

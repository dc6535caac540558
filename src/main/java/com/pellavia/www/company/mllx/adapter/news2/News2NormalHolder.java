/*
 * Binds one news entry to a list row. It shows a video marker when the entry has a video URL and
 * loads the first title picture into the icon. It renders the title with inline coloured tags
 * taken from tagTitle, and rebuilds a row of tip labels from tips. The views are assigned by
 * News2NormalHolder_ViewBinding. setData runs the base class's setData first and then sets each
 * view it handles in both branches, so a reused row shows nothing left over from its previous
 * entry in those views.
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

import com.gcssloop.widget.RCRelativeLayout;
import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.image.ImageLoader;
import com.pellavia.www.company.mllx.weight.text.TagItem;
import com.pellavia.www.company.mllx.weight.text.TagTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通
 */
public class News2NormalHolder extends News2BaseHolder {

    @BindView(R.id.title_tv)
    TagTextView title_tv;
    @BindView(R.id.video_img)
    ImageView video_img;
    @BindView(R.id.tag_ly)
    LinearLayout tag_ly;
    @BindView(R.id.news_icon_rl)
    RCRelativeLayout news_icon_rl;
    @BindView(R.id.news_icon_img)
    ImageView news_icon_img;

    /**
     * Uses the item_news2_normal layout; the second constructor takes another layout, which must
     * still contain every id that News2NormalHolder_ViewBinding requires.
     */
    public News2NormalHolder(ViewGroup parent) {
        super(parent, R.layout.item_news2_normal);
    }

    public News2NormalHolder(ViewGroup parent, int resId) {
        super(parent, resId);
    }

    @Override
    public void setData(News2Entity data) {
        super.setData(data);

        // Both branches set visibility, so a recycled row that last showed a video loses the
        // marker.
        if (!TextUtils.isEmpty(data.videoUrl)) {
            video_img.setVisibility(View.VISIBLE);
        } else {
            video_img.setVisibility(View.GONE);
        }


        // Only the first title picture is used; with a null or empty list the empty string goes to
        // the loader.
        String imgUrl = "";
        if (data.titlePics != null && !data.titlePics.isEmpty()) {
            imgUrl = data.titlePics.get(0).url;
        }
        ImageLoader.displayImage(getContext(),
                ImageLoader.getDefaultListOptions(),
                "" + imgUrl, news_icon_img, R.drawable.ic_news_empty);

        TextUtils.isEmpty(imgUrl);

        // Set unconditionally, so the icon stays visible even when there is no picture URL.
        news_icon_img.setVisibility(View.VISIBLE);

        if (data.tagTitle != null && !data.tagTitle.isEmpty()) {
            List<TagItem> itemList = new ArrayList<>();
            for (News2Entity.NewsTag newsTag : data.tagTitle) {

                // Tags without a text colour are dropped; e.g. two tags where one has an empty
                // textColor give a one-item list, which still takes the multi-tag path.
                if (TextUtils.isEmpty(newsTag.textColor)) {
                    continue;
                }

                // Radius 2, stroke width 1 and text size 10 are fixed for every title tag; only
                // colours and text come from the entry.
                TagItem tagItem = new TagItem();
                tagItem.setFillColor(newsTag.backgroundColor);
                tagItem.setRoundRadius(2);
                tagItem.setStrokeColor(newsTag.borderColor);
                tagItem.setStrokeWidth(1);
                tagItem.setText(newsTag.title);
                tagItem.setTextColor(newsTag.textColor);
                tagItem.setTextSize(10);
                itemList.add(tagItem);
            }
            // If every tag was dropped, the title falls back to plain text instead of an empty tag
            // list.
            if (!itemList.isEmpty()) {
                title_tv.setMultiTagAndContent(itemList, data.title);
            } else {
                title_tv.setText(data.title);
            }
        } else {
            title_tv.setText(data.title);
        }

        if (data.tips != null && !data.tips.isEmpty()) {
            // Cleared before rebuilding because the holder is reused; without this, labels from
            // earlier entries would pile up.
            tag_ly.removeAllViews();
            for (News2Entity.NewsTag newsTag : data.tips) {


                if (TextUtils.isEmpty(newsTag.textColor)) {
                    continue;
                }
                // Inflated with a null parent, so layout_* attributes on the layout's root are
                // ignored and addView applies the LinearLayout's default params.
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_textview_tags, null);

                TextView textView = (TextView) inflate.findViewById(R.id.tv_tags);
                textView.setText(newsTag.title);
                textView.setTextSize(10);
                // Color.parseColor throws IllegalArgumentException on an unparsable string; the
                // check above rules out only empty ones.
                textView.setTextColor(Color.parseColor(newsTag.textColor));

                // Padding is zero without a background colour and CyroLor.dip2px(3) with one; a
                // border colour below forces dip2px(3), e.g. no background plus a border ends at
                // dip2px(3), not zero.
                int padding = TextUtils.isEmpty(newsTag.backgroundColor) ? 0 : CyroLor.dip2px(3);
                textView.setPadding(padding, 0, padding, 0);

                inflate.setPadding(padding, 0, padding, 0);


                TagItem tagItem = new TagItem();
                tagItem.setFillColor(newsTag.backgroundColor);
                tagItem.setRoundRadius(2);

                if (!TextUtils.isEmpty(newsTag.borderColor)) {
                    tagItem.setStrokeColor(newsTag.borderColor);
                    tagItem.setStrokeWidth(1);
                    padding = CyroLor.dip2px(3);
                    textView.setPadding(padding, 0, padding, 0);
                    inflate.setPadding(padding, 0, padding, 0);
                }


                // The drawable comes from the same TagItem model as the title tags, so tip labels
                // take their fill, stroke and radius the same way.
                ViewCompat.setBackground(textView, TagTextView.createTagDrawable(getContext(), tagItem));


                tag_ly.addView(inflate);
            }
        } else {
            tag_ly.removeAllViews();
        }
    }


}

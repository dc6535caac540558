/*
 * Binds a special-topic entry to a wide banner row. The first title picture fills the banner. Two
 * rows of small coloured labels are rebuilt, one from tips into tag_ly and one from tagTitle into
 * tag2_ly. Both rows follow the same steps: skip labels with no text colour, inflate a label view,
 * pad it by its background and border, and give it a drawable made from a TagItem. The banner
 * width is computed once in the constructor and reused on each bind.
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
import butterknife.ButterKnife;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.image.ImageLoader;
import com.pellavia.www.company.mllx.weight.text.TagItem;
import com.pellavia.www.company.mllx.weight.text.TagTextView;

public class News2SpecialViewHolder extends News2BaseHolder {

    @BindView(R.id.news_icon_img)
    ImageView news_icon_img;
    @BindView(R.id.liner)
    LinearLayout liner;
    @BindView(R.id.tag_ly)
    LinearLayout tag_ly;
    @BindView(R.id.tag2_ly)
    LinearLayout tag2_ly;

    /**
     * Screen width minus dip2px(24), set in the constructor and used as the requested image width.
     */
    int width;

    public News2SpecialViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_special);
        ButterKnife.bind(this, itemView);


        width = CyroLor.getScreenWidth() - CyroLor.dip2px(12 * 2);
    }

    @Override
    public void setData(News2Entity data) {
        super.setData(data);

        String imgUrl = "";
        if (data.titlePics != null && !data.titlePics.isEmpty()) {
            imgUrl = data.titlePics.get(0).url;
        }
        // The request is sized width by dip2px(96), with ic_special_empty passed as the drawable
        // argument; with no picture the URL is the empty string.
        ImageLoader.displayImage(getContext(),
                ImageLoader.getListOptions(width, CyroLor.dip2px(96)),
                "" + imgUrl, news_icon_img, R.drawable.ic_special_empty);

        if (data.tips != null && !data.tips.isEmpty()) {
            // Cleared before each rebuild because the holder is recycled; the else branch clears
            // it too, so an entry without tips shows no labels.
            tag_ly.removeAllViews();
            for (News2Entity.NewsTag newsTag : data.tips) {


                if (TextUtils.isEmpty(newsTag.textColor)) {
                    continue;
                }
                // A null parent means layout_* attributes on the inflated root are ignored;
                // addView then gives it the LinearLayout's default params.
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_textview_tags, null);

                TextView textView = (TextView) inflate.findViewById(R.id.tv_tags);
                textView.setText(newsTag.title);
                textView.setTextSize(10);
                // Color.parseColor throws IllegalArgumentException on an unparsable string; the
                // check above rules out only empty ones.
                textView.setTextColor(Color.parseColor(newsTag.textColor));

                // Padding starts at zero without a background colour and at dip2px(3) with one; a
                // border colour raises it to dip2px(3) below, e.g. no background plus a border
                // still ends at dip2px(3).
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


                // The drawable is set on the text view, not the inflated root, so the root's
                // padding lies outside the coloured shape.
                ViewCompat.setBackground(textView, TagTextView.createTagDrawable(getContext(), tagItem));


                tag_ly.addView(inflate);
            }
        } else {
            tag_ly.removeAllViews();
        }


        if (data.tagTitle != null && !data.tagTitle.isEmpty()) {
            // Same steps as for tips, writing into tag2_ly; a change to one loop needs the same
            // change in the other to keep both rows alike.
            tag2_ly.removeAllViews();
            for (News2Entity.NewsTag newsTag : data.tagTitle) {


                if (TextUtils.isEmpty(newsTag.textColor)) {
                    continue;
                }
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_textview_tags, null);

                TextView textView = (TextView) inflate.findViewById(R.id.tv_tags);
                textView.setText(newsTag.title);
                textView.setTextSize(10);
                textView.setTextColor(Color.parseColor(newsTag.textColor));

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


                ViewCompat.setBackground(textView, TagTextView.createTagDrawable(getContext(), tagItem));


                tag2_ly.addView(inflate);
            }
        } else {
            tag2_ly.removeAllViews();
        }

    }
}

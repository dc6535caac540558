/*
 * Binds a News2Entity to a row with one image and two rows of colored tag chips. setData loads the
 * first title picture into the image. It then builds chips from tagTitle into tag2_ly and from
 * tips into tag_ly, using the same inflate, color and padding steps for both. Each row is cleared
 * first, so repeated binds of the holder start empty.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.image.ImageLoader;
import com.pellavia.www.company.mllx.weight.text.TagItem;
import com.pellavia.www.company.mllx.weight.text.TagTextView;

/**
 * 中图
 */
public class News2MediumImageHolder extends News2BaseHolder {

    @BindView(R.id.news_icon1_img)
    ImageView news_icon1_img;

    @BindView(R.id.tag_ly)
    LinearLayout tag_ly;

    @BindView(R.id.tag2_ly)
    LinearLayout tag2_ly;

    public News2MediumImageHolder(ViewGroup parent) {
        super(parent, R.layout.item_news2_medium_image);
    }

    /**
     * Lets a caller use this binding logic with another layout, which must still contain the three
     * bound ids.
     */
    public News2MediumImageHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    @Override
    public void setData(News2Entity data) {
        super.setData(data);
        // 加载图片
        String url = "";
        // Only the first title picture is shown. With none, an empty URL is passed along with the
        // ic_new2_banner_empty placeholder; a null URL becomes "null" through concatenation.
        if (data.titlePics != null && !data.titlePics.isEmpty() && data.titlePics != null && !data.titlePics.isEmpty()) {
            url = data.titlePics.get(0).url;
        }
        ImageLoader.displayImage(getContext(), ImageLoader.getListOptions(Integer.MIN_VALUE, CyroLor.dip2px(72f)), url + "", news_icon1_img, R.drawable.ic_new2_banner_empty);
        /**
         * 显示标题的台标
         */
        if (data.tagTitle != null && !data.tagTitle.isEmpty()) {
            // Cleared before adding because setData can run again on this holder; the else branch
            // clears too, so an entity without title tags shows none.
            tag2_ly.removeAllViews();
            // 添加tag
            for (News2Entity.NewsTag tagTitle : data.tagTitle) {
                // Skipped before Color.parseColor sees the value, so a tag with an empty textColor
                // yields no chip even if it has a title.
                if (TextUtils.isEmpty(tagTitle.textColor)) {
                    continue;
                }
                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_textview_tags, null);
                TextView tv_tag = (TextView) view.findViewById(R.id.tv_tags);
                tv_tag.setText(tagTitle.title);
                tv_tag.setTextSize(10);
                int padding = 0;
                tv_tag.setTextColor(Color.parseColor(tagTitle.textColor));
                // Horizontal padding is dip2px(3f) with a background color and 0 without. A
                // non-empty borderColor then forces dip2px(3f), so a border-only tag is still
                // padded.
                if (!TextUtils.isEmpty(tagTitle.backgroundColor)) {
                    padding = CyroLor.dip2px(3f);
                } else {
                    // 背景色是null
                    padding = 0;
                }
                tv_tag.setPadding(padding, 0, padding, 0);
                view.setPadding(padding, 0, padding, 0);
                TagItem tagItem = new TagItem();
                tagItem.setFillColor(tagTitle.backgroundColor);
                tagItem.setRoundRadius(2);
                if (!TextUtils.isEmpty(tagTitle.borderColor)) {
                    tagItem.setStrokeColor(tagTitle.borderColor);
                    tagItem.setStrokeWidth(1);
                    padding = CyroLor.dip2px(3f);
                    tv_tag.setPadding(padding, 0, padding, 0);
                    view.setPadding(padding, 0, padding, 0);
                }
                // 设置底部色
                Drawable drawable = TagTextView.createTagDrawable(getContext(), tagItem);
                // The drawable built from the TagItem, with radius 2 and an optional stroke of
                // width 1, becomes the chip's background.
                ViewCompat.setBackground(tv_tag, drawable);
                tag2_ly.addView(view);
            }
        } else {
            tag2_ly.removeAllViews();
        }
        /***
         * 标签
         */
        if (data.tips != null && !data.tips.isEmpty()) {
            // Tips go through the same chip steps as the title tags, including size-10 text, but
            // are added to tag_ly.
            tag_ly.removeAllViews();
            // 添加tag
            for (News2Entity.NewsTag tag : data.tips) {
                // The same empty-textColor rule applies: such tips are dropped.
                if (TextUtils.isEmpty(tag.textColor)) {
                    continue;
                }
                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_textview_tags, null);
                TextView tv_tag = (TextView) view.findViewById(R.id.tv_tags);
                tv_tag.setText(tag.title);
                tv_tag.setTextSize(10);
                int padding = 0;
                tv_tag.setTextColor(Color.parseColor(tag.textColor));
                if (!TextUtils.isEmpty(tag.backgroundColor)) {
                    padding = CyroLor.dip2px(3f);
                } else {
                    // 背景色是null
                    padding = 0;
                }
                tv_tag.setPadding(padding, 0, padding, 0);
                view.setPadding(padding, 0, padding, 0);
                TagItem tagItem = new TagItem();
                tagItem.setFillColor(tag.backgroundColor);
                tagItem.setRoundRadius(2);
                if (!TextUtils.isEmpty(tag.borderColor)) {
                    tagItem.setStrokeColor(tag.borderColor);
                    tagItem.setStrokeWidth(1);
                    padding = CyroLor.dip2px(3f);
                    tv_tag.setPadding(padding, 0, padding, 0);
                    view.setPadding(padding, 0, padding, 0);
                }
                // 设置底部色
                Drawable drawable = TagTextView.createTagDrawable(getContext(), tagItem);
                ViewCompat.setBackground(tv_tag, drawable);
                tag_ly.addView(view);
            }
        } else {
            // Clearing here stops tips from an earlier bind staying on a row whose entity has
            // none.
            tag_ly.removeAllViews();
        }
    }
}

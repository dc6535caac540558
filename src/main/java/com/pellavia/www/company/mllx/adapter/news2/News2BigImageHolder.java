/*
 * Binds a news row with one large picture, a title and two tag rows. The picture is the first
 * entry of titlePics, or an empty url when there are none. tagTitle fills tag2_ly and tips fills
 * tag_ly, both built by the same steps: each tag becomes an inflated text view with a rounded
 * background drawn from its fill and border colours.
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

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.image.ImageLoader;
import com.pellavia.www.company.mllx.weight.text.TagItem;
import com.pellavia.www.company.mllx.weight.text.TagTextView;

public class News2BigImageHolder extends News2BaseHolder {
    @BindView(R.id.title_tv)
    TagTextView title_tv;
    @BindView(R.id.news_icon1_img)
    ImageView news_icon1_img;
    @BindView(R.id.tag_ly)
    LinearLayout tag_ly;
    @BindView(R.id.tag2_ly)
    LinearLayout tag2_ly;

    public News2BigImageHolder(ViewGroup parent) {
        super(parent, R.layout.item_news2_big_image);
    }

    /**
     * Lets a subclass inflate another layout, which still needs the ids bound here.
     */
    public News2BigImageHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    @Override
    public void setData(News2Entity data) {
        super.setData(data);

        String icon_url = "";

        if(data.titlePics != null && !data.titlePics.isEmpty()){
            icon_url = data.titlePics.get(0).url;
        }

        // Prefixing with "" shows the text "null" when title is null rather than passing null.
        title_tv.setText(""+data.title);
        ImageLoader.displayImage(getContext(), ImageLoader.getListOptions(Integer.MIN_VALUE, CyroLor.dip2px(146)),""+icon_url,
                news_icon1_img,R.drawable.ic_new2_banner_empty);
        if(data.tagTitle == null || data.tagTitle.isEmpty()){
            tag2_ly.removeAllViews();
        }else {
            // Rows are recycled, so the tags are cleared on every bind before new ones are added;
            // without this, tags from an earlier entry would stay.
            tag2_ly.removeAllViews();
            for (News2Entity.NewsTag tag:data.tagTitle) {
                // Tags without textColor are skipped, so Color.parseColor never gets an empty
                // string; a value it cannot parse throws IllegalArgumentException.
                if(TextUtils.isEmpty(tag.textColor)) continue;
                View layout_tags = LayoutInflater.from(getContext()).inflate(R.layout.layout_textview_tags, null);
                TextView tv_tags = layout_tags.findViewById(R.id.tv_tags);
                tv_tags.setText(tag.title);
                tv_tags.setTextSize(10f);
                tv_tags.setTextColor(Color.parseColor(tag.textColor));
                int padding = TextUtils.isEmpty(tag.backgroundColor) ? 0 : CyroLor.dip2px(3);
                tv_tags.setPadding(padding, 0, padding, 0);
                layout_tags.setPadding(padding, 0, padding, 0);


                TagItem item = new TagItem();
                item.setFillColor(tag.backgroundColor);
                item.setRoundRadius(2);
                // A border forces dip2px(3) padding even without a background: a tag with only
                // borderColor goes from 0 to dip2px(3), and one with both colours keeps dip2px(3).
                if(!TextUtils.isEmpty(tag.borderColor)) {
                    item.setStrokeColor(tag.borderColor);
                    item.setStrokeWidth(1);
                    padding = CyroLor.dip2px(3);
                    tv_tags.setPadding(padding, 0, padding, 0);
                    layout_tags.setPadding(padding, 0, padding, 0);
                }
                // The drawable goes on the inner text view, while the padded outer layout is what
                // joins the row.
                ViewCompat.setBackground(tv_tags,TagTextView.createTagDrawable(getContext(),item));
                tag2_ly.addView(layout_tags);
            }
        }

        if(data.tips == null || data.tips.isEmpty()){
            tag_ly.removeAllViews();
        }else {
            // Same steps as for tagTitle above, applied to tips in tag_ly.
            tag_ly.removeAllViews();
            for (News2Entity.NewsTag tag:data.tips) {
                if(TextUtils.isEmpty(tag.textColor)) continue;
                View layout_tags = LayoutInflater.from(getContext()).inflate(R.layout.layout_textview_tags, null);
                TextView tv_tags = layout_tags.findViewById(R.id.tv_tags);
                tv_tags.setText(tag.title);
                tv_tags.setTextSize(10f);
                tv_tags.setTextColor(Color.parseColor(tag.textColor));
                int padding = TextUtils.isEmpty(tag.backgroundColor) ? 0 : CyroLor.dip2px(3);
                tv_tags.setPadding(padding, 0, padding, 0);
                layout_tags.setPadding(padding, 0, padding, 0);


                TagItem item = new TagItem();
                item.setFillColor(tag.backgroundColor);
                item.setRoundRadius(2);
                if(!TextUtils.isEmpty(tag.borderColor)) {
                    item.setStrokeColor(tag.borderColor);
                    item.setStrokeWidth(1);
                    padding = CyroLor.dip2px(3);
                    tv_tags.setPadding(padding, 0, padding, 0);
                    layout_tags.setPadding(padding, 0, padding, 0);
                }
                ViewCompat.setBackground(tv_tags,TagTextView.createTagDrawable(getContext(),item));
                tag_ly.addView(layout_tags);
            }
        }
    }
}

/*
 * Row for an image-and-text live item. It shows the first title picture, the title, the view count
 * and a row of coloured tags built from the entity's tips. setData rebuilds the tag row from
 * scratch on each bind.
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

/**
 * 新闻2-图文直播
 */

public class News2LiveLiveHolder extends News2BaseHolder {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tag_ly)
    LinearLayout tag_ly;

    public News2LiveLiveHolder(ViewGroup parent) {
        super(parent, R.layout.item_live_graphic);
    }

    @Override
    public void setData(News2Entity data) {
        super.setData(data);
        String src = "";
        // src stays an empty string when titlePics is null or empty.
        if (data.titlePics != null && !data.titlePics.isEmpty()){
            src = data.titlePics.get(0).url;
        }

        ImageLoader.displayImage(getContext(), ImageLoader.getListOptions(CyroLor.getScreenWidth(), CyroLor.dip2px(200)),
                src + "", image, R.drawable.ic_live_empty);

        tv_title.setText(data.title + "");
        tv_number.setText(data.views + "");

        if (data.tips != null && !data.tips.isEmpty()){
            // Old tags are removed first because holders are reused, so tags from an earlier item
            // would otherwise stay.
            tag_ly.removeAllViews();
            for (News2Entity.NewsTag tag : data.tips){
                // A tag without a text colour is left out entirely, because Color.parseColor below
                // needs a colour string.
                if (TextUtils.isEmpty(tag.textColor)){
                    continue;
                }
                // Inflated without a parent, so the root's layout parameters are not applied and
                // the view is standalone until addView.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_textview_tags, null);
                TextView textView = (TextView) view.findViewById(R.id.tv_tags);
                textView.setText(tag.title);
                // setTextSize with a single argument is in sp, so tags use 10sp text.
                textView.setTextSize(10);
                textView.setTextColor(Color.parseColor(tag.textColor));

                // Padding is CyroLor.dip2px(5) horizontal and dip2px(1) vertical only when a
                // background colour is present, and zero otherwise.
                int paddingH = 0;
                int paddingV = 0;
                if (!TextUtils.isEmpty(tag.backgroundColor)){
                    paddingH = CyroLor.dip2px(5);
                    paddingV = CyroLor.dip2px(1);
                }
                textView.setPadding(paddingH, paddingV, paddingH, paddingV);
                view.setPadding(0, 0, 0, 0);

                TagItem tagItem = new TagItem();
                tagItem.setFillColor(tag.backgroundColor);
                tagItem.setRoundRadius(2);

                // A border colour replaces the earlier padding on the text with dip2px(3)
                // horizontal and 0 vertical and pads the wrapper the same way. For example, a tag
                // with both background and border ends at 3/0, not 5/1.
                if (!TextUtils.isEmpty(tag.borderColor)){
                    tagItem.setStrokeColor(tag.borderColor);
                    tagItem.setStrokeWidth(1);
                    int padding = CyroLor.dip2px(3);
                    textView.setPadding(padding, 0, padding, 0);
                    view.setPadding(padding, 0, padding, 0);
                }

                 // The drawable comes from tagItem: fill from backgroundColor, even when that is
                 // empty, radius 2, and a stroke only if a border colour was set.
                 ViewCompat.setBackground(textView, TagTextView.createTagDrawable(getContext(), tagItem));

                tag_ly.addView(view);
            }

        }else {
            // A null or empty tips list still clears tags left over from a previous bind.
            tag_ly.removeAllViews();
        }

    }

}

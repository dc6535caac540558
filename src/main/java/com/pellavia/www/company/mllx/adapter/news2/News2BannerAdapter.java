/*
 * Supplies the pages of a swipeable banner: each page shows one news entry's title, a row of tip
 * tags and the first title picture, and opens that entry on tap. The holder creates it with a list
 * and later swaps in a new list through update, then refreshes the pager so the new count and
 * pages are read. Each page view is built fresh in instantiateItem, added to the container there
 * and returned as the page key, so isViewFromObject and destroyItem act on that same view.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.comm.ActivitySwitch;
import com.pellavia.www.company.mllx.image.ImageLoader;
import com.pellavia.www.company.mllx.weight.ClickProxy;
import com.pellavia.www.company.mllx.weight.text.TagItem;
import com.pellavia.www.company.mllx.weight.text.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class News2BannerAdapter extends PagerAdapter {
    /**
     * Read on every call, including inside click handlers, so pages always see the list most
     * recently set.
     */
    List<News2Entity> entities;
    private LayoutInflater inflater;
    private int width;
    private int height;
    private Context mContext;

    public News2BannerAdapter(Context context, List<News2Entity> entity) {
        mContext = context;
        entities = entity;
        inflater = LayoutInflater.from(mContext);
        // Image request size, with width three times height: if CyroLor.dip2px(155) returns 465,
        // width is 1395.
        height = CyroLor.dip2px(155);
        width = (int) (height * 3.0F);
    }

    /**
     * Replaces the list without notifying the pager, and a null list becomes empty so getCount
     * returns 0; the caller must refresh the pager afterwards.
     */
    public void update(List<News2Entity> entity){
        entities = entity;
        if (entities == null){
            entities = new ArrayList<>();
        }
    }
    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View item = inflater.inflate(R.layout.item_news2_banner_item, null);
        TextView title_tv = item.findViewById(R.id.title_tv);
        LinearLayout tag_iv = item.findViewById(R.id.tag_ly);
        ImageView news_icon_img = item.findViewById(R.id.news_icon_img);
        title_tv.setText("" + entities.get(position).title);

        if (entities.get(position).tips == null || entities.get(position).tips.isEmpty()) {
            tag_iv.removeAllViews();
        }else {
            // Cleared before filling so only this entry's tips appear. Tip text is always white,
            // horizontal padding is dip2px(3) only when the tag has a background colour, and a
            // stroke of width 1 is set only when it has a border colour.
            tag_iv.removeAllViews();
            for (News2Entity.NewsTag tag:entities.get(position).tips) {

                View layout_tags = LayoutInflater.from(mContext).inflate(R.layout.layout_textview_tags, null);
                TextView tv_tags = layout_tags.findViewById(R.id.tv_tags);
                tv_tags.setText(tag.title);
                tv_tags.setTextSize(10f);
                tv_tags.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                int padding = TextUtils.isEmpty(tag.backgroundColor) ? 0 : CyroLor.dip2px(3);
                tv_tags.setPadding(padding, 0, padding, 0);
                layout_tags.setPadding(padding, 0, padding, 0);

                TagItem item2 = new TagItem();
                item2.setFillColor(tag.backgroundColor);
                item2.setRoundRadius(2);
                if(!TextUtils.isEmpty(tag.borderColor)) {
                    item2.setStrokeColor(tag.borderColor);
                    item2.setStrokeWidth(1);
                }
                ViewCompat.setBackground(tv_tags,TagTextView.createTagDrawable(mContext,item2));
                tag_iv.addView(layout_tags);
            }
        }
        item.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the entry at click time, so after update a tap opens whatever now sits at
                // this position in the new list.
                ActivitySwitch.startNews(mContext, entities.get(position));
            }
        }));
        // Stays an empty url when the entry has no title pictures.
        String icon_url = "";
        if(entities.get(position).titlePics != null && !entities.get(position).titlePics.isEmpty()){
            icon_url = entities.get(position).titlePics.get(0).url;
        }
        ImageLoader.displayImage(mContext, ImageLoader.getListOptions(width, height),""+icon_url,
                news_icon_img,R.drawable.ic_new2_banner_empty);
        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
	
}

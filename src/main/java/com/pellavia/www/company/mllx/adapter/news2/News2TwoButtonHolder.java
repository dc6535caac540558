/*
 * Shows up to three tappable icon-and-title slots taken from the item's subNav list. Every slot is
 * hidden first, and only slots with a matching entry are shown again. Tapping a slot passes its
 * entry to ActivitySwitch.startNews.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindViews;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.comm.ActivitySwitch;
import com.pellavia.www.company.mllx.image.ImageLoader;

import java.util.List;

public class News2TwoButtonHolder extends News2BaseHolder {
    @BindViews({R.id.icon1_img, R.id.icon2_img, R.id.icon3_img})
    List<ImageView> icons;

    @BindViews({R.id.title1_tv, R.id.title2_tv, R.id.title3_tv})
    List<TextView> titles;
    @BindViews({R.id.ly1, R.id.ly2, R.id.ly3})
    List<LinearLayout> lys;

    public News2TwoButtonHolder(ViewGroup parent) {
        super(parent, R.layout.item_news2_city);
    }

    @Override
    public void setData(News2Entity data) {
        super.setData(data);
        // Hiding every slot first keeps a recycled row correct. For example, with two entries the
        // third slot stays GONE instead of showing the previous item's data.
        for (int i = 0; i < lys.size(); i++) {
            lys.get(i).setVisibility(View.GONE);
        }
        if (data.subNav != null && !data.subNav.isEmpty()) {
            for (int i = 0; i < data.subNav.size(); i++) {
                // Entries past the number of slots are ignored. With five subNav entries, only
                // indexes 0 to 2 are shown.
                if (i <= lys.size() - 1) {
                    ImageLoader.displayImage(getContext(), data.subNav.get(i).getIcon(), icons.get(i));
                    // Joining with "" turns a null title into the text "null" instead of throwing.
                    titles.get(i).setText("" + data.subNav.get(i).getTitle());
                    lys.get(i).setVisibility(View.VISIBLE);
                    // The slot index is stored as the view's tag and read back on click. The
                    // listener captures this call's data, so a tap opens the entry from the list
                    // bound most recently.
                    lys.get(i).setTag(i);
                    lys.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = (int) v.getTag();
                            ActivitySwitch.startNews(getContext(), data.subNav.get(position));
                        }
                    });
                }
            }
        }
    }
}

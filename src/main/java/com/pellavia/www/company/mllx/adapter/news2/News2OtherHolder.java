/*
 * Shows up to three sub-navigation links for one entry, each in its own frame with a title, and
 * opens the matching news entry when a frame is tapped.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindViews;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.comm.ActivitySwitch;

import java.util.List;

public class News2OtherHolder extends News2BaseHolder {

    @BindViews({R.id.item1, R.id.item2, R.id.item3})
    List<FrameLayout> items;
    @BindViews({R.id.title1_tv, R.id.title2_tv, R.id.title3_tv})
    List<TextView> titles;

    public News2OtherHolder(ViewGroup parent) {
        super(parent, R.layout.item_news2_other);
    }

    @Override
    public void setData(final News2Entity data) {
        super.setData(data);


        // All frames are hidden first, so a recycled row with fewer sub-navigation entries shows
        // no stale links.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setVisibility(View.GONE);
        }

        if (data.subNav != null && !data.subNav.isEmpty()) {
            for (int i = 0; i < data.subNav.size(); i++) {
                // Entries past the third are skipped; e.g. five entries show frames 0 to 2 and
                // ignore entries 3 and 4.
                if (i > items.size() - 1) {
                    continue;
                }
                titles.get(i).setText("" + data.subNav.get(i).getTitle());
                items.get(i).setVisibility(View.VISIBLE);
                // The index is stored on the view and read back on click, so the listener picks
                // the entry by that index from the data captured at bind time.
                items.get(i).setTag(i);
                items.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = (int) v.getTag();
                        ActivitySwitch.startNews(getContext(), data.subNav.get(index));
                    }
                });
            }
        }

    }
}

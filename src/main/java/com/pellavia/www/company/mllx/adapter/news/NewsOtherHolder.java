/*
 * Shows up to two sub-navigation labels taken from data.subNav. Both labels are hidden at the
 * start of each bind, then shown one by one as entries exist, so a recycled row never keeps labels
 * from a previous item.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.NewsEntity;
import com.pellavia.www.company.mllx.weight.ClickProxy;

public class NewsOtherHolder extends NewsBaseHolder {
    @BindView(R.id.item1)
    TextView item1;

    @BindView(R.id.item2)
    TextView item2;

    public NewsOtherHolder(ViewGroup parent) {
        super(parent, R.layout.item_news_other);
    }

    @Override
    public void setData(NewsEntity data) {
        super.setData(data);
        // INVISIBLE rather than GONE keeps the labels' space in the layout when there are fewer
        // entries.
        item1.setVisibility(View.INVISIBLE);
        item2.setVisibility(View.INVISIBLE);
        // A null or empty subNav leaves both labels hidden; a single entry shows only item1.
        if (data.subNav == null || data.subNav.size() < 1) {
            return;
        }
        item1.setVisibility(View.VISIBLE);
        item1.setText("" + data.subNav.get(0).title);
        item1.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }));
        if (data.subNav.size() >= 2) {
            item2.setVisibility(View.VISIBLE);
            item2.setText("" + data.subNav.get(1).title);
            item2.setOnClickListener(new ClickProxy(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }));
        }
    }
}

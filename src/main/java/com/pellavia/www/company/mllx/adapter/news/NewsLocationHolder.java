/*
 * Shows a location row. A tap, filtered through ClickProxy, starts LocationActivity for a result
 * with request code 121, and the hosting Activity's onActivityResult receives that result. The
 * holder's context must be an Activity, because it is cast to one.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.comm.view.LocationActivity;
import com.pellavia.www.company.mllx.weight.ClickProxy;

public class NewsLocationHolder extends NewsBaseHolder {
    public NewsLocationHolder(ViewGroup parent) {
        super(parent, R.layout.item_news_location);
        itemView.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).startActivityForResult(new Intent(getContext(), LocationActivity.class), 121);
            }
        }));
    }
}

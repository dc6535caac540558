/*
 * A holder that only inflates the search row layout; it adds no fields or data handling beyond
 * NewsBaseHolder.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.ViewGroup;

import com.pellavia.www.company.mllx.R;

public class NewsSearchHolder extends NewsBaseHolder {

    public NewsSearchHolder(ViewGroup parent) {
        super(parent, R.layout.item_news_search);
    }

}

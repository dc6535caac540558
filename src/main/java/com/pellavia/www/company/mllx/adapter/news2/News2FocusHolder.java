/*
 * Row for a focus news item that inflates item_news2_focus and is filled only by News2BaseHolder's
 * setData, adding no views or logic of its own.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.ViewGroup;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.News2Entity;

/**
 * 新闻2-焦点
 */

public class News2FocusHolder extends News2BaseHolder {

    public News2FocusHolder(ViewGroup parent) {
        super(parent, R.layout.item_news2_focus);
    }

    @Override
    public void setData(News2Entity data) {
        super.setData(data);
    }

}

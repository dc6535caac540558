/*
 * Shows a fixed section header with the text 最新发布 in pager_textcolor, reusing the
 * item_news_ddh_sub layout with its divider and inner list hidden.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellavia.www.company.mllx.R;

/**
 * 最新发布
 */
public class NewsDDHNewsHolder extends NewsBaseHolder {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.recyclerView_cn)
    RecyclerView recyclerViewCon;
    @BindView(R.id.line_view)
    View line_view;

    public NewsDDHNewsHolder(ViewGroup parent) {
        super(parent, R.layout.item_news_ddh_sub);
        // GONE removes the divider and nested list from layout, leaving only the title row.
        line_view.setVisibility(View.GONE);
        recyclerViewCon.setVisibility(View.GONE);
        title_tv.setText("最新发布");
        title_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_textcolor));
    }
}

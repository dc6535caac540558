/*
 * Shows an entry's choiceList as a list nested inside the outer news list. The inner RecyclerView
 * uses a NewsListAdapter and a layout manager that refuses vertical scrolling. Each setData clears
 * the inner adapter and, when choiceList is present, adds its items and stops further loading.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.NewsEntity;

/**
 * RecyclerView嵌套RecyclerView
 */

public class NewsDDHSubHolder extends NewsBaseHolder {
    @BindView(R.id.recyclerView_cn)
    RecyclerView recyclerViewCon;
    private NewsListAdapter adapter;

    public NewsDDHSubHolder(ViewGroup parent) {
        super(parent, R.layout.item_news_ddh_sub);
        // Returning false from canScrollVertically means the inner list never scrolls vertically
        // on its own.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewCon.setLayoutManager(manager);
        adapter = new NewsListAdapter(getContext(), recyclerViewCon);
        recyclerViewCon.setAdapter(adapter);
        // 去底部
        View footer = new View(getContext());
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty view is given as the no-more footer, so the end-of-list marker shows nothing.
        adapter.setNoMore(footer);
    }

    @Override
    public void setData(NewsEntity data) {
        super.setData(data);
        // Clearing first means a null choiceList leaves the inner list empty rather than showing
        // the previous entry's items.
        adapter.clear();
        if(data.choiceList!=null){
            adapter.addAll(data.choiceList);
            adapter.stopMore();
        }
    }
}

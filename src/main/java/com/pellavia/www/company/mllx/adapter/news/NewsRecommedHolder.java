/*
 * Shows a recommendation block: a title, a "more" link and an embedded NewsListAdapter that
 * renders data.list with the same row types as the main list. The inner list's vertical scrolling
 * is turned off so the outer list does all the scrolling. Tapping "more" posts a MainEvent of type
 * SWITCHCOLUMN carrying the item's channelId on the default EventBus.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.NewsEntity;
import com.pellavia.www.company.mllx.event.MainEvent;

import org.greenrobot.eventbus.EventBus;

public class NewsRecommedHolder extends NewsBaseHolder {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.more_tv)
    TextView more_tv;
    @BindView(R.id.recyclerView_cn)
    RecyclerView recyclerView_cn;

    NewsListAdapter adapter;

    public NewsRecommedHolder(ViewGroup parent) {
        super(parent, R.layout.item_news_recommend);
        // canScrollVertically returning false makes the inner list lay out all its rows inside the
        // outer row.
        recyclerView_cn.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Passing recyclerView_cn lets the inner adapter attach its scroll tracking to this list.
        // No OnNewsListListener is set, so its footer callbacks do nothing.
        adapter = new NewsListAdapter(getContext(), recyclerView_cn);
        recyclerView_cn.setAdapter(adapter);

    }

    @Override
    public void setData(final NewsEntity data) {
        super.setData(data);
        more_tv.setVisibility(View.VISIBLE);
        title_tv.setText(data.name);
        // Cleared on every bind so a recycled block does not append items after the previous ones;
        // a null list leaves it empty.
        adapter.clear();
        if (data.list != null) {
            adapter.addAll(data.list);
        }
        more_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // channelId is read from the item captured for this bind, so each tap reports the
                // column of the row that is currently shown.
                String channelId = data.channelId;
                MainEvent event = new MainEvent(MainEvent.MainState.SWITCHCOLUMN);
                event.setColumnId(channelId);
                EventBus.getDefault().post(event);
            }
        });
    }
}

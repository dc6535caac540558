/*
 * Shows a News2Entity's allmedia list as a horizontal strip of media entries and opens the media
 * screen for a tapped entry. The outer holder owns one ListMediaAdapter, whose ListMediaHolder
 * rows each take a quarter of the screen width and pad only the strip's first and last rows.
 * setData refills the adapter, and the click handler reads the tapped item back from the adapter
 * along with the categoryId given at construction.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.AllMediaEntity;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.comm.ActivitySwitch;
import com.pellavia.www.company.mllx.image.ImageLoader;

/**
 * Media自媒体
 */
public class News2MediaHolder extends News2BaseHolder {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Created once per outer holder in the constructor and refilled by setData.
     */
    ListMediaAdapter adapter;
    private String categoryId;

    public News2MediaHolder(ViewGroup parent, final String categoryId) {
        super(parent, R.layout.item_news2_media);
        this.categoryId = categoryId;
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new ListMediaAdapter(getContext());
        recycler_view.setAdapter(adapter);
        // Each field copied from the tapped item is concatenated with an empty string, so a null
        // title, icon, type or url reaches startMedia as the text "null".
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AllMediaEntity entity = new AllMediaEntity();
                entity.channelId = categoryId;
                entity.name = adapter.getItem(position).title + "";
                entity.pic = adapter.getItem(position).icon + "";
                entity.type = adapter.getItem(position).type + "";
                entity.url = adapter.getItem(position).url + "";
                ActivitySwitch.startMedia(getContext(), entity);
            }
        });
    }

    @Override
    public void setData(News2Entity data) {
        super.setData(data);
        // A null allmedia leaves the adapter's previous items in place; a non-null list replaces
        // them through clear and then addAll.
        if (data.allmedia != null) {
            adapter.clear();
            adapter.addAll(data.allmedia);
        }
    }

    public class ListMediaHolder extends BaseViewHolder<News2Entity.NewsMedia> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.icon)
        ImageView icon;

        public ListMediaHolder(ViewGroup parent) {
            super(parent, R.layout.item_news2_media_item);
            ButterKnife.bind(this, itemView);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Four rows fill the screen less a small gap; for example, with getScreenWidth 1080
            // and dip2px(1f) returning 3, the width is 270 - 3 = 267. The cast requires itemView
            // to carry RecyclerView.LayoutParams.
            layoutParams.width = (CyroLor.getScreenWidth() / 4) - CyroLor.dip2px(1f);
            itemView.setLayoutParams(layoutParams);
        }

        @Override
        public void setData(News2Entity.NewsMedia data) {
            super.setData(data);
            title.setText(data.title + "");
            ImageLoader.displayImage(getContext(), data.icon + "", icon);
            // With a single item, position 0 takes the first branch and gets only the left
            // padding. The else branch resets padding that a reused row may carry from another
            // position.
            if (getAdapterPosition() == 0) {
                // 第一个
                itemView.setPadding(CyroLor.dip2px(6f), 0, 0, 0);
            } else if (getAdapterPosition() == (getOwnerAdapter().getItemCount() - 1)) {
                // 最后一个
                itemView.setPadding(0, 0, CyroLor.dip2px(6f), 0);
            } else {
                // 其他的
                itemView.setPadding(0, 0, 0, 0);
            }

        }

    }

    public class ListMediaAdapter extends RecyclerArrayAdapter<News2Entity.NewsMedia> {

        public ListMediaAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new ListMediaHolder(parent);
        }
    }
}

/*
 * Shows a row that holds a horizontally scrolling strip of media entries. The constructor installs
 * a horizontal LinearLayoutManager and an inner NewsMediaAdapter on the bound BetterRecyclerView.
 * setData refills that adapter from data.allmedia. Each inner ItemNewsMediaHolder sizes its row to
 * one fifth of the usable screen width, then shows a picture and a name. The inner classes are
 * non-static, so each one holds a reference to its outer holder.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.pellavia.www.company.mllx.api.entity.NewsEntity;
import com.pellavia.www.company.mllx.image.ImageLoader;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.ItemClickProxy;

public class NewsMediaHolder extends NewsBaseHolder {
    private NewsMediaAdapter adapter;

    @BindView(R.id.recyclerview)
    BetterRecyclerView recyclerview;

    public NewsMediaHolder(ViewGroup parent) {
        super(parent, R.layout.item_news_media);
        // recyclerview is already bound here, because the base constructor is expected to have run
        // the view binding before this line.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new NewsMediaAdapter(getContext());
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickProxy(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        }));
    }

    @Override
    public void setData(NewsEntity data) {
        super.setData(data);
        // allmedia must not be null. The inner list is replaced only when allmedia has entries;
        // when it is empty, the adapter keeps whatever it already holds.
        if (!data.allmedia.isEmpty()) {
            // Clearing first stops a recycled row from appending the new entries after the old
            // ones.
            adapter.clear();
            adapter.addAll(data.allmedia);
        }
    }

    public class NewsMediaAdapter extends RecyclerArrayAdapter<AllMediaEntity> {
        public NewsMediaAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            // Every inner item uses the same holder, so the view type is ignored.
            return new ItemNewsMediaHolder(parent);
        }
    }

    public class ItemNewsMediaHolder extends BaseViewHolder<AllMediaEntity> {
        @BindView(R.id.media_icon)
        ImageView media_icon;
        @BindView(R.id.media_text)
        TextView media_text;
        @BindView(R.id.item_group)
        LinearLayout item_group;

        public ItemNewsMediaHolder(ViewGroup parent) {
            super(parent, R.layout.item_news_media_item);
            ButterKnife.bind(this, itemView);
            // With a 1080 px screen and 3x density, padding is 30 px, giving a width of (1080 -
            // 60) / 5 = 204 px per item.
            int padding = CyroLor.dip2px(10);
            // five items share the screen width minus the side padding
            int SCREEN_WIDTH = (CyroLor.getScreenWidth() - padding * 2) / 5;
            // The cast holds only when item_group is the root of item_news_media_item, since only
            // the root gets RecyclerView layout params. Changing the width in place takes effect
            // because the row has not been laid out yet.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) item_group.getLayoutParams();
            layoutParams.width = SCREEN_WIDTH;
        }

        @Override
        public void setData(AllMediaEntity data) {
            super.setData(data);
            ImageLoader.displayImage(getContext(), data.pic, media_icon);
            // Concatenating with "" shows the text "null" when name is null instead of passing
            // null to setText.
            media_text.setText("" + data.name);
        }
    }
}

/*
 * Renders a row holding a horizontal list of topic cards built from an entry's topicList. The
 * constructor wires every listener once. Tapping a card opens that topic, while tapping
 * other_special_ly or pulling past the right end opens SpecialActivity for the category passed in.
 * setData only replaces the inner adapter's contents. The nested adapter and card holder handle
 * each card's image, title and end padding.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.comm.ActivitySwitch;
import com.pellavia.www.company.mllx.comm.view.special.SpecialActivity;
import com.pellavia.www.company.mllx.image.ImageLoader;
import com.pellavia.www.company.mllx.weight.AutoPollRecyclerView;
import com.pellavia.www.company.mllx.weight.ClickProxy;
import com.pellavia.www.company.mllx.weight.HorizontalRefreshLayout;
import com.pellavia.www.company.mllx.weight.SpecialRefreshHeader;
import com.pellavia.www.company.mllx.weight.text.TagTextView;

import xiao.free.horizontalrefreshlayout.RefreshCallBack;

public class News2SpecialAggregateHolder extends News2BaseHolder {

    @BindView(R.id.recycler_view)
    AutoPollRecyclerView recycler_view;
    @BindView(R.id.other_special_ly)
    LinearLayout other_special_ly;
    @BindView(R.id.refresh)
    HorizontalRefreshLayout refreshLayout;

    private SpecialAggregateAdapter adapter;

    /**
     * categoryId is captured by both listeners and sent as the "ID" extra, so it stays fixed for
     * the holder's lifetime; setData never changes it.
     */
    public News2SpecialAggregateHolder(ViewGroup parent, final String categoryId) {
        super(parent, R.layout.item_news2_special_aggregate);


        refreshLayout.setRefreshCallback(new RefreshCallBack() {
            @Override
            public void onLeftRefreshing() {

            }

            @Override
            public void onRightRefreshing() {
                Intent intent = new Intent(getContext(), SpecialActivity.class);
                intent.putExtra("ID", categoryId);
                getContext().startActivity(intent);
                // The refresh is completed right after the activity starts, so the pulled header
                // is released instead of staying in its refreshing state.
                refreshLayout.onRefreshComplete();
            }
        });

        // header on the right side
        refreshLayout.setRefreshHeader(new SpecialRefreshHeader(getContext()), 1);


        recycler_view.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        adapter = new SpecialAggregateAdapter(getContext());

        recycler_view.setAdapter(adapter);

        // The item is looked up by position when the click happens, so it follows the adapter's
        // current contents after setData replaces them.
        adapter.setOnItemClickListener(position -> ActivitySwitch.startNews(getContext(), adapter.getItem(position)));


        // With edge-side padding off, the 12 spacing goes only between cards; the first and last
        // cards add their own end padding in SpecialAggregateHolder.setData.
        final SpaceDecoration spaceDecoration = new SpaceDecoration(CyroLor.dip2px(12));
        spaceDecoration.setPaddingEdgeSide(false);
        recycler_view.addItemDecoration(spaceDecoration);


        other_special_ly.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SpecialActivity.class);
                intent.putExtra("ID", categoryId);
                getContext().startActivity(intent);
            }
        }));


        StartSnapHelper startSnapHelper = new StartSnapHelper();
        startSnapHelper.attachToRecyclerView(recycler_view);


    }

    @Override
    public void setData(News2Entity data) {
        super.setData(data);

        // A null topicList leaves the previous cards in place; an empty one clears them.
        if (data.topicList != null) {
            adapter.clear();
            adapter.addAll(data.topicList);

            // start() is called only with at least three topics, e.g. with two topics it is not
            // called.
            if (adapter.getCount() >= 3) {
                recycler_view.start();
            }
        }


    }

    /**
     * Creates a SpecialAggregateHolder for every view type; both are inner classes, so each is
     * tied to this outer holder instance.
     */
    public class SpecialAggregateAdapter extends RecyclerArrayAdapter<News2Entity> {

        public SpecialAggregateAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new SpecialAggregateHolder(parent);
        }
    }

    public class SpecialAggregateHolder extends BaseViewHolder<News2Entity> {

        @BindView(R.id.news_icon_img)
        ImageView news_icon_img;
        @BindView(R.id.title_tv)
        TagTextView title_tv;

        public SpecialAggregateHolder(ViewGroup parent) {
            super(parent, R.layout.item_news2_special_aggregate_item);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(News2Entity data) {
            super.setData(data);


            // All three branches set padding because cards are recycled: with five cards, position
            // 0 gets dip2px(4) on the left and position 4 on the right. A single card takes only
            // the first branch, so it gets left padding only.
            if (getAdapterPosition() == 0) {
                itemView.setPadding(CyroLor.dip2px(4), 0, 0, 0);
            } else if (getAdapterPosition() == getOwnerAdapter().getItemCount() - 1) {
                itemView.setPadding(0, 0, CyroLor.dip2px(4), 0);
            } else {
                itemView.setPadding(0, 0, 0, 0);
            }

            String imageUrl = "";
            if (data.titlePics != null && !data.titlePics.isEmpty()) {
                imageUrl = data.titlePics.get(0).url;
            }
            // The options request 120 by 74 passed through dip2px, and ic_top_special_empty is
            // passed as the drawable argument; with no picture list the URL is the empty string.
            ImageLoader.displayImage(getContext(),
                    ImageLoader.getListOptions(CyroLor.dip2px(120), CyroLor.dip2px(74)),
                    "" + imageUrl, news_icon_img, R.drawable.ic_top_special_empty);

            title_tv.setText(data.title);
        }
    }
}

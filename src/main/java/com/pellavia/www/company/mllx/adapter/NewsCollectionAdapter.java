/*
 * Shows collected news items as rows with time, title, source, first title picture and a swipe
 * action strip. The adapter is built with a mode flag, and setData reads it to label the strip and
 * to show or hide it. When the strip is tapped, a listener set through setItemClick gets the row's
 * adapter position. The holder reads the listener field at tap time, so a listener set after the
 * rows exist still takes effect.
 */
package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.NewsColltionEntity;
import com.pellavia.www.company.mllx.image.ImageLoader;
import com.pellavia.www.company.mllx.weight.SwipeMenuLayout;

public class NewsCollectionAdapter extends RecyclerArrayAdapter<NewsColltionEntity> {

    /**
     * Optional. While it is null, taps on the action strip do nothing.
     */
    private ItemClick mItemClick;
    /**
     * Mode flag from the constructor. A value of 1 shows the strip labelled as cancelling the
     * collection. Any other value labels it as deleting a record and hides it.
     */
    private int collection;
    public void setItemClick(ItemClick itemClick) {
        this.mItemClick = itemClick;
    }

    public NewsCollectionAdapter(Context context, int collection) {
        super(context);
        this.collection = collection;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsCollectionHolder(parent);
    }

    public class NewsCollectionHolder extends BaseViewHolder<NewsColltionEntity> {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_text)
        TextView tv_text;
        @BindView(R.id.tv_source)
        TextView tv_source;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.item_layout_swip)
        SwipeMenuLayout item_layout_swip;
        @BindView(R.id.liner)
        RelativeLayout liner;
        @BindView(R.id.tv_click)
        TextView tv_click;
        public NewsCollectionHolder(ViewGroup parent) {
            super(parent, R.layout.item_news_collection);
            ButterKnife.bind(this, itemView);
            liner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClick!=null){
                        // The position is read at tap time, so it matches the row's current place
                        // in the list rather than its place when the holder was created.
                        mItemClick.onDelete(getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public void setData(NewsColltionEntity data) {
            super.setData(data);
            tv_time.setText("" + data.getFriendlyTime());
            tv_text.setText("" + data.getTitle());
            tv_source.setText("" + data.getOrigin());
            String titlePics = "";
            // Only the first title picture is used. If the list is null or empty, titlePics stays
            // empty and an empty URL is passed to the loader along with ic_news_empty.
            if (data.getTitlePics() != null && !data.getTitlePics().isEmpty()) {
                titlePics = data.getTitlePics().get(0).getUrl();
            }
            ImageLoader.displayImage(getContext(), ImageLoader.getDefaultListOptions(), "" + titlePics, image, R.drawable.ic_news_empty);

            if (collection==1){
                tv_click.setText("取消收藏");
                liner.setVisibility(View.VISIBLE);
            }else {
                tv_click.setText("删除记录");
                liner.setVisibility(View.GONE);
            }
        }
    }

    public interface ItemClick {
        void onDelete(int position);
        void onItemClick(int position);
    }
}

/*
 * Feed row that nests its own grid list. The constructor builds one non-scrolling two-column
 * RecyclerView, its adapter and a click handler, and they last for the life of the holder. Each
 * setData empties that adapter and refills it from the bound row. Inner cells each bind one
 * News2Entity through ImageItemHolder. A tap goes through ItemClickProxy, and the cell position is
 * mapped back to the inner adapter's item before ActivitySwitch.startNews opens it.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.comm.ActivitySwitch;
import com.pellavia.www.company.mllx.image.ImageLoader;
import com.pellavia.www.company.mllx.weight.ItemClickProxy;
import com.pellavia.www.company.mllx.weight.subscribe.SpaceDecoration;

/**
 * Row of showType 17: the row's title over its imageList as a two-column grid of pictures with
 * titles. Tapping a picture opens that item.
 */
public class News2TwoImageListHolder extends News2BaseHolder {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Created once and reused when the holder is rebound to another row, so its contents must be
     * replaced on every setData.
     */
    private final ImageListAdapter adapter;

    public News2TwoImageListHolder(ViewGroup parent) {
        super(parent, R.layout.item_news2_two_image_list);
        adapter = new ImageListAdapter(getContext());
        // The grid does not scroll itself; the feed around it does.
        recycler_view.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycler_view.addItemDecoration(new SpaceDecoration(CyroLor.dip2px(8)));
        recycler_view.setAdapter(adapter);
        // position counts within the inner grid, so getItem picks the tapped imageList entry
        // rather than the outer row.
        adapter.setOnItemClickListener(new ItemClickProxy(position ->
                ActivitySwitch.startNews(getContext(), adapter.getItem(position))));
    }

    @Override
    public void setData(News2Entity data) {
        super.setData(data);
        title_tv.setText(data.title);
        // TextUtils.isEmpty is true for null as well as "", so a missing title hides the view.
        title_tv.setVisibility(TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE);
        // Cleared unconditionally, so a row whose imageList is null shows an empty grid instead of
        // the pictures of the row this holder showed before.
        adapter.clear();
        if (data.imageList != null) {
            adapter.addAll(data.imageList);
        }
    }

    public class ImageListAdapter extends RecyclerArrayAdapter<News2Entity> {
        public ImageListAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageItemHolder(parent);
        }
    }

    /**
     * One grid cell: the item's first title picture and its title.
     */
    public class ImageItemHolder extends BaseViewHolder<News2Entity> {
        private final ImageView news_icon_img;
        /**
         * Shadows the outer holder's title_tv; inside ImageItemHolder this name means the cell's
         * own title.
         */
        private final TextView title_tv;

        public ImageItemHolder(ViewGroup parent) {
            super(parent, R.layout.item_news2_two_image_list_item);
            news_icon_img = $(R.id.news_icon_img);
            title_tv = $(R.id.title_tv);
        }

        @Override
        public void setData(News2Entity data) {
            super.setData(data);
            // Stays "" when titlePics is null or empty, so the loader gets an empty address along
            // with the ic_news_empty resource. A null url in the first picture becomes the text
            // "null" through the concatenation below.
            String url = "";
            if (data.titlePics != null && !data.titlePics.isEmpty()) {
                url = data.titlePics.get(0).url;
            }
            ImageLoader.displayImage(getContext(), ImageLoader.getDefaultListOptions(), "" + url,
                    news_icon_img, R.drawable.ic_news_empty);
            title_tv.setText(data.title);
        }
    }
}

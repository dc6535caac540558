package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.image.ImageLoader;

/**
 * Thumbnails of picked files: each item is a local path (or file: uri) shown as a square image.
 */
public class ImageAdapter extends RecyclerArrayAdapter<String> {

    public ImageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(parent);
    }

    public static class ImageHolder extends BaseViewHolder<String> {

        private final ImageView iv_image;

        public ImageHolder(ViewGroup parent) {
            super(parent, R.layout.item_image);
            iv_image = $(R.id.iv_image);
        }

        @Override
        public void setData(String path) {
            super.setData(path);
            // Glide reads a video's first frame as well, so picked videos show a thumbnail too.
            ImageLoader.displayImage(getContext(), "" + path, iv_image, R.drawable.ic_news_empty);
        }
    }
}

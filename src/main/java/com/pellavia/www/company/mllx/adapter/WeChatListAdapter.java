/*
 * Shows TvLiveEntity records as rows of a round logo and a name. The base adapter owns the list,
 * and OnCreateViewHolder makes a WeChatListViewHolder that inflates item_weibo and binds its
 * views. setData loads the record's logo through ImageLoader and sets its name.
 */
package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.TvLiveEntity;
import com.pellavia.www.company.mllx.image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class WeChatListAdapter extends RecyclerArrayAdapter<TvLiveEntity> {
    public WeChatListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new WeChatListViewHolder(parent);
    }

    public class WeChatListViewHolder extends BaseViewHolder<TvLiveEntity> {
        @BindView(R.id.icon_img)
        CircleImageView icon_img;
        @BindView(R.id.title_tv)
        TextView title_tv;

        public WeChatListViewHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_weibo);
            ButterKnife.bind(this, this.itemView);
        }

        @Override
        public void setData(TvLiveEntity data) {
            super.setData(data);

            // Both values are concatenated onto an empty string, so a null logo or name turns into
            // the text null. ic_news_empty is passed as the error image for the logo.
            ImageLoader.displayImage(getContext(), "" + data.getLogo(), icon_img, R.drawable.ic_news_empty);
            title_tv.setText("" + data.getName());
        }
    }
}

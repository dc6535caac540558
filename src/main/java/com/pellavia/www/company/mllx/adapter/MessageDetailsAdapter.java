/*
 * Lists MessageDetailsEntity items in an EasyRecyclerView RecyclerArrayAdapter, with one
 * MessageDetailsHolder per row built from item_sy_message. Each holder shows the entry's content
 * text and, when present, its add time formatted as a date.
 */
package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrolor.GTimeTransform;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.MessageDetailsEntity;

public class MessageDetailsAdapter extends RecyclerArrayAdapter<MessageDetailsEntity> {

    public MessageDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder because the adapter has a single row layout.
        return new MessageDetailsHolder(parent);
    }

    public class MessageDetailsHolder extends BaseViewHolder<MessageDetailsEntity> {

        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_message)
        TextView tv_message;
        @BindView(R.id.image)
        ImageView image;

        public MessageDetailsHolder(ViewGroup parent) {
            // The base constructor inflates the layout into itemView, so ButterKnife can fill the
            // annotated fields only after it runs.
            super(parent, R.layout.item_sy_message);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(MessageDetailsEntity data) {
            super.setData(data);
            // Only a positive add time sets the date text. Otherwise tv_time is cleared.
            if (data.getAddTime() > 0) {
                GTimeTransform transform = new GTimeTransform(data.getAddTime());
                // The text comes from GTimeTransform using a RecentDateFormat built with the
                // pattern yyyy-MM-dd.
                tv_time.setText(transform.toString(new GTimeTransform.RecentDateFormat("yyyy-MM-dd")));
            } else {
                tv_time.setText("");
            }

            // Set on every bind, so a recycled row never keeps the previous item's message.
            tv_message.setText(data.getContent());
        }
    }
}

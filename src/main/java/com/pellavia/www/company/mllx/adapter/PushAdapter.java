package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrolor.GTimeTransform;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.PushMsgEntity;

/**
 * Read-only list of received push messages: the title and the day it was sent, in the rows of the
 * system message list (item_system).
 */
public class PushAdapter extends RecyclerArrayAdapter<PushMsgEntity> {

    public PushAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PushHolder(parent);
    }

    public static class PushHolder extends BaseViewHolder<PushMsgEntity> {

        private final TextView tv_message;
        private final TextView tv_time;

        public PushHolder(ViewGroup parent) {
            super(parent, R.layout.item_system);
            tv_message = $(R.id.tv_message);
            tv_time = $(R.id.tv_time);
        }

        @Override
        public void setData(PushMsgEntity data) {
            super.setData(data);
            tv_message.setText("" + data.getTitle());
            // Rows without a time show none, also when recycled from a row that had one.
            if (data.getAddTime() > 0) {
                GTimeTransform transform = new GTimeTransform(data.getAddTime());
                tv_time.setText(transform.toString(new GTimeTransform.RecentDateFormat("yyyy-MM-dd")));
            } else {
                tv_time.setText("");
            }
        }
    }
}

/*
 * Lists channels for offline download, one row per Column2Entity, each showing its channel name
 * and a ticked or unticked icon. setData only reads the entity's isSelected flag and never changes
 * it, so the icon updates only when the row is bound again.
 */
package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.db.model.Column2Entity;

public class OfflineDownloadAdapter extends RecyclerArrayAdapter<Column2Entity> {
    public OfflineDownloadAdapter(Context context) {
        super(context);
    }

    @Override
    public OfflineDownloadHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new OfflineDownloadHolder(parent);
    }

    public class OfflineDownloadHolder extends BaseViewHolder<Column2Entity> {
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.ImageView)
        ImageView ImageView;

        public OfflineDownloadHolder(ViewGroup parent) {
            super(parent, R.layout.item_offline);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(Column2Entity data) {
            super.setData(data);
            // The empty-string prefix makes a null channelName show as the text "null".
            textView.setText("" + data.channelName);
            // Both branches set an image, so a recycled row never keeps the previous item's icon.
            if (data.isSelected) {
                ImageView.setImageResource(R.drawable.ic_gou_lixian);
            }else {
                ImageView.setImageResource(R.drawable.ic_notgou_lixian);
            }
        }
    }
}

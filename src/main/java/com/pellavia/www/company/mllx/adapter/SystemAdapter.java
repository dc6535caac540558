/*
 * Lists SystemEntity records, one item_system row each. SystemHolder.setData puts the entry's
 * title in tv_message. tv_time gets addTime formatted through GTimeTransform with the pattern
 * yyyy-MM-dd, or empty text when addTime is not positive.
 */
package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrolor.GTimeTransform;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.SystemEntity;

public class SystemAdapter extends RecyclerArrayAdapter<SystemEntity> {

    public SystemAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SystemHolder(parent);
    }

    public class SystemHolder extends BaseViewHolder<SystemEntity> {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_message)
        TextView tv_message;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public SystemHolder(ViewGroup parent) {
            super(parent, R.layout.item_system);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(SystemEntity data) {
            super.setData(data);
            // The "" prefix turns a null title into the text "null" rather than passing null to
            // setText.
            tv_message.setText("" + data.getTitle());
            // When addTime is zero or negative tv_time is cleared, so a recycled row does not keep
            // the time it showed before.
            if (data.getAddTime() > 0) {
                // A new GTimeTransform and a RecentDateFormat with pattern yyyy-MM-dd are built on
                // every bind, and their toString result is what tv_time shows.
                GTimeTransform timeTransform = new GTimeTransform(data.getAddTime());
                GTimeTransform.RecentDateFormat dateFormat = new GTimeTransform.RecentDateFormat("yyyy-MM-dd");
                tv_time.setText(timeTransform.toString(dateFormat));
            } else {
                tv_time.setText("");
            }
        }
    }

}

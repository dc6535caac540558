/*
 * Shows VolunteerProjectEntity records as list rows of name, introduction, start time and project
 * time. The base adapter keeps the records and creates holders through OnCreateViewHolder. Each
 * holder inflates item_volunteer_project and, in setData, writes one record's fields into its four
 * text views.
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
import com.pellavia.www.company.mllx.api.entity.VolunteerProjectEntity;

public class VolunteerProjectAdapter extends RecyclerArrayAdapter<VolunteerProjectEntity> {
    public VolunteerProjectAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new VolunteerViewHolder(parent);
    }

    public class VolunteerViewHolder extends BaseViewHolder<VolunteerProjectEntity> {
        @BindView(R.id.item_volunteerproject_title)
        TextView item_volunteerproject_title;
        @BindView(R.id.item_volunteerproject_xiaotitle)
        TextView item_volunteerproject_xiaotitle;//介绍
        @BindView(R.id.item_volunteerproject_timer)
        TextView item_volunteerproject_timer;//开始时间
        @BindView(R.id.item_volunteerproject_server_timer)
        TextView item_volunteerproject_server_timer;//项目时间

        /**
         * The base holder inflates the row into the parent, and ButterKnife then fills the four
         * fields from that row.
         */
        public VolunteerViewHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_volunteer_project);
            ButterKnife.bind(this, this.itemView);
        }

        @Override
        public void setData(VolunteerProjectEntity data) {
            super.setData(data);
            // Concatenating onto an empty string makes a null field display as the text null
            // instead of passing null to setText.
            item_volunteerproject_title.setText("" + data.getProject_name());
            item_volunteerproject_xiaotitle.setText("" + data.getProject_introduction());
            // The two time rows get a fixed label before the value. A start time of 9:00 appears
            // as the start-time label directly followed by 9:00, and a null value shows the label
            // followed by null.
            item_volunteerproject_timer.setText("开始时间：" + data.getProject_starttime());
            item_volunteerproject_server_timer.setText("项目时间：" + data.getProject_stime());
        }
    }
}

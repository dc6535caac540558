/*
 * Fills item_resume rows from ResumesListBean entries. ResumeHolder looks up the time and post
 * views once. setData joins the formatted start and end dates into one period text, with the post
 * name beneath it.
 */
package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.DateilsEntity;

/**
 * An official's career (履历): one row per post, with its period above the post name.
 */
public class ResumeAdapter extends RecyclerArrayAdapter<DateilsEntity.ResumesListBean> {

    public ResumeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // One holder type serves every row; viewType is not read.
        return new ResumeHolder(parent);
    }

    public static class ResumeHolder extends BaseViewHolder<DateilsEntity.ResumesListBean> {

        private final TextView tv_time;
        private final TextView tv_post;

        public ResumeHolder(ViewGroup parent) {
            super(parent, R.layout.item_resume);
            tv_time = $(R.id.tv_time);
            tv_post = $(R.id.tv_post);
        }

        @Override
        public void setData(DateilsEntity.ResumesListBean data) {
            super.setData(data);
            // A post without an end date is the current one: "2018.01-至今".
            String start = TextUtils.isEmpty(data.getStart_at_formated()) ? "" : data.getStart_at_formated();
            String end = TextUtils.isEmpty(data.getEnd_in_formated()) ? "至今" : data.getEnd_in_formated();
            // An empty or null start gives a period that begins with the dash, for example
            // "-2019.06", and both empty gives "-至今".
            tv_time.setText(start + "-" + end);
            // A null post shows as the text "null" because of the string concatenation.
            tv_post.setText("" + data.getPost());
        }
    }
}

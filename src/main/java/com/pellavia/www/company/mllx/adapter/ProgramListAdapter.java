/*
 * Shows interview programs as button cells built from item_button. OnCreateViewHolder makes one
 * ProgramHolder per cell, and setData writes the program's name into its single TextView.
 */
package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.ProgramEntity;

/**
 * Grid of interview programs (采访节目), each cell showing the program's name.
 */
public class ProgramListAdapter extends RecyclerArrayAdapter<ProgramEntity> {

    public ProgramListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same holder, so viewType is not read.
        return new ProgramHolder(parent);
    }

    public static class ProgramHolder extends BaseViewHolder<ProgramEntity> {

        private final TextView tv_button;

        public ProgramHolder(ViewGroup parent) {
            super(parent, R.layout.item_button);
            tv_button = $(R.id.tv_button);
        }

        @Override
        public void setData(ProgramEntity data) {
            super.setData(data);
            // Concatenating with an empty string shows a null name as the text "null" instead of
            // passing null to setText.
            tv_button.setText("" + data.getName());
        }
    }
}

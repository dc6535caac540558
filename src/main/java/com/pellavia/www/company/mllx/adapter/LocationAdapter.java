/*
 * Binds city columns into button cells. OnCreateViewHolder makes one LocationHolder per cell from
 * item_button. RecyclerArrayAdapter then calls setData with each Column2Entity, which writes the
 * label and chooses the filled or outlined look from its isSelected flag.
 */
package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.db.model.Column2Entity;

/**
 * Grid of city columns to pick from; the city now chosen (isSelected) is drawn filled, the others
 * outlined.
 */
public class LocationAdapter extends RecyclerArrayAdapter<Column2Entity> {

    public LocationAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationHolder(parent);
    }

    public static class LocationHolder extends BaseViewHolder<Column2Entity> {

        private final TextView tv_button;

        public LocationHolder(ViewGroup parent) {
            super(parent, R.layout.item_button);
            tv_button = $(R.id.tv_button);
        }

        @Override
        public void setData(Column2Entity data) {
            super.setData(data);
            // Concatenating with an empty string shows a null channelName as the text "null"
            // instead of handing null to setText.
            tv_button.setText("" + data.channelName);
            // Both branches set the text colour and the background, so a recycled holder never
            // keeps the look of the column it showed before.
            if (data.isSelected) {
                tv_button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_button.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_primary));
            } else {
                tv_button.setTextColor(ContextCompat.getColor(getContext(), R.color.sear_graydark));
                tv_button.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.botton_border));
            }
        }
    }
}

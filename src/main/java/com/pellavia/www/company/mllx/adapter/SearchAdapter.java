/*
 * Binds plain strings into bordered chip rows from item_button. Every row reads the adapter's
 * single type field at bind time, so all visible chips share one colour, and a later setType
 * changes only the rows bound after it.
 */
package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;

/**
 * Search words as chips: type 1 for hot searches (drawn in the primary colour), type 2 for the
 * user's own history (grey).
 */
public class SearchAdapter extends RecyclerArrayAdapter<String> {

    /**
     * Value 1 picks the primary colour; any other value, including the default 0 before setType is
     * called, picks grey.
     */
    private int type;

    public SearchAdapter(Context context) {
        super(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchHolder(parent);
    }

    public class SearchHolder extends BaseViewHolder<String> {

        private final TextView tv_button;

        public SearchHolder(ViewGroup parent) {
            super(parent, R.layout.item_button);
            tv_button = $(R.id.tv_button);
        }

        @Override
        public void setData(String data) {
            super.setData(data);
            // A null word shows as the text "null" because of the string concatenation.
            tv_button.setText("" + data);
            tv_button.setTextColor(ContextCompat.getColor(getContext(), type == 1 ? R.color.colorPrimary : R.color.sear_graydark));
            tv_button.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.botton_border));
        }
    }
}

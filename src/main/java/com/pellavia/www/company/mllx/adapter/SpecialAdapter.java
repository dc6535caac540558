package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.adapter.news2.News2SpecialViewHolder;
import com.pellavia.www.company.mllx.api.entity.News2Entity;

/**
 * List of specials (专题), each drawn as the special banner of the news lists
 * (News2SpecialViewHolder: cover and tag rows; a tap opens the special).
 */
public class SpecialAdapter extends RecyclerArrayAdapter<News2Entity> {

    public SpecialAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new News2SpecialViewHolder(parent);
    }
}

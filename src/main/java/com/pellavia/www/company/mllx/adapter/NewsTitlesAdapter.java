package com.pellavia.www.company.mllx.adapter;

import android.content.Context;

import com.pellavia.www.company.mllx.db.model.Column2Entity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Column tabs of the news and video screens: one title per column (its channelName), drawn the
 * same way as the message tabs (MessageTitlesAdapter), which this hands the titles to.
 */
public class NewsTitlesAdapter extends CommonNavigatorAdapter {

    private List<Column2Entity> entities = new ArrayList<>();
    private final MessageTitlesAdapter titles = new MessageTitlesAdapter();

    /**
     * Keeps the caller's list, not a copy; tab i shows entities.get(i).
     */
    public void setData(List<Column2Entity> entities) {
        this.entities = entities;
        List<String> names = new ArrayList<>();
        for (Column2Entity entity : entities) {
            names.add("" + entity.channelName);
        }
        titles.setData(names);
        notifyDataSetChanged();
    }

    /**
     * Returns the same list the adapter holds, not a copy.
     */
    public List<Column2Entity> getAll() {
        return entities;
    }

    public void setOnItemClickListener(MainMenuAdapter.OnItemClickListener onItemClickListener) {
        titles.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        return titles.getTitleView(context, index);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return titles.getIndicator(context);
    }
}

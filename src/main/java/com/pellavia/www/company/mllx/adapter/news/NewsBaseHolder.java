package com.pellavia.www.company.mllx.adapter.news;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.pellavia.www.company.mllx.api.entity.NewsEntity;

/**
 * Base for the rows of NewsListAdapter. Views are bound in the constructor, so subclasses can
 * use their bound fields right after super().
 */
public class NewsBaseHolder extends BaseViewHolder<NewsEntity> {

    public NewsBaseHolder(ViewGroup parent, int res) {
        super(parent, res);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Draws a tag label in color ("#RRGGBB" or "#AARRGGBB"): text of that colour inside a thin
     * rounded frame of the same colour. A colour Color.parseColor rejects leaves the label as it
     * is.
     */
    protected void setTagDrawable(TextView tagView, String color) {
        int value;
        try {
            value = Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return;
        }
        float density = getContext().getResources().getDisplayMetrics().density;
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(2 * density);
        frame.setStroke(Math.max(1, (int) density / 2), value);
        tagView.setTextColor(value);
        tagView.setBackground(frame);
    }
}

package com.pellavia.www.company.mllx.adapter;

import android.content.Context;

/**
 * Attachments of a news tip (报料): the picked file paths, shown as thumbnails, with the media type
 * they were picked as (MediaPicker.TYPE_IMAGE is 1; anything else counts as video).
 */
public class FactAdapter extends ImageAdapter {

    private int type;

    public FactAdapter(Context context) {
        super(context);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

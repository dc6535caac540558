package com.pellavia.www.company.mllx.weight.citypicker;

import android.content.Context;

import java.util.List;

/**
 * The area list of the city picker.
 */
public class AreaAdapter extends PlaceAdapter {

    public AreaAdapter(Context context, List<CityBean> areas) {
        super(context, areas);
    }
}

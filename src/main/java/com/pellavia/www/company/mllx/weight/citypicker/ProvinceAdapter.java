package com.pellavia.www.company.mllx.weight.citypicker;

import android.content.Context;

import java.util.List;

/**
 * The province list of the city picker.
 */
public class ProvinceAdapter extends PlaceAdapter {

    public ProvinceAdapter(Context context, List<CityBean> provinces) {
        super(context, provinces);
    }
}

package com.pellavia.www.company.mllx.weight.citypicker;

import android.content.Context;

import java.util.List;

/**
 * The city list of the city picker.
 */
public class CityAdapter extends PlaceAdapter {

    public CityAdapter(Context context, List<CityBean> cities) {
        super(context, cities);
    }
}

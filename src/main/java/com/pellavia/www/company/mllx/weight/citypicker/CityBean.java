package com.pellavia.www.company.mllx.weight.citypicker;

import java.util.List;

/**
 * A province, city or area of the city picker, read from Constant.CITY_DATA: its name, its
 * administrative code and, for provinces and cities, the places under it (null or empty for an
 * area).
 */
public class CityBean {
    private String name;
    private String adcode;
    private List<CityBean> area;

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }

    public List<CityBean> getArea() {
        return area;
    }
}

/*
 * Holds the file name of the JSON city data shared within the picker package.
 */
package com.pellavia.www.company.mllx.weight.citypicker;

public class Constant {
    /**
     * 城市 json 文件名称
     */
    public static final String CITY_DATA = "china_city_data.json";
}

/*
 * Tab indices that CityPickerPopup uses both as tabIndex values and as Handler message codes, with
 * -1 meaning no tab.
 */
package com.pellavia.www.company.mllx.weight.citypicker;

public class JDConst {

    public static final int INDEX_INVALID = -1;
    public static final int INDEX_TAB_PROVINCE = 0;
    public static final int INDEX_TAB_CITY = 1;
    public static final int INDEX_TAB_AREA = 2;

}

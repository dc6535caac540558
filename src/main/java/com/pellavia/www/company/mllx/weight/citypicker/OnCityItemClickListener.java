/*
 * Callback for the picker whose methods have empty bodies, so callers override only what they
 * need; onSelected may receive null for area when a city has no children, and onCancel follows the
 * close button.
 */
package com.pellavia.www.company.mllx.weight.citypicker;

public abstract class OnCityItemClickListener {

    /***
     * 选择 city
     */
    public void onSelected(CityBean province, CityBean city, CityBean area) {
    }

    /***
     * 取消
     */
    public void onCancel() {
    }
}

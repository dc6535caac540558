package com.pellavia.www.company.mllx.location;

import android.content.SharedPreferences;

import com.cyrolor.CyroLor;

/**
 * The app's store of the last known location. Each value is kept under its LocationType in the
 * "location" preferences, so it outlives a restart; a value never stored reads as "".
 */
public class BaiduLocationInfos {

    private static volatile BaiduLocationInfos infos;
    private SharedPreferences sp;

    public static BaiduLocationInfos getInstance() {
        if (infos == null) {
            synchronized (BaiduLocationInfos.class) {
                if (infos == null) {
                    infos = new BaiduLocationInfos();
                }
            }
        }
        return infos;
    }

    private BaiduLocationInfos() {
        sp = CyroLor.getSharedPreference("location");
    }

    public String getLocationInfo(LocationType type) {
        return sp.getString(type.name(), "");
    }

    /**
     * Stores one value of a new fix; a null value removes the stored one.
     */
    public void setLocationInfo(LocationType type, String value) {
        if (value == null) {
            sp.edit().remove(type.name()).apply();
        } else {
            sp.edit().putString(type.name(), value).apply();
        }
    }

    /**
     * Latitude and Longitude are decimal degrees as text. CityCode is the city's code, City and
     * District its names, AddrStr the full address.
     */
    public enum LocationType {
        Latitude, Longitude, CityCode, City, District, AddrStr
    }
}

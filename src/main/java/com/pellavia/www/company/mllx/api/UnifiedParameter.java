/*
 * Collects the common request parameters (device UUID, time in seconds, location values from
 * BaiduLocationInfos, app version, screen size, platform and site id) and hands them to a
 * BasicParamsInterceptor builder. The static filters list and isFilterAll flag let a caller drop
 * some or all of them. addMyParam applies them and then resets both, so they affect only one call
 * and must be set just before it.
 */
package com.pellavia.www.company.mllx.api;

import com.cyrolor.CyroLor;
import com.cyrolor.retrofit2.BasicParamsInterceptor;
import com.pellavia.www.company.mllx.location.BaiduLocationInfos;
import com.pellavia.www.company.mllx.utils.DebugUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 统一的参数管理
 *
 */

public class UnifiedParameter {

    public static final String SIGN = "sign";
    // 移动设备唯一标识--UUID
    public static final String UUID = "uuid";
    public static final String TIME = "time";
    //三级区划代码
    public static final String CITY = "city";
    //经度
    public static final String LNG = "lng";
    //纬度
    public static final String LAT = "lat";
    //区域名称
    public static final String LOCATION = "location";
    //版本号
    public static final String VERSION = "version";
    //屏幕高
    public static final String SCREENHEIGHT = "screenHeight";
    //屏幕宽
    public static final String SCREENWIDTH = "screenWidth";

    public static final String PLATFORM = "platform";
    //2=android
    public static final String PLATFORM_FOR_ANDROID = "2";

    public static final String SITEID = "siteid";

    public static final String MODEID = "modelid";

    /**
     * Computed once when the class is initialized; the spaces around the text are part of the
     * value.
     */
    public static String USER_AGENT = String.format(" jxnewsapp(%s %s) ",
            CyroLor.getPackageName(), CyroLor.getAppVersionName()
    );

    /**
     * Public and static, so it is shared by every caller until the next addMyParam empties it.
     */
    public static List<String> filters = new ArrayList<>();

    public static boolean isFilterAll = false;

    /**
     * 为请求添加统一的参数
     *
     * @param builder
     * @return builder
     */
    public static BasicParamsInterceptor.Builder addMyParam(BasicParamsInterceptor.Builder builder) {
        // 请求参数的容器
        Map<String, String> params = new HashMap<>();
        BaiduLocationInfos locationInfos = BaiduLocationInfos.getInstance();
        // Whole seconds, truncated: 12345678 ms becomes 12345.
        long timestamp = System.currentTimeMillis() / 1000;
        params.put(UUID, CyroLor.getUUID());
        params.put(TIME, timestamp + "");
        params.put(LAT, locationInfos.getLocationInfo(BaiduLocationInfos.LocationType.Latitude));
        params.put(LNG, locationInfos.getLocationInfo(BaiduLocationInfos.LocationType.Longitude));
        params.put(CITY, locationInfos.getLocationInfo(BaiduLocationInfos.LocationType.CityCode));
        params.put(LOCATION, locationInfos.getLocationInfo(BaiduLocationInfos.LocationType.City));
        params.put(VERSION, CyroLor.getAppVersionName());
        params.put(SCREENHEIGHT, CyroLor.getScreenHeight() + "");
        params.put(SCREENWIDTH, CyroLor.getScreenWidth() + "");
        params.put(PLATFORM, PLATFORM_FOR_ANDROID);
        params.put(SITEID, DebugUtils.getInstance().getSiteId());
        // Names that are not in the map are skipped; entries must match the key constants above,
        // e.g. LAT to drop the latitude.
        for (int i = 0; i < filters.size(); i++) {
            if (params.containsKey(filters.get(i)))
                params.remove(filters.get(i));
        }
        // Takes precedence over the filter list and leaves an empty map.
        if (isFilterAll) {
            params.clear();
        }
        filters.clear();
        isFilterAll = false;
        // 添加请求参数
        return builder.addParamsMap(params).addQueryParamsMap(params);
    }

}

/*
 * Caches news lists and details for offline reading as Gson JSON strings in one shared-preferences
 * store, held by a lazily created singleton. Each entry is keyed by a prefix plus an id, and
 * readers parse the same key back or return null when nothing was saved.
 */
package com.pellavia.www.company.mllx.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.NewsDetailEntity;
import com.pellavia.www.company.mllx.api.entity.NewsListData;

/**
 * 离线新闻管理器
 */
public class OfflineNewsHelper {
    private SharedPreferences sp;
    private static volatile OfflineNewsHelper helper;

    /**
     * The prefixes keep the two kinds apart: list id 5 is stored under OfflineChannel_5, and
     * detail id 5 under OfflineNewsDetail_5.
     */
    private static final String SAVE_NEWS_LIST_NAME = "OfflineChannel_";
    private static final String SAVE_NEWS_DETAIL_NAME = "OfflineNewsDetail_";


    public static OfflineNewsHelper getInstance() {
        if (helper == null) {
            synchronized (OfflineNewsHelper.class) {
                if (helper == null) {
                    helper = new OfflineNewsHelper();
                }
            }
        }
        return helper;
    }

    private OfflineNewsHelper() {
        sp = CyroLor.getSharedPreference("OfflineNewsHelper");
    }

    /**
     * 储存新闻列表
     */
    public void setNewsList(String id, NewsListData newsEntity) {
        sp.edit().putString(SAVE_NEWS_LIST_NAME + id, ApiHelper.getGson().toJson(newsEntity)).apply();
    }

    /**
     * 储存新闻详情
     */
    public void setNewsDetail(NewsDetailEntity newsEntity) {
        // The key comes from newsEntity.info.id, so saving a detail with the same id again
        // overwrites the earlier one.
        sp.edit().putString(SAVE_NEWS_DETAIL_NAME + newsEntity.info.id, ApiHelper.getGson().toJson(newsEntity)).apply();
    }

    public NewsListData readNewsList(String id) {
        String json = sp.getString(SAVE_NEWS_LIST_NAME + id, "");
        // A missing key gives the empty default, which returns null instead of being parsed.
        return TextUtils.isEmpty(json) ? null : ApiHelper.getGson().fromJson(json, NewsListData.class);
    }

    public NewsDetailEntity readNewsDetail(String id) {
        String json = sp.getString(SAVE_NEWS_DETAIL_NAME + id, "");
        return TextUtils.isEmpty(json) ? null : ApiHelper.getGson().fromJson(json, NewsDetailEntity.class);
    }
}

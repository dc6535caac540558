/*
 * Keeps search keywords, most recent first, as one Gson JSON array in its own shared-preferences
 * store. add reads the list through getAll, drops any earlier copy of the keyword, puts it at the
 * front and rewrites the whole array. getAll returns a new empty list when nothing is stored.
 */
package com.pellavia.www.company.mllx.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.api.ApiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史管理器
 */
public class SearchHistoryHelper {
    private SharedPreferences sp;
    private static volatile SearchHistoryHelper helper;
    private static final String SAVE_SEARCH_HISTORY_NAME = "SearchHistory";

    public static SearchHistoryHelper getInstance() {
        if (helper == null) {
            synchronized (SearchHistoryHelper.class) {
                if (helper == null) {
                    helper = new SearchHistoryHelper();
                }
            }
        }
        return helper;
    }

    private SearchHistoryHelper() {
        sp = CyroLor.getSharedPreference("SearchHistoryHelper");
    }

    public void add(String key) {
        List<String> searchHistory = getAll();
        List<String> lastList = new ArrayList<>();
        for (int i = 0; i < searchHistory.size(); i++) {
            // TextUtils.equals also treats two nulls as equal, so adding a to [b, a, c] yields [a,
            // b, c].
            if (!TextUtils.equals(key, searchHistory.get(i))) {
                lastList.add(searchHistory.get(i));
            }
        }
        lastList.add(0, key);
        sp.edit().putString(SAVE_SEARCH_HISTORY_NAME, ApiHelper.getGson().toJson(lastList)).apply();
    }

    public List<String> getAll() {
        String json = sp.getString(SAVE_SEARCH_HISTORY_NAME, "");
        // The TypeToken keeps the List<String> element type for Gson.
        return !TextUtils.isEmpty(json) ? ApiHelper.getGson().<List<String>>fromJson(json, new TypeToken<List<String>>() {
        }.getType()) : new ArrayList<String>();
    }

    public void clear() {
        // Clears every key in this store, not only the history entry.
        sp.edit().clear().apply();
    }
}

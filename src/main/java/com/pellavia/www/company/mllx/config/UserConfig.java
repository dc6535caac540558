/*
 * Lazily created singleton that keeps one user-settings entity as JSON in shared preferences. The
 * entry uses the same key as the preferences name. setConfig serializes with the shared Gson
 * instance, and getUserConfig parses the entry back. getUserConfig returns null when nothing is
 * stored or parsing fails, and isLocalConfig reports whether a parseable entry exists.
 */
package com.pellavia.www.company.mllx.config;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.UserSettingEntity;

public class UserConfig {
    private static final String KEY_CONFIG = "UserConfig";
    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile UserConfig config;
    private SharedPreferences utils;

    public static UserConfig getInstance() {
        if (config == null) {
            synchronized (UserConfig.class) {
                if (config == null) {
                    config = new UserConfig();
                }
            }
        }
        return config;
    }

    private UserConfig() {
        utils = CyroLor.getSharedPreference(KEY_CONFIG);
    }

    public void setConfig(UserSettingEntity settingEntity) {
        // A null entity is ignored, so the previously saved JSON stays; apply writes to disk
        // asynchronously.
        if (settingEntity != null)
            utils.edit().putString(KEY_CONFIG, ApiHelper.getGson().toJson(settingEntity)).apply();
    }

    private String getConfig() {
        return utils.getString(KEY_CONFIG, "");
    }

    public UserSettingEntity getUserConfig() {
        String json = getConfig();
        if (!TextUtils.isEmpty(json)) {
            try {
                return ApiHelper.getGson().fromJson(json, UserSettingEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public boolean isLocalConfig() {
        return getUserConfig() != null;
    }
}

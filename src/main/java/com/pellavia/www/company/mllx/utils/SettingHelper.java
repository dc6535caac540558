/*
 * Holds app settings: push, font size and a first-launch flag live in a setting shared-preferences
 * store behind a lazily created singleton. No-image mode is not stored here and is only forwarded
 * to ImageLoader. Getters fall back to defaults when a key was never written.
 */
package com.pellavia.www.company.mllx.utils;

import android.content.SharedPreferences;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.image.ImageLoader;

/**
 * 设置管理
 */
public class SettingHelper {
    private static final String PUSH_KEY = "PUSH_KEY";
    private static final String FONT_SIZE_KEY = "FONT_SIZE_KEY";
    private static final String IS_FIRST_JOIN = "IS_FIRST_JOIN";
    private SharedPreferences utils;
    private static volatile SettingHelper helper;

    public static SettingHelper getInstance() {
        if (helper == null) {
            synchronized (SettingHelper.class) {
                if (helper == null) {
                    helper = new SettingHelper();
                }
            }
        }
        return helper;
    }

    private SettingHelper() {
        utils = CyroLor.getSharedPreference("setting");
    }

    public void setPush(boolean isPush) {
        utils.edit().putBoolean(PUSH_KEY, isPush).apply();
    }

    public boolean isPush() {
        // Push counts as enabled until setPush(false) is saved.
        return utils.getBoolean(PUSH_KEY, true);
    }

    public void setNotImageMode(boolean isOpen) {
        ImageLoader.setNotImageMode(isOpen);
    }

    public boolean isNotImageMode() {
        return ImageLoader.isNotImageMode();
    }

    public void setFontSize(int size) {
        utils.edit().putInt(FONT_SIZE_KEY, size).apply();
    }

    public int getFontSize() {
        // Returns 2 until a size is saved.
        return utils.getInt(FONT_SIZE_KEY, 2);
    }

    public void setIsFirstJoin(boolean isFirstJoin) {
        utils.edit().putBoolean(IS_FIRST_JOIN, isFirstJoin).apply();
    }

    public boolean getIsFirstJoin() {
        // Reads true until setIsFirstJoin(false) is saved, so a fresh install counts as a first
        // join.
        return utils.getBoolean(IS_FIRST_JOIN, true);
    }
}

/*
 * Keeps the night-mode flag in CyroLor's shared preferences and applies it through
 * AppCompatDelegate. setMode(boolean) and changeMode save the flag and then apply it, while
 * setMode() reapplies whatever is stored.
 */
package com.pellavia.www.company.mllx.utils;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import com.cyrolor.CyroLor;

/**
 * 夜间模式
 */

public class NightModeUtils {

    private static final String MODE_KEY = "mode_key";

    public static boolean isNightMode() {
        return sharedPreferences().getBoolean(MODE_KEY, false);
    }

    public static void setMode(boolean mode) {
        sharedPreferences().edit().putBoolean(MODE_KEY, mode).apply();
        setMode();
    }

    public static void changeMode() {
        setMode(!isNightMode());
    }

    public static void setMode() {
        // The stored flag maps to MODE_NIGHT_YES or MODE_NIGHT_NO; the unset default of false
        // gives NO.
        AppCompatDelegate.setDefaultNightMode(isNightMode() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    private static SharedPreferences sharedPreferences() {
        return CyroLor.getSharedPreference();
    }
}

/*
 * Stores and reads one module id string in the shared preferences that CyroLor supplies; the
 * getter returns "" until an id is set.
 */
package com.pellavia.www.company.mllx.utils;

import android.content.SharedPreferences;

import com.cyrolor.CyroLor;

/**
 * 模块工具类
 */

public class ModelUtil {

    private static final String MODEL_KEY = "app_model_key";

    public static String getModelId() {
        return sharedPreferences().getString(MODEL_KEY, "");
    }

    public static void setModelId(String id) {
        sharedPreferences().edit().putString(MODEL_KEY, id).apply();
    }

    private static SharedPreferences sharedPreferences() {
        return CyroLor.getSharedPreference();
    }
}

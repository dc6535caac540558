package com.pellavia.www.company.mllx.weight.citypicker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyrolor.CyroLor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pellavia.www.company.mllx.api.entity.UserSettingEntity;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Reads the provinces, with their cities and areas, from the app's asset Constant.CITY_DATA (a
 * JSON array of {name, adcode, area}) on a background thread, then calls back on the main
 * thread. The picker's places come only from that file; the user settings it is given name none.
 */
public class CityParseHelper {
    private List<CityBean> provinces;

    public interface Callback {
        void callback();
    }

    public CityParseHelper(UserSettingEntity.UserSettingData setting, Callback callback) {
        final Context context = CyroLor.getContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<CityBean> parsed = null;
            try (InputStream in = context.getAssets().open(Constant.CITY_DATA)) {
                parsed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<List<CityBean>>() {
                        }.getType());
            } catch (Exception e) {
                CyroLor.LogD("city data: " + e);
            }
            final List<CityBean> result = parsed;
            main.post(() -> {
                provinces = result;
                callback.callback();
            });
        }, "CityParseHelper").start();
    }

    /**
     * The provinces, or null before the callback or when the file could not be read.
     */
    public List<CityBean> getProvinceBeanArrayList() {
        return provinces;
    }
}

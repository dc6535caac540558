/*
 * Manages the signed-in user across two stores named user. The login and user entities are kept as
 * serializable objects in a GCacheUtils cache, while city, token, gold count and a gold flag sit
 * in shared preferences. Login state is not stored; it is derived by reading the login entity
 * back. login and logout post UserEvent LOGIN and LOGOUT on the default EventBus.
 */
package com.pellavia.www.company.mllx.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cyrolor.CyroLor;
import com.cyrolor.cache.GCacheUtils;
import com.pellavia.www.company.mllx.api.entity.LoginEntity;
import com.pellavia.www.company.mllx.api.entity.UserEntity;
import com.pellavia.www.company.mllx.event.UserEvent;
import com.melnefen.umeng.UmengConfig;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户管理类
 */
public class UserHelper {
    private static final String USER_KEY = "user";
    private static final String LOGIN_KEY = "login";

    private GCacheUtils utils;
    private SharedPreferences sp;
    private static volatile UserHelper helper;

    private static final String OLD_CITY = "OLD_CITY";
    private static final String TOKEN = "TOKEN";
    private static final String OLD_GOLD_COUNT = "OLD_GOLD_COUNT";
    private static final String GOLD_NEW_FLAG = "GOLD_NEW_FLAG";

    public static UserHelper getInstance() {
        if (helper == null) {
            synchronized (UserHelper.class) {
                if (helper == null) {
                    helper = new UserHelper();
                }
            }
        }
        return helper;
    }

    public void logout() {
        // Both stores are cleared before LOGOUT is posted, so its handlers run after the wipe.
        utils.clear();
        sp.edit().clear().apply();
        UmengConfig.logout();
        EventBus.getDefault().post(new UserEvent(UserEvent.UserState.LOGOUT));
    }

    public void setUserCrashReport() {
        if (getInstance().isLogin()) {
            // Only a logged-in user is tagged, and getId() + "" turns the id into its string form.
            CrashReport.setUserId(getLogin().getId() + "");
        }
    }

    private UserHelper() {
        utils = GCacheUtils.getInstance("user");
        sp = CyroLor.getSharedPreference("user");
    }

    public void setUser(UserEntity user) {
        // A null user is ignored and leaves any stored one in place; unlike login, no event is
        // posted here.
        if (user != null) {
            utils.put(USER_KEY, user);
        }
    }

    public void login(LoginEntity login) {
        if (login != null) {
            // LOGIN is posted only after the entity is cached, so listeners can read it with
            // getLogin.
            utils.put(LOGIN_KEY, login);
            EventBus.getDefault().post(new UserEvent(UserEvent.UserState.LOGIN));
        }
    }

    public void setCity(String city) {
        // A null or empty city is skipped and the previous value is kept, and setToken does the
        // same; both getters return an empty string when nothing was saved.
        if (!TextUtils.isEmpty(city)) {
            sp.edit().putString(OLD_CITY, city).apply();
        }
    }

    public String getCity() {
        return sp.getString(OLD_CITY, "");
    }

    public void setToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            sp.edit().putString(TOKEN, token).apply();
        }
    }

    public String getToken() {
        return sp.getString(TOKEN, "");
    }

    public void setGoldCount(int goldCount) {
        sp.edit().putInt(OLD_GOLD_COUNT, goldCount).apply();
    }

    public int getGoldCount() {
        return sp.getInt(OLD_GOLD_COUNT, 0);
    }

    public void setGoldNewFlag(boolean isNew) {
        sp.edit().putBoolean(GOLD_NEW_FLAG, isNew).apply();
    }

    public boolean getGoldNewFlag() {
        // Reads true until false is saved, and reads true again after logout clears the store.
        return sp.getBoolean(GOLD_NEW_FLAG, true);
    }

    public UserEntity getUser() {
        return (UserEntity) utils.getSerializable(USER_KEY);
    }

    public LoginEntity getLogin() {
        return (LoginEntity) utils.getSerializable(LOGIN_KEY);
    }

    public boolean isLogin() {
        return getLogin() != null;
    }

    public boolean isUser() {
        return getUser() != null;
    }
}

/*
 * Keeps the volunteer account and its check-in (punch) state in a GCacheUtils cache named
 * volunteer_user, through a lazily created singleton. setUser stores the account and posts
 * VolunteerUserEvent LOGIN, and updateUser stores it without an event. logout clears that cache,
 * punch fields included, then posts LOGOUT. isLogin checks whether an account can be read back.
 * Two static helpers stand apart from the cache: an MD5 hex digest, and a formatter for the hours,
 * minutes and seconds between two timestamps.
 */
package com.pellavia.www.company.mllx.utils;

import android.text.TextUtils;

import com.cyrolor.cache.GCacheUtils;
import com.pellavia.www.company.mllx.api.entity.VolunteerUserEntity;
import com.pellavia.www.company.mllx.event.VolunteerUserEvent;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 志愿者用户管理器
 */
public class VolunteerUserHelper {
    private static final String USER_KEY = "volunteer_user";
    private static final String PUNCH_KEY = "volunteer_punch";//签到标示
    private static final String PUNCH_MESSAGE_KEY = "volunteer_message_punch";//签到要求
    private static final String PUNCH_TITLE_KEY = "volunteer_title_punch";//活动名称
    private static final String PUNCH_START_TIME_KEY = "volunteer_start_time_punch";//活动开始时间

    private GCacheUtils utils;
    private static volatile VolunteerUserHelper helper;

    public static final int SCANNIN_GREQUEST_CODE = 1;
    public static final int SCANNIN_CODE = 2;

    public static VolunteerUserHelper getInstance() {
        if (helper == null) {
            synchronized (VolunteerUserHelper.class) {
                if (helper == null) {
                    helper = new VolunteerUserHelper();
                }
            }
        }
        return helper;
    }

    public void logout() {
        utils.clear();
        EventBus.getDefault().post(new VolunteerUserEvent(VolunteerUserEvent.VolunteerUserState.LOGOUT));
    }

    public void setPunchFlag(boolean flag) {
        // The flag is stored as the string 1 or 0. isPunchFlag compares against 1, so no value at
        // all, or any other value, reads as false.
        utils.put(PUNCH_KEY, flag ? "1" : "0");
    }

    public boolean isPunchFlag() {
        return TextUtils.equals(utils.getString(PUNCH_KEY, "0"), "1");
    }

    public String getPunchMessage() {
        return utils.getString(PUNCH_MESSAGE_KEY);
    }

    public void setPunchMessage(String message) {
        utils.put(PUNCH_MESSAGE_KEY, message);
    }

    public String getPunchTitle() {
        return utils.getString(PUNCH_TITLE_KEY);
    }

    public void setPunchTitle(String message) {
        utils.put(PUNCH_TITLE_KEY, message);
    }

    public String getPunchStartTime() {
        return utils.getString(PUNCH_START_TIME_KEY);
    }

    public void setPunchStartTime(String message) {
        utils.put(PUNCH_START_TIME_KEY, message);
    }

    private VolunteerUserHelper() {
        utils = GCacheUtils.getInstance("volunteer_user");
    }

    public void setUser(VolunteerUserEntity userEntity) {
        if (userEntity != null) {
            utils.put(USER_KEY, userEntity);
            // LOGIN is posted after storing on every call, while a null entity is ignored and
            // posts nothing.
            EventBus.getDefault().post(new VolunteerUserEvent(VolunteerUserEvent.VolunteerUserState.LOGIN));
        }
    }

    public void updateUser(VolunteerUserEntity userEntity) {
        if (userEntity != null) {
            utils.put(USER_KEY, userEntity);
        }
    }

    public VolunteerUserEntity getUser() {
        return (VolunteerUserEntity) utils.getSerializable(USER_KEY);
    }

    public boolean isLogin() {
        return getUser() != null;
    }

    /**
     * 生成32位MD5摘要
     */
    public static String getMessageDigest(String str) {
        String s = str;
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            return bytesToHexString(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the literal error is returned in place of the hex string.
            return "error";
        }
    }

    private static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i = 0; i < src.length; i++) {
            // Masking turns the signed byte into 0..255: byte -1 becomes 255 and prints ff rather
            // than ffffffff.
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Single-digit values get a leading zero, so 10 is written as 0a, and the 16-byte
            // digest yields 32 characters.
            if (hv.length() == 1) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * 获取两个时间之差
     */
    public static String getDistanceTime(String str1, String str2) {
        // Both strings must match this pattern in the default time zone. If either fails to parse,
        // the trace is printed and every part stays 0, giving 0小时0分0秒.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date one;
        Date two;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        try {
            one = df.parse(str1);
            two = df.parse(str2);
            long time1 = one.getTime();
            long time2 = two.getTime();
            long diff = time2 - time1;
            // day stays 0, so hours are not wrapped at 24. With str2 later by 2 days, 3 h, 5 min
            // and 7 s, the result is 51 hours, 5 minutes and 7 seconds. If str2 is earlier, the
            // parts come out zero or negative.
            hour = (diff / (60 * 60 * 1000) - day * 24);
            min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            sec = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return hour + "小时" + min + "分" + sec + "秒";
    }
}

/*
 * Static helpers for column type codes, the app's signing fingerprint, running-process checks and
 * column filtering. getSignMd5Str reads the first signing certificate and passes its bytes to
 * encryptionMD5, which renders the digest as lowercase hex. checkColumns keeps only the entities
 * that checkColumn accepts. isMain and service are mutable static fields shared by any code that
 * reads or writes them.
 */
package com.pellavia.www.company.mllx.config;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Log;

import com.pellavia.www.company.mllx.db.model.Column2Entity;
import com.pellavia.www.company.mllx.service.OfflineDownloadService;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class SystemConfig {
    public static final int COLUMN_TYPE_NORMAL = 1;
    public static final int COLUMN_TYPE_PTICS = 2;
    public static final int COLUMN_TYPE_VIDEO = 3;
    public static final int COLUMN_TYPE_IMAGE = 4;
    public static final int COLUMN_TYPE_LOCATION = 5;
    public static final int COLUMN_TYPE_ISSUES = 6;
    public static final int COLUMN_TYPE_DDH = 8;
    public static final int COLUMN_TYP_MAIN_VIDEO = -1;

    /**
     * Returns the hex MD5 of the first signing certificate, or an empty string when the app's own
     * package is not found.
     */
    public static String getSignMd5Str(Context context) {
        try {
            // 64 = PackageManager.GET_SIGNATURES
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
            // Only the first signature is hashed, so an app with several signers is fingerprinted
            // by its first one alone.
            Signature signature = packageInfo.signatures[0];
            return encryptionMD5(signature.toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Each of MD5's 16 digest bytes becomes two hex characters, giving 32 characters; if MD5 is
     * unavailable, the buffer stays empty and "" is returned.
     */
    public static String encryptionMD5(byte[] sign) {
        MessageDigest md5 = null;
        StringBuffer stringBuffer = new StringBuffer();
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(sign);
            byte[] bytes = md5.digest();
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF yields 0..255 without sign extension: byte -1 becomes 255,
                // giving "ff", while byte 10 gives the one-character "a", which is padded to "0a".
                if (Integer.toHexString(0xFF & bytes[i]).length() == 1) {
                    stringBuffer.append("0").append(Integer.toHexString(0xFF & bytes[i]));
                } else {
                    stringBuffer.append(Integer.toHexString(0xFF & bytes[i]));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

    /**
     * Compares each running process name with processName for an exact, case-sensitive match, and
     * logs the outcome under the NotificationLaunch tag.
     */
    public static boolean isAppAlive(Context context, String processName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        for (int i = 0; i < processInfos.size(); i++) {
            if (processInfos.get(i).processName.equals(processName)) {
                Log.i("NotificationLaunch", String.format("the %s is running, isAppAlive return true", processName));
                return true;
            }
        }
        Log.i("NotificationLaunch", String.format("the %s is not running, isAppAlive return false", processName));
        return false;
    }

    public static void onBackMain(Context mContext) {
    }

    /**
     * Plain mutable static fields: their value at any moment depends on which code last assigned
     * them.
     */
    public static boolean isMain;

    public static OfflineDownloadService service;

    /**
     * Builds a new list with the accepted entries in their original order; the input list is not
     * changed, and an empty input gives an empty result.
     */
    public static ArrayList<Column2Entity> checkColumns(List<Column2Entity> column2Entities) {
        ArrayList<Column2Entity> entities = new ArrayList<>();
        for (int i = 0; i < column2Entities.size(); i++) {
            Column2Entity column2Entity = column2Entities.get(i);
            if (checkColumn(column2Entity))
                entities.add(column2Entity);
        }
        return entities;
    }

    /**
     * Rejects a column whose channelId or channelName is null or empty, or whose type is negative;
     * for example, type -1 (COLUMN_TYP_MAIN_VIDEO) fails here.
     */
    public static boolean checkColumn(Column2Entity column2Entity) {
        if (isEmpty(column2Entity.channelId) || isEmpty(column2Entity.channelName)
                || column2Entity.type < 0) {
            return false;
        } else return true;
    }

    private static boolean isEmpty(CharSequence CharSequence) {
        return TextUtils.isEmpty(CharSequence);
    }
}

/*
 * Static helpers around the JPush SDK. init sets debug mode, starts the SDK and, when debugging,
 * logs the JPush and Xiaomi registration ids; the other helpers register tags and an alias, stop
 * or resume delivery, and forward activity pause and resume. getJPushExtras turns the Intent that
 * opened the app into a JPushEntity. It first tries a JSON payload from the intent's data URI or
 * the JMessageExtra extra, reporting the opened notification to JPush. It then falls back to the
 * JPush extras string in the bundle.
 */
package com.melnefen.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Random;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * JPush工具类
 */
public class JPushUtils {
    /**
     * Extra consulted for the JSON payload only when the intent's data URI is absent or empty.
     */
    private static final String OPPO_EXTRA = "JMessageExtra";
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_EXTRAS = "n_extras";
    private static final String TAG = "APP-JPush";

    /**
     * 初始化
     * @param context
     * @param debug
     */
    public static void init(Context context , boolean debug) {
        JPushInterface.setDebugMode(debug);
        JPushInterface.init(context);
        log(context , debug);
    }

    /**
     * 打印日志
     * @param context
     * @param isPrint
     */
    public static void log(Context context , boolean isPrint) {
        if(isPrint) {
            Log.d(TAG , "regid = " + JPushInterface.getRegistrationID(context));
            Log.d(TAG , "" + MiPushClient.getRegId(context.getApplicationContext()));
        }
    }

    /**
     * 设置别名集合
     * @param context
     * @param alias
     * @param tags
     */
    public static void setAliasAndTags(Context context , String alias , Set<String> tags) {
        // The caller's set is replaced by the SDK-filtered set before it is sent.
        tags = JPushInterface.filterValidTags(tags);
        // The same random sequence number is passed to both the tag call and the alias call.
        int sequence = new Random().nextInt();
        //设置标签集合
        JPushInterface.setTags(context , sequence , tags);
        //设置别名
        JPushInterface.setAlias(context , sequence , alias);
    }

    /**
     * 设置极光推送的状态
     * @param context
     * @param isEnable
     */
    public static void enableJPush(Context context, boolean isEnable) {
        if (isEnable) {
            JPushInterface.resumePush(context);
        } else {
            JPushInterface.stopPush(context);
        }
    }

    /**
     * 极光推送停止
     * @param context
     */
    public static void onPause(Context context) {
        JPushInterface.onPause(context);
    }

    /**
     * 极光推送开启
     * @param context
     */
    public static void onResume(Context context) {
        JPushInterface.onResume(context);
    }

    /**
     * Returns null when the intent is null, when neither source yields text, or when the bundle
     * JSON fails to parse. In both paths newsType is required, while newsId falls back to 0 and
     * newsUrl to "" when they are missing.
     */
    public static JPushEntity getJPushExtras(Context context, Intent intent) {
        if (intent == null) {
            return null;
        }
        String rawData = null;
        // The data URI string wins; the extra is read only when the URI gives nothing.
        if (intent.getData() != null) {
            rawData = intent.getData().toString();
        }
        if (TextUtils.isEmpty(rawData) && intent.getExtras() != null) {
            rawData = intent.getExtras().getString(OPPO_EXTRA);
        }
        // 是否为oppo点击通知栏查询点击量
        if (!TextUtils.isEmpty(rawData)) {
            try {
                JSONObject jsObj = new JSONObject(rawData);
                String messageId = jsObj.optString(KEY_MSGID);
                // rom_type is narrowed to a byte because reportNotificationOpened takes the push
                // channel as a byte; it is 0 when the key is absent.
                byte pushSDK = (byte) jsObj.optInt(KEY_WHICH_PUSH_SDK);
                // A missing n_extras object or newsType throws into the outer catch, which does
                // not return, so control falls through to the bundle path below.
                JSONObject extras = jsObj.getJSONObject(KEY_EXTRAS);
                int newsType = extras.getInt("newsType");
                int newsId = 0;
                try {
                    newsId = extras.getInt("newsId");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String newsUrl = "";
                try {
                    newsUrl = extras.getString("newsUrl");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reported only after newsType was parsed, so a payload without it is never
                // reported.
                JPushInterface.reportNotificationOpened(context, messageId, pushSDK);
                return new JPushEntity(newsType , newsId , newsUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //JPush的消息
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String data = bundle.getString("cn.jpush.android.EXTRA");
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject object = new JSONObject(data);
                    int newsType = object.getInt("newsType");
                    int newsId = 0;
                    try {
                        newsId = object.getInt("newsId");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String newsUrl = "";
                    try {
                        newsUrl = object.getString("newsUrl");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return new JPushEntity(newsType , newsId , newsUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }

}

/*
 * Lazily created singleton over a GCacheUtils store opened under the "debug" name, holding
 * overridable settings: server host, site id, news and video model ids, programme host and a
 * DebugEntity flag. Each string setter ignores null or empty input, and setDebug ignores null, so
 * a stored value can be replaced through these setters but not cleared. Each getter falls back to
 * a fixed built-in default while nothing is stored. programUrl uses the stored programme host to
 * redirect urls.
 */
package com.pellavia.www.company.mllx.utils;

import android.text.TextUtils;

import com.cyrolor.cache.GCacheUtils;
import com.pellavia.www.company.mllx.api.entity.DebugEntity;

/**
 * 调试 工具
 */

public class DebugUtils {

    private static final String HOST = "host";
    private static final String DEBUG_KEY = "debug";
    private static final String SITEID = "siteid";
    private static final String NEWS_MODEL_ID = "NEWS_MODEL_ID";
    private static final String VIDEO_MODEL_ID = "VIDEO_MODEL_ID";
    private static final String PROGRAM_HOST = "programHost";
    // The fixed address ApiService names for the programme list.
    private static final String PROGRAM_DEFAULT = "http://203.0.113.10:8081/";

    /**
     * volatile makes a thread that skips the lock see a fully constructed instance, which the
     * double-checked locking in getInstance relies on.
     */
    private static volatile DebugUtils helper;
    private GCacheUtils utils;

    public static DebugUtils getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating an instance.
        if (null == helper) {
            synchronized (DebugUtils.class) {
                if (null == helper) {
                    helper = new DebugUtils();
                }
            }
        }
        return helper;
    }

    private DebugUtils() {
        utils = GCacheUtils.getInstance(DEBUG_KEY);
    }

    public void setDebug(DebugEntity debug) {
        if (null != debug)
            utils.put(DEBUG_KEY, debug);
    }

    public void setHost(String newHost) {
        if (!TextUtils.isEmpty(newHost)) {
            utils.put(HOST, newHost);
        }
    }

    public String getHost() {
        return utils.getString(HOST, "http://cms.example/smapp/");
    }

    public void setSiteId(String siteId) {
        if (!TextUtils.isEmpty(siteId)) {
            utils.put(SITEID, siteId);
        }
    }

    public String getSiteId() {
        return utils.getString(SITEID, "523");
    }

    public String getNewsModelId() {
        return utils.getString(NEWS_MODEL_ID, "116");
    }

    public void setNewsModelId(String newsModelId) {
        if (!TextUtils.isEmpty(newsModelId)) {
            utils.put(NEWS_MODEL_ID, newsModelId);
        }
    }

    public String getVideoModelId() {
        return utils.getString(VIDEO_MODEL_ID, "117");
    }

    public void setVideoModelId(String videoModelId) {
        if (!TextUtils.isEmpty(videoModelId)) {
            utils.put(VIDEO_MODEL_ID, videoModelId);
        }
    }

    public void setProgramHost(String programHost) {
        if (!TextUtils.isEmpty(programHost)) {
            utils.put(PROGRAM_HOST, programHost);
        }
    }

    /**
     * A url on the programme list's fixed address moves to the programHost setting (by default
     * that same address); any other url is returned as is.
     */
    public String programUrl(String url) {
        return url.startsWith(PROGRAM_DEFAULT)
                ? utils.getString(PROGRAM_HOST, PROGRAM_DEFAULT) + url.substring(PROGRAM_DEFAULT.length()) : url;
    }

    public boolean isDebug() {
        DebugEntity entity = (DebugEntity)
                utils.getSerializable(DEBUG_KEY);
        // Nothing stored, or a stored value that was never set, reads as not debugging.
        if (null == entity) return false;
        return entity.isDebug();
    }
}

/*
 * Web helpers: one reads a whole stream into a String, and one appends query parameters to a URL.
 * Those parameters are the signed-in user id, night-mode flag, site id, app version and platform,
 * and any key already in the URL is skipped. A null-to-empty string guard completes the set.
 * AppendUidAndNight builds its query from getAppend calls and then trims the trailing separator.
 */
package com.pellavia.www.company.mllx.comm;

import android.text.TextUtils;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.api.entity.UserEntity;
import com.pellavia.www.company.mllx.utils.DebugUtils;
import com.pellavia.www.company.mllx.utils.NightModeUtils;
import com.pellavia.www.company.mllx.utils.UserHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HtmlUtils {

    /**
     * The stream is read to its end in 4096-byte chunks and is not closed here, so the caller
     * still owns it. toString() decodes the bytes with the platform default charset.
     */
    public static String inputStream2String(InputStream in) throws IOException {
        // collect all bytes first so multi-byte characters are not split between reads
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) != -1; ) {
            out.write(b, 0, n);
        }
        return out.toString();
    }

    public static String AppendUidAndNight(String url){
        UserEntity entity = UserHelper.getInstance().getUser();
        // With no logged-in user, uid stays empty and the URL gets "uid=" with no value.
        String uid = "";
        if (entity != null) {
            uid = "" + entity.getUserId();
        }
        boolean isNight = NightModeUtils.isNightMode();
        StringBuffer stringBuffer = new StringBuffer();

        // A URL that already has a query gets its extra parameters joined with "&" instead of
        // starting a new "?".
        if (url.contains("?")){
            stringBuffer.append("&");
        }else{
            stringBuffer.append("?");
        }
        stringBuffer.append(getAppend(url, "uid", uid, true));
        stringBuffer.append(getAppend(url, "isnight", isNight ? "1" : "0", true));
        stringBuffer.append(getAppend(url, "siteid", DebugUtils.getInstance().getSiteId(), true));
        stringBuffer.append(getAppend(url, "version", CyroLor.getAppVersionName(), true));
        stringBuffer.append(getAppend(url, "platform", "2", true));
        url = url + stringBuffer.toString();
        // Each pair from getAppend ends with "&" because start is true, so the final one is cut
        // off here.
        if (url.endsWith("&")){
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /**
     * Skips the key when its text occurs anywhere in the URL, since the check is a plain substring
     * match. The value is appended as is, with no URL encoding. start decides whether a trailing
     * "&" follows.
     */
    public static String getAppend(String url, String key, String value, boolean start){
        if (url.contains(key)){
            return "";
        }
        StringBuilder stringBuilder = null;
        if (start) {
            stringBuilder = new StringBuilder().append(key).append("=").append(value).append("&");
        }else{
            stringBuilder = new StringBuilder().append(key).append("=").append(value);
        }
        return stringBuilder.toString();
    }

    /**
     * Returns "" for null or empty input and the same string otherwise, so callers can concatenate
     * without null checks.
     */
    public static String NoEempty(String s){
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        return s;
    }
}

/*
 * Rewrites each outgoing OkHttp request before it is sent: the URL is passed through
 * DebugUtils.programUrl, then fixed platform, device id, version and site id headers are added,
 * plus a token header and a uid header when UserHelper has them. All values are read from the
 * singletons on every call, so a login or logout takes effect from the next request without
 * rebuilding the client.
 */
package com.pellavia.www.company.mllx.api;

import android.text.TextUtils;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.utils.DebugUtils;
import com.pellavia.www.company.mllx.utils.UserHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpHeaderInterceptor implements Interceptor {

    public static final String PLATFORM = "platform";
    public static final String VERSION = "version";
    public static final String DEVICE_ID = "deviceid";
    public static final String SITEID = "siteid";

    public static final String TOKEN = "token";
    public static final String UID = "uid";
    public static final String PLATFORM_FOR_ANDROID = "2";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder();
        // The programme list's fixed address follows the programHost setting.
        requestBuilder.url(DebugUtils.getInstance().programUrl(original.url().toString()));

        // addHeader appends rather than replaces, so a header already present on the original
        // request is sent twice, once with each value.
        requestBuilder.addHeader(PLATFORM, PLATFORM_FOR_ANDROID);
        requestBuilder.addHeader(DEVICE_ID, CyroLor.getUUID());
        requestBuilder.addHeader(VERSION, CyroLor.getAppVersionName());
        requestBuilder.addHeader(SITEID, DebugUtils.getInstance().getSiteId());

        // token不为空时带上token
        String t = UserHelper.getInstance().getToken();
        if (!TextUtils.isEmpty(t))
            requestBuilder.addHeader(TOKEN, t);
        // 是否已登录 已登录带UID
        if (UserHelper.getInstance().isLogin())
            requestBuilder.addHeader(UID, "" + (UserHelper.getInstance().getLogin().getId()));

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

}

/*
 * Signs every request that has a query string: sign hashes the raw query after the first ? with
 * MD5, and the digest is appended as an extra sign query parameter before the request proceeds.
 * Requests without a query are forwarded unsigned. sign is public and static, so other code can
 * compute the same digest.
 */
package com.pellavia.www.company.mllx.api;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.utils.AuthCode;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能描述：请求签名拦截器，按参数名升序排列后计算MD5签名，并以sign参数附加到请求地址上
 */
public class HttpEncryptInterceptor implements Interceptor {

    private static final String TAG = HttpEncryptInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // 根据url中的参数计算签名
        String url = request.url().toString();
        CyroLor.LogD(TAG, "url=" + url);

        // contents[1] is the still-encoded query. The sign parameter is added to the original
        // HttpUrl afterwards, so it is not part of what was hashed.
        String[] contents = url.split("\\?");
        if (contents.length > 1) {
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            urlBuilder.addQueryParameter("sign",
                    sign(contents[1]));
            Request.Builder builder2 = request.newBuilder();
            builder2.url(urlBuilder.build());
            return chain.proceed(builder2.build());
        }
        return chain.proceed(request);
    }

    public static String sign(String string) {
        CyroLor.LogD(TAG, "value = " + string);
        String sign = string;
        if (sign.contains("&")) {
            // 先字典排序
            Map<String, String> values = new TreeMap<>();
            // For a multi-parameter query, the pairs go into a TreeMap, so names are sorted and a
            // repeated name keeps only its last value; e.g. b=2&a=1 is rebuilt as a=1&b=2& before
            // decoding.
            String[] contents = sign.split("&");
            String[] value;
            for (String content : contents) {
                value = content.split("=");
                // A part without exactly one = is stored with an empty value: flag and a=b=c give
                // keys flag and a, each with an empty value.
                if (value.length != 2) {
                    values.put(value[0], "");
                } else {
                    values.put(value[0], value[1]);
                }
            }
            StringBuilder stringBuilders = new StringBuilder();
            for (Object str : values.keySet()) {
                stringBuilders.append(str.toString() + "=" + values.get(str.toString()).toString());
                stringBuilders.append("&");
            }
            try {
                // Decoding happens after sorting, so the order follows the encoded names.
                String tempString = URLDecoder.decode(stringBuilders.toString(), "UTF-8");
                if (tempString.endsWith("&")) {
                    tempString = tempString.substring(0, tempString.length() - 1);
                }
                CyroLor.LogD(TAG, "sign = " + tempString);
                sign = AuthCode.MD5(AuthCode.MD5(tempString.substring(0, tempString.length() - 1)) + "SIGN_SALT_PLACEHOLDER");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            // A single-parameter query is neither sorted nor decoded, and the fixed suffix is
            // appended before the inner MD5 rather than between the two passes.
            sign = AuthCode.MD5(AuthCode.MD5(sign + "SIGN_SALT_PLACEHOLDER"));
        }

        return sign;
    }

}

/*
 * Checks every response against the server's JSON envelope before Retrofit converts it. A response
 * passes through untouched when it has no body, a non-identity Content-Encoding, an unsupported
 * charset, or a body that does not look like text. Otherwise, a non-2xx status becomes an
 * IOException. A 2xx body whose integer code is negative becomes an IOException carrying its msg,
 * and code 10003 becomes TokenExpiredException. Because these checks come first, a compressed or
 * binary error response is returned rather than thrown.
 */
package com.pellavia.www.company.mllx.api;

import android.text.TextUtils;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.api.error.TokenExpiredException;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：服务器端接口错误码拦截器，并进行数据解析，过滤掉数据
 */
public class HttpCheckInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = null;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            // Debug builds let the original failure propagate; release builds replace any failure
            // with a generic ConnectException message.
            if (CyroLor.DEBUG) {
                throw e;
            } else {
                throw new ConnectException("暂时连接不上服务器，请稍后再试");
            }
        }
        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        if (!HttpHeaders.hasBody(response)) {
            return response;
        } else if (bodyEncoded(response.headers())) {
            //数据被压缩，不支持解析
            return response;
        } else {
            BufferedSource source = responseBody.source();
            // The whole body is loaded into the source's buffer. Reading a clone of that buffer
            // below leaves the bytes in place for the converter downstream.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    //尝试使用UTF-8编码
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    return response;
                }
            }
            if (!isPlaintext(buffer)) {
                //数据不是纯文本
                return response;
            }
            if (response.isSuccessful()) {
                // contentLength is -1 when unknown, as with chunked bodies, so those are still
                // parsed; only a declared empty body skips parsing.
                if (contentLength != 0) {
                    //json解析，并过滤掉错误码
                    String body = buffer.clone().readString(charset);
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Negative codes are errors. Release builds hide any msg containing
                        // Exception behind a generic text, while debug builds prepend the code and
                        // append the request URL, e.g. code -1 with msg x gives ErrorCode:-1
                        // ErrorMessage:x Url=....
                        if (code < 0) {
                            if (!CyroLor.DEBUG) {
                                //正式环境，并且出现了异常信息
                                if (!TextUtils.isEmpty(msg) && msg.contains("Exception")) {
                                    msg = "服务器访问错误，请稍后再试";
                                }
                            } else {
                                //Debug模式，带上请求的接口
                                msg = "ErrorCode:" + code + "  ErrorMessage:" + msg + " Url=" + request.url();
                            }
                            throw new IOException(msg);
                        } else if (code == 10003) {
                            //token过期
                            throw new TokenExpiredException(msg);
                        }
                    } catch (JSONException ex) {
                        // A non-JSON body, or one missing an integer code or a string msg, ends
                        // here, and the response passes through unchanged.
                        ex.printStackTrace();
                    } catch (Exception ex) {
                        // This generic catch would otherwise swallow the IOException thrown above,
                        // so it is rethrown explicitly.
                        if (ex instanceof IOException) {
                            throw (IOException) ex;
                        }
                    }
                }
                return response;
            } else {
                throw new IOException("服务器访问错误，请稍后再试");
            }
        }
    }

    /**
     * Samples at most the first 64 bytes and decodes up to 16 code points from them; any ISO
     * control character that is not whitespace marks the body as binary. For example, a 10-byte
     * JSON body decodes 10 code points, finds the prefix exhausted, and returns true.
     */
    static boolean isPlaintext(Buffer buffer) throws EOFException {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }


    /**
     * Any Content-Encoding other than identity, such as gzip, means the bytes would need
     * decompressing before parsing, so the caller skips inspection.
     */
    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }
}

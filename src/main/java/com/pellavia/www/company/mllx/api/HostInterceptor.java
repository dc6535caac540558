/*
 * Retries a failed call, switching its host between the host from DebugUtils and a fixed server
 * base. A request that throws or returns a non-2xx status gets up to three more attempts, 100 ms
 * apart, each sent to the other host. The last response is returned, even if unsuccessful, and an
 * IOException is raised only when the final attempt threw.
 */
package com.pellavia.www.company.mllx.api;

import android.text.TextUtils;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.utils.DebugUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能描述：域名重试拦截器
 */
public class HostInterceptor implements Interceptor {

    final int RetryCount = 3;

    private final String SERVERS;

    private final String FirstIP = DebugUtils.getInstance().getHost();

    public HostInterceptor() {
        SERVERS = "http://app.example/";
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        Request newRequest = request.newBuilder().url(url).build();
        Response response = doRequest(chain, newRequest);
        int count = 1;
        // count starts at 1 and is checked against 3 before being incremented, so the attempts run
        // as count 1, 2, 3 and 4: four in total.
        while ((response == null || !response.isSuccessful()) && count <= RetryCount) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag and stops retrying; the last response, or the
                // IOException below if it was null, is what the caller gets.
                Thread.currentThread().interrupt();
                break;
            }
            count++;
            String URL = switchServer(newRequest.url().toString());
            CyroLor.LogD("重试第" + count + "次 , URL=" + URL);
            newRequest = request.newBuilder().url(URL).build();
            // The failed response is closed before the next attempt so its connection is released.
            if (response != null) {
                response.close();
            }
            response = doRequest(chain, newRequest);
        }
        if (response == null) {
            throw new IOException("暂时连接不上服务器，请稍后再试");
        }
        return response;
    }

    /**
     * 切换ip
     *
     * @param url 原请求地址
     * @return 新请求地址
     */
    private String switchServer(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Because newRequest holds the last URL tried, each retry switches to the other host.
            // A URL containing neither host is retried unchanged.
            if (url.contains(FirstIP)) {
                url = url.replace(FirstIP, SERVERS);
            } else if (url.contains(SERVERS)) {
                url = url.replace(SERVERS, FirstIP);
            }
        }
        return url;
    }

    /**
     * Any exception from proceed is logged and turned into null, which intercept treats like an
     * unsuccessful response.
     */
    private Response doRequest(Interceptor.Chain chain, Request request) {
        Response response = null;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return response;
    }
}

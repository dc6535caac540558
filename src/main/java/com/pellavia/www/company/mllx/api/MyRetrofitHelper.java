package com.pellavia.www.company.mllx.api;

import com.cyrolor.retrofit2.BasicParamsInterceptor;
import com.pellavia.www.company.mllx.utils.DebugUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit: base URL from the host setting, Gson from ApiHelper, RxJava 1 calls.
 * Interceptors, outermost first:
 * HttpCheckInterceptor sees the final answer, so its envelope errors (and TokenExpiredException)
 * reach the caller instead of being retried; HostInterceptor retries on another server;
 * HttpHeaderInterceptor adds the client headers; the unified parameters (UnifiedParameter, built
 * for each request so time and location are current) go into the query; HttpEncryptInterceptor
 * comes last so its sign covers the whole query.
 */
public class MyRetrofitHelper {

    private static Retrofit retrofit;
    private static String retrofitHost;

    /**
     * Built on first use, and again if the host setting has changed since.
     */
    public static synchronized Retrofit getInstance() {
        String host = DebugUtils.getInstance().getHost();
        if (retrofit == null || !host.equals(retrofitHost)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HttpCheckInterceptor())
                    .addInterceptor(new HostInterceptor())
                    .addInterceptor(new HttpHeaderInterceptor())
                    .addInterceptor(chain -> UnifiedParameter
                            .addMyParam(new BasicParamsInterceptor.Builder()).build().intercept(chain))
                    .addInterceptor(new HttpEncryptInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(ApiHelper.getGson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofitHost = host;
        }
        return retrofit;
    }
}

package com.cyrolor.retrofit2;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Adds fixed parameters to every request: query parameters to the URL, and body parameters to
 * the fields of a form-encoded POST body. Built with its Builder.
 */
public class BasicParamsInterceptor implements Interceptor {

    private final Map<String, String> paramsMap = new LinkedHashMap<>();
    private final Map<String, String> queryParamsMap = new LinkedHashMap<>();

    private BasicParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        if (!queryParamsMap.isEmpty()) {
            HttpUrl.Builder url = request.url().newBuilder();
            for (Map.Entry<String, String> e : queryParamsMap.entrySet()) {
                url.addQueryParameter(e.getKey(), e.getValue());
            }
            builder.url(url.build());
        }
        RequestBody body = request.body();
        if (!paramsMap.isEmpty() && "POST".equals(request.method()) && body instanceof FormBody) {
            FormBody form = (FormBody) body;
            FormBody.Builder newForm = new FormBody.Builder();
            for (int i = 0; i < form.size(); i++) {
                newForm.addEncoded(form.encodedName(i), form.encodedValue(i));
            }
            for (Map.Entry<String, String> e : paramsMap.entrySet()) {
                // A form field has no "no value" form: null is sent empty.
                newForm.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            builder.post(newForm.build());
        }
        return chain.proceed(builder.build());
    }

    public static class Builder {

        private final BasicParamsInterceptor interceptor = new BasicParamsInterceptor();

        /**
         * Parameters added to form-encoded POST bodies.
         */
        public Builder addParamsMap(Map<String, String> params) {
            interceptor.paramsMap.putAll(params);
            return this;
        }

        /**
         * Parameters added to the URL of every request.
         */
        public Builder addQueryParamsMap(Map<String, String> params) {
            interceptor.queryParamsMap.putAll(params);
            return this;
        }

        public BasicParamsInterceptor build() {
            return interceptor;
        }
    }
}

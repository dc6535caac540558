package com.cyrolor.retrofit2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback whose answer, whatever its HTTP status, arrives in onSuccess; failures in
 * onFailure. onLoading is the hook subclasses report download progress through.
 */
public abstract class RetrofitCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onSuccess(call, response);
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    /**
     * @param total    the amount progress counts up to
     * @param progress how much of total is done
     */
    public void onLoading(long total, long progress) {
    }
}

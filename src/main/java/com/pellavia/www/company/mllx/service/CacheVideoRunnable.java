/*
 * Downloads one video URL through Retrofit and, once the file is written, stores a mapping from
 * the URL to the local file path in the shared preferences. run only builds the target path and
 * enqueues the call; the callback does the rest later on Retrofit's thread.
 */
package com.pellavia.www.company.mllx.service;

import android.content.SharedPreferences;

import com.cyrolor.GTimeTransform;
import com.cyrolor.CyroLor;
import com.cyrolor.retrofit2.GRetrofitFileDownloadUtils;
import com.cyrolor.retrofit2.RetrofitCallback;
import com.pellavia.www.company.mllx.api.ApiHelper;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class CacheVideoRunnable implements Runnable {

    private String  videoUrl;

    public CacheVideoRunnable(String videoUrl){
        this.videoUrl = videoUrl;
    }

    @Override
    public void run() {
        final SharedPreferences sp = CyroLor.getSharedPreference();
        // The path is fixed before the enqueue, so the callback writes to the same file. Each run
        // gets a new name from the timestamp.
        final String filePath = CyroLor.CACHE_ROOT_PATH+"video/"+new GTimeTransform().getTimestamp()+".mp4";

        RetrofitCallback<ResponseBody> callback = new RetrofitCallback<ResponseBody>() {

            @Override
            public void onLoading(long total, long progress) {
                super.onLoading(total, progress);
            }

            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // The body is written only when the HTTP status is successful. Other statuses
                    // are just logged.
                    boolean writtenToDisk = GRetrofitFileDownloadUtils.writeResponseBodyToDisk(response.body(),filePath);
                    CyroLor.LogD("file download was a success? " + writtenToDisk);
                    // The URL-to-path entry is saved only when the write succeeded, so a failed
                    // write leaves any earlier mapping in place.
                    if (writtenToDisk){
                        //存文件存映射
                        sp.edit().putString(videoUrl, filePath).apply();
                    }
                } else {
                    CyroLor.LogD("server contact failed");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure is only logged. There is no retry and no mapping.
                CyroLor.LogD("error",t.getMessage());
            }
        };

        final Call<ResponseBody> call = ApiHelper.getService().downloadFileWithDynamicUrlAsync(videoUrl);
        call.enqueue(callback);
    }

}

package com.pellavia.www.company.mllx.superweb;

import android.content.SharedPreferences;

import com.cyrolor.CyroLor;
import com.cyrolor.retrofit2.RetrofitCallback;
import com.pellavia.www.company.mllx.MyApplication;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.RetrofitFileDownloadUtils;
import com.pellavia.www.company.mllx.api.entity.ProgramEntity;
import com.pellavia.www.company.mllx.utils.zip.FileUtils;
import com.pellavia.www.company.mllx.utils.zip.ZipUtils;
import com.silencedut.taskscheduler.Task;
import com.silencedut.taskscheduler.TaskScheduler;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class WebCacheHelper {

    /**
     * Passed to onError when the HTTP response fails, the body cannot be written to disk, or the
     * request itself fails.
     */
    public static final int DOWNLOAD_ERROR = 1;
    /**
     * Passed to onError when clearing the old cache fails, or when unzipping reports an error or
     * throws.
     */
    public static final int UNZIPP_ERROR = 2;
    /**
     * Appended to the column id to form preference keys, e.g. id 7 gives "7_path" and "7_version".
     */
    private static final String PATH = "_path";
    private static final String VERSION = "_version";
    private static final String WEB_CACHE = "column_web_cache";
    private static final String ZIP_CACHE = "column_zip_cache";
    private static volatile WebCacheHelper helper = null;
    private static final int MAX_SIZE = 100;
    private int currentSize = 0;
    private File webCacheDir;
    private File zipCacheDir;
    private WebCacheProgressListener mWebCacheProgressListener;
    private SharedPreferences sp;

    /**
     * Double-checked locking on a volatile field, so concurrent first calls create only one
     * instance. The constructor reads MyApplication, so the application instance must exist before
     * the first call.
     */
    public static WebCacheHelper getInstance() {
        if (helper == null) {
            synchronized (WebCacheHelper.class) {
                if (helper == null) {
                    helper = new WebCacheHelper();
                }
            }
        }
        return helper;

    }

    public void setWebCacheProgressListener(WebCacheProgressListener webCacheProgressListener) {
        this.mWebCacheProgressListener = webCacheProgressListener;
    }

    /**
     * Creates column_web_cache under the files dir, with column_zip_cache nested inside it, so
     * downloaded zips and extracted bundles share one root.
     */
    private WebCacheHelper() {
        File fileRootDir = MyApplication.getInstance().getFilesDir();
        webCacheDir = new File(fileRootDir, WEB_CACHE);
        FileUtils.createOrExistsDir(webCacheDir);
        zipCacheDir = new File(webCacheDir, ZIP_CACHE);
        FileUtils.createOrExistsDir(zipCacheDir);
        sp = CyroLor.getSharedPreference("WebCache");
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void startCache(ProgramEntity colomn) {
        setWebCacheProgressListener(null);
        this.startCache(colomn, null);
    }

    /**
     * The listener is replaced before the null check, so a null column still clears or swaps it. A
     * column with no recorded version compares against 0.
     */
    public void startCache(ProgramEntity localColumn, WebCacheProgressListener webCacheProgressListener) {
        this.setWebCacheProgressListener(webCacheProgressListener);
        if (localColumn == null) {
            return;
        }
        currentSize = 0;
        int localCacheVersion = sp.getInt(localColumn.getId() + VERSION, 0);
        if (localColumn.getVersion() != localCacheVersion) {
            downloadZip(localColumn);
        } else {
            if (mWebCacheProgressListener != null) {
                // Reuses the path stored by the last successful unzip for this id.
                mWebCacheProgressListener.onDone(makeCachePath(getWebCachePath("" + localColumn.getId())));
            }
        }
    }

    private void downloadZip(final ProgramEntity localColumn) {
        //创建一个临时下载的zip文件
        final File file = new File(zipCacheDir + File.separator + localColumn.getId() + ".zip");
        // Deletes any earlier zip for the same id so the download writes into a fresh file.
        FileUtils.createFileByDeleteOldFile(file);

        RetrofitCallback<ResponseBody> call = new RetrofitCallback<ResponseBody>() {
            @Override
            public void onSuccess(Call<ResponseBody> call, final Response<ResponseBody> response) {

                // A non-successful HTTP status skips writing and goes straight to onFailure,
                // reporting DOWNLOAD_ERROR.
                if (response.isSuccessful()) {
                    TaskScheduler.execute(new Task<Boolean>() {
                        @Override
                        public Boolean doInBackground() throws InterruptedException {
                            // Writing the body blocks, so it runs in the background. Write
                            // progress is routed through onLoading with a total of 100, and write
                            // errors through onFailure with a null call.
                            boolean writtenToDisk = RetrofitFileDownloadUtils.writeResponseBodyToDisk(response.body(), file.getPath(), new RetrofitFileDownloadUtils.IProgress() {

                                @Override
                                public void onProgress(int progress) {
                                    onLoading(100, progress);
                                }

                                @Override
                                public void onError(String error) {
                                    onFailure(null, new IOException(error));
                                }

                                @Override
                                public void onDone() {

                                }
                            });
                            CyroLor.LogD("zip", "file download was a success? " + writtenToDisk);
                            return writtenToDisk;
                        }

                        @Override
                        public void onSuccess(Boolean writtenToDisk) {
                            // Unzipping starts only after the whole body was written. A false
                            // result is reported as a download failure.
                            if (writtenToDisk) {
                                unzip(file, localColumn);
                            } else {
                                IOException clientException = new IOException("下载失败");
                                onFailure(null, clientException);
                            }
                        }
                    });
                } else {
                    CyroLor.LogD("server zip failed");
                    onFailure(call, new IOException("server zip failed"));
                }

            }

            @Override
            public void onLoading(long total, long progress) {
                super.onLoading(total, progress);
                CyroLor.LogD("download", "progress=" + progress);
                if (mWebCacheProgressListener != null) {
                    // Halves the percentage so downloading fills the first half of a 0–100 bar.
                    // Integer division turns 61 into 30.
                    mWebCacheProgressListener.onDownloading(100, Long.valueOf(progress).intValue() / 2);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CyroLor.LogD("error", t.getMessage());
                if (mWebCacheProgressListener != null) {
                    mWebCacheProgressListener.onError(DOWNLOAD_ERROR);
                }
            }
        };
        ApiHelper.getService().downloadFileWithDynamicUrlAsync(localColumn.getDownurl()).enqueue(call);
    }

    private void unzip(final File zipFile, final ProgramEntity localColumn) {
        // Clears the previous extraction for this id first, so files from an older version do not
        // mix with the new ones.
        deleteOldCache(localColumn.getId() + "", new HandleCallback() {
            @Override
            public void onHandle(boolean result) {
                if (result) {
                    TaskScheduler.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                File result = new File(webCacheDir, localColumn.getId() + "");
                                FileUtils.createOrExistsDir(result);
                                ZipUtils.unzipFile(zipFile, result, new ZipUtils.IProgress() {
                                    @Override
                                    public void onProgress(int progress) {
                                        CyroLor.LogD("zip", "onProgress " + progress);
                                        if (mWebCacheProgressListener != null) {
                                            // Maps unzip percentage into the second half of the
                                            // bar, e.g. 40 becomes 40/2+50 = 70.
                                            mWebCacheProgressListener.onUnzipping(100, progress / 2 + 50);
                                        }

                                    }

                                    @Override
                                    public void onError(String error) {
                                        if (mWebCacheProgressListener != null) {
                                            mWebCacheProgressListener.onError(UNZIPP_ERROR);
                                        }
                                    }

                                    @Override
                                    public void onDone() {
                                        CyroLor.LogD("zip", "onDone");
                                    }

                                });

                                // Path and version are recorded only after unzipFile returns
                                // without an IOException. A later startCache with the same version
                                // then skips the download and reuses this path.
                                sp.edit().putString(localColumn.getId() + PATH, result.getPath()).putInt(localColumn.getId() + VERSION, localColumn.getVersion()).apply();

                                if (mWebCacheProgressListener != null) {
                                    mWebCacheProgressListener.onDone(makeCachePath(result.getPath()));
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                if (mWebCacheProgressListener != null) {
                                    mWebCacheProgressListener.onError(UNZIPP_ERROR);
                                }
                            }
                        }
                    });

                } else if (mWebCacheProgressListener != null) {
                    mWebCacheProgressListener.onError(UNZIPP_ERROR);
                }
            }
        });
    }

    /**
     * The key is the column id as text. It returns an empty string if that id was never cached.
     */
    public String getWebCachePath(String key) {
        return sp.getString(key + PATH, "");
    }


    /**
     * Progress values are out of a maximum of 100. Download and unzip together cover the range
     * once.
     */
    public interface WebCacheProgressListener {
        void onDownloading(int max, int progress);

        void onUnzipping(int max, int progress);

        void onError(int code);

        void onDone(String path);
    }

    public static String makeCachePath(String unzipPath) {
        return "file://" + unzipPath + "/widget/index.html";
    }


    /**
     * Runs in the background. A missing directory counts as success, the delete call's result
     * decides otherwise, and an exception in the task is reported as false.
     */
    private void deleteOldCache(final String oldChildPath, final HandleCallback callback) {
        TaskScheduler.<Boolean>execute(new Task<Boolean>() {
            @Override
            public Boolean doInBackground() throws InterruptedException {
                File oldFile = new File(webCacheDir, oldChildPath);
                if (FileUtils.isFileExists(oldFile)) {
                    return FileUtils.deleteAllInDir(oldFile.getPath());
                }
                return true;
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                callback.onHandle(false);
            }

            @Override
            public void onSuccess(Boolean result) {
                callback.onHandle(result);
            }
        });
    }


    public interface HandleCallback {
        void onHandle(boolean result);
    }
}

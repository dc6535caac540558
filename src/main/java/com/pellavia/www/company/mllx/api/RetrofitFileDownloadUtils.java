/*
 * Copies an OkHttp ResponseBody to a file at a given path in 4096-byte chunks, reporting percent
 * progress after every chunk and then completion or an error message through an optional IProgress
 * callback; the boolean result tells whether the copy finished. The parent directory and the file
 * are created when missing, and FileOutputStream then overwrites any existing content.
 */
package com.pellavia.www.company.mllx.api;

import com.cyrolor.CyroLor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * 文件下载
 *
 */
public class RetrofitFileDownloadUtils {

    //写入到磁盘
    public static boolean writeResponseBodyToDisk(ResponseBody body, String savaPath,
                                                  IProgress callBack) {
        try {
            File outFile = new File(savaPath);
            if (!fileIsExists(outFile.getParentFile())) {
                // mkdir creates only the last directory level; if a higher level is missing,
                // createNewFile throws and the outer catch reports the error.
                outFile.getParentFile().mkdir();
            }
            if (!fileIsExists(outFile)) {
                outFile.createNewFile();
            }

            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(outFile);

                int read = 0;
                while ((read = inputStream.read(fileReader)) != -1) {
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    // 长度未知时不计算进度
                    int pro = fileSize > 0 ? (int) ((100 * fileSizeDownloaded) / fileSize) : 0;
                    if (callBack != null)
                        callBack.onProgress(pro);
                    CyroLor.LogD("download", pro + "");
                }
                outputStream.flush();
                if (callBack != null)
                    callBack.onDone();
                return true;
            } catch (IOException e) {
                if (callBack != null)
                    callBack.onError(e.getMessage());
                return false;
            } finally {
                // If a close here throws, the outer catch runs after the return value was already
                // chosen, so the callback can see onDone and then onError, and the method returns
                // false.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            if (callBack != null)
                callBack.onError(e.getMessage());
            return false;
        }
    }

    private static boolean fileIsExists(File f) {
        try {
            if (!f.exists()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public interface IProgress {
        void onProgress(int progress);

        void onDone();

        void onError(String msg);
    }

}

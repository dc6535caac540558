package com.cyrolor.retrofit2;

import com.cyrolor.CyroLor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Writes a downloaded (Retrofit/OkHttp) response body to a file, logging the progress in percent.
 */
public class GRetrofitFileDownloadUtils {

    /**
     * Creates the missing folders, overwrites an existing file, and closes the body. Returns true
     * once the whole body is on disk; on any I/O failure the partial file is deleted and false is
     * returned.
     */
    public static boolean writeResponseBodyToDisk(ResponseBody body, String savePath) {
        File outFile = new File(savePath);
        File parent = outFile.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            CyroLor.LogE("download", "cannot create " + parent);
            body.close();
            return false;
        }
        long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(outFile)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // Unknown length (-1): only the byte count is logged.
                int percent = total > 0 ? (int) (100 * done / total) : -1;
                if (percent != lastPercent || total <= 0) {
                    lastPercent = percent;
                    CyroLor.LogD("download", percent >= 0 ? percent + "%" : done + " bytes");
                }
            }
            out.flush();
            return true;
        } catch (IOException e) {
            CyroLor.LogE("download", "failed: " + e.getMessage());
            outFile.delete();
            return false;
        } finally {
            body.close();
        }
    }
}

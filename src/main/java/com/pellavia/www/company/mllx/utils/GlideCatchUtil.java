package com.pellavia.www.company.mllx.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.image.GlideCatchConfig;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of Glide's disk cache, the folder GlideCatchConfig names under the app's
 * cache dir (set up by the app's Glide module).
 */
public class GlideCatchUtil {

    private static volatile GlideCatchUtil instance;

    private final Context context;

    public static GlideCatchUtil getInstance() {
        if (instance == null) {
            synchronized (GlideCatchUtil.class) {
                if (instance == null) {
                    instance = new GlideCatchUtil(CyroLor.getContext());
                }
            }
        }
        return instance;
    }

    private GlideCatchUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The cache's size as text, e.g. "512B", "12.00KB", "3.25MB".
     */
    public String getCacheSize() {
        File dir = new File(context.getCacheDir(), GlideCatchConfig.GLIDE_CARCH_DIR);
        return formatSize(folderSize(dir));
    }

    /**
     * Glide forbids clearing the disk cache on the main thread, so from there it runs on a
     * background thread.
     */
    public void clearCacheDiskSelf() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(() -> Glide.get(context).clearDiskCache()).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        double kb = bytes / 1024d;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024d);
    }
}

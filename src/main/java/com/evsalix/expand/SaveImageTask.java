/*
 * Saves a bitmap as a JPEG in a folder named after the app's label under external storage, then
 * reports the outcome. The constructor fixes the path and a timestamped file name. doInBackground
 * writes the file and builds the message. onSuccess scans a saved file, shows the toast and runs
 * the callback.
 */
package com.evsalix.expand;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.silencedut.taskscheduler.Task;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class SaveImageTask extends Task<String> {

    /**
     * This path is static and every constructor reassigns it, so a task uses the path set by the
     * most recently built task.
     */
    private static String ALBUM_PATH;

    private Context context;
    private Bitmap image;
    private static String ALBUM_NAME;
    private String mFileName;
    private OnSuc mOnSuc;
    /**
     * Volatile so that the write in doInBackground is visible to the thread running onSuccess; it
     * is set only after the file is written and closed.
     */
    private volatile boolean mSaved;
    public interface OnSuc{
        void onSuc();
    }
    public SaveImageTask(Context context, Bitmap image, String path, OnSuc onSuc) {
        mOnSuc = onSuc;
        this.context = context;
        this.image = image;
        SaveImageTask.ALBUM_NAME = "/" + SaveImageTask.getAppName(context) + "/";
        SaveImageTask.ALBUM_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + SaveImageTask.ALBUM_NAME;
        // The name always ends in .jpg, as doInBackground writes JPEG bytes.
        mFileName = "IMG" + (new Date().getTime()) + ".jpg";
    }

    public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo =
                    packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String doInBackground() throws InterruptedException {
        // Starts as the failure text. An unmounted storage state, a null image or an exception all
        // leave it unchanged.
        String msg = context.getResources()
                .getString(R.string.save_picture_failed);
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File fileDir = new File(ALBUM_PATH);
                if (!fileDir.exists()) fileDir.mkdirs();// 目录不存在的情况下，创建目录。
                if (image != null) {
                    File file = new File(ALBUM_PATH + mFileName);
                    FileOutputStream fos = new FileOutputStream(file);
                    // Writes JPEG bytes at quality 100.
                    boolean written = false;
                    try {
                        image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        written = true;
                    } finally {
                        fos.close();
                        // If compress or flush throws, the partial file is deleted before the
                        // outer catch runs.
                        if (!written) file.delete();
                    }
                    msg = context.getResources().getString(R.string.save_picture_success,
                            fileDir.getAbsolutePath());
                    mSaved = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    @Override
    public void onSuccess(String result) {
        // Only a saved file is broadcast for scanning; the toast and callback run either way.
        if (mSaved) {
            Uri uri = Uri.fromFile(new File(ALBUM_PATH + mFileName));
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(intent);
        }
        Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
        mOnSuc.onSuc();
    }
}

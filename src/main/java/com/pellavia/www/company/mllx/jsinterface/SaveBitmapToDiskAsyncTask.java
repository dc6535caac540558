package com.pellavia.www.company.mllx.jsinterface;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.cyrolor.CyroLor;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Runs on a background thread: loads imageUrl, saves it as a JPEG named name under
 * CyroLor.IMAGE_SAVE_PATH, tells the media scanner, and then answers the page's callback on the
 * deliver thread with code 0 and the file path, or code -1 when loading or saving failed.
 */
public class SaveBitmapToDiskAsyncTask implements Runnable {

    private Context context;
    private Handler deliver;
    private JsWapCallback wapCallback;
    private String callback;
    private String name;
    private String imageUrl;

    public SaveBitmapToDiskAsyncTask(Context context, Handler deliver, JsWapCallback wapCallback,
                                     String callback, String name, String imageUrl) {
        this.context = context.getApplicationContext();
        this.deliver = deliver;
        this.wapCallback = wapCallback;
        this.callback = callback;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        JsObject result;
        try {
            Bitmap bitmap = Glide.with(context).asBitmap().load(imageUrl).submit().get();
            File dir = new File(CyroLor.IMAGE_SAVE_PATH);
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IllegalStateException("cannot create " + dir);
            }
            // A name without an extension gets ".jpg"; no name gets one from the current time.
            String fileName = TextUtils.isEmpty(name) ? "IMG" + System.currentTimeMillis() : new File(name).getName();
            if (!fileName.contains(".")) {
                fileName += ".jpg";
            }
            File file = new File(dir, fileName);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            result = new JsObject("0", "保存图片", file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            result = new JsObject("-1", "保存图片", "");
        }
        result.setCallback(callback);
        final JsObject answer = result;
        deliver.post(() -> {
            try {
                wapCallback.apply(answer);
            } catch (JsWapCallback.JsCallbackException e) {
                e.printStackTrace();
            }
        });
    }
}

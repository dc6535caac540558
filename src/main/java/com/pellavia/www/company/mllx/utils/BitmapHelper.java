package com.pellavia.www.company.mllx.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Loads pictures scaled down to a requested size, and writes such a copy for upload.
 */
public class BitmapHelper {

    private static final int JPEG_QUALITY = 80;

    /**
     * Decodes the file at path, sampled down by a power of two while both sides stay at least
     * reqWidth x reqHeight. Null when the file cannot be decoded.
     */
    public static Bitmap compressBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes the scaled-down picture as a JPEG in the app's cache folder and returns that file's
     * path; when isDelSrc is true the original file is deleted afterwards. When the picture cannot
     * be decoded or written, the original path is returned unchanged.
     */
    public static String compressBitmap(Context context, String srcPath, int reqWidth, int reqHeight, boolean isDelSrc) {
        Bitmap bitmap = compressBitmap(srcPath, reqWidth, reqHeight);
        if (bitmap == null) {
            return srcPath;
        }
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_"
                + new File(srcPath).getName().hashCode() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream);
        } catch (IOException e) {
            e.printStackTrace();
            return srcPath;
        } finally {
            bitmap.recycle();
        }
        if (isDelSrc) {
            new File(srcPath).delete();
        }
        return out.getPath();
    }

    private static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sample = 1;
        if (width <= 0 || height <= 0 || reqWidth <= 0 || reqHeight <= 0) {
            return sample;
        }
        while (width / (sample * 2) >= reqWidth && height / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }
}

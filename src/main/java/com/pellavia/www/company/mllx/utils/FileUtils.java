package com.pellavia.www.company.mllx.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.cyrolor.CyroLor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class FileUtils {
    public static void openFile(File file, Context context) {
        try {
            context.startActivity(getOpenFileIntent(file, context));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception lands here, including the case where no installed app handles the
            // intent.
            CyroLor.showShort("没有找到打开此类文件的程序");
        }
    }

    public static Intent getOpenFileIntent(File file, Context context) {
        Intent intent = new Intent();
        // NEW_TASK is needed because the caller may pass a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".provider", file);
            // Without this grant the receiving app cannot read the content uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, context.getContentResolver().getType(contentUri));
        } else {
            intent.setDataAndType(Uri.fromFile(file), FileUtils.getMIMEType(file));
        }
        return intent;
    }

    private static String getMIMEType(File file) {
        String type;
        String name = file.getName();
        // Takes the text after the last dot, lowercased: "Report.PDF" gives "pdf". A name with no
        // dot gives lastIndexOf -1, so the whole name is used; an unknown extension makes the type
        // null.
        String end = name.substring(name.lastIndexOf(".") + 1, name.length()).toLowerCase();
        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(end);
        return type;
    }


    public static String selectImage(Context context, Intent data) {
        String picPath = "";
        Uri uri = data.getData();

        if (uri != null) {
            String p = uri.toString();
            if (p.substring(10, p.length()).startsWith("com.sec.android.gallery3d")) {
                Log.e("mfactivity selectImage", "It's auto backup pic path:" + uri.toString());
                return null;
            }
        }
        String[] proj = {MediaStore.Images.Media.DATA};
        try {
            // A null uri, a null cursor or a missing column all throw here and fall through to the
            // MediaStore lookup below.
            Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
            try {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(proj[0]);
                picPath = cursor.getString(columnIndex);
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            Uri mediaUri = getUri(context, data);
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(mediaUri, filePathColumn, null, null, null);
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                picPath = cursor.getString(columnIndex);
                cursor.close();
            }
        }

        return picPath;
    }

    public static Uri getUri(Context context, Intent data) {
        Uri uri = data.getData();
        String type = data.getType();
        // Only file-scheme uris with an image MIME type are converted; any other uri is returned
        // as given.
        if (uri.getScheme().equals("file") && type != null && (type.contains("image/"))) {
            String path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=?")
                        .append(")");
                // Looks up MediaStore rows whose DATA column equals the decoded path. The loop
                // keeps the id of the last matching row.
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(), new String[]{path}, null);
                int index = 0;
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getInt(cur
                            .getColumnIndex(MediaStore.Images.ImageColumns._ID));
                }
                cur.close();
                if (index != 0) {
                    Uri u = Uri
                            .parse("content://media/external/images/media/"
                                    + index);
                    if (null != u) {
                        uri = u;
                    }
                }
            }
        }
        return uri;
    }

    /**
     * 将图片转换成Base64编码的字符串
     *
     * @param path
     * @return base64编码的字符串
     */
    public static String imgToBase64(String path, int quality) {
        Bitmap bitmap = null;
        // A null or empty path, or an image that cannot be read, makes the result null.
        if (path != null && path.length() > 0) {
            bitmap = readBitmap(path);
        }
        if (bitmap == null
                ) {
            return null;
        }

        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            // quality is the JPEG quality passed to Bitmap.compress, from 0 to 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);

            out.flush();
            out.close();

            // Closing a ByteArrayOutputStream has no effect, so its bytes are still readable after
            // close.
            byte[] imgBytes = out.toByteArray();
            // Base64.DEFAULT breaks the output into lines with newline characters.
            return Base64.encodeToString(imgBytes, Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static Bitmap readBitmap(String imgPath) {
        try {
            // Any exception from BitmapHelper.compressBitmap becomes null, which imgToBase64 turns
            // into a null result.
            return BitmapHelper.compressBitmap(imgPath, 200, 200);
        } catch (Exception e) {
        }
        return null;
    }
}

// Stand-in for EasyPhotos' picker screen (com.huantansheng.easyphotos.ui), not served: shows
// nothing itself; it runs the system picker (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE),
// copies what was picked into cacheDir/easyphotos and returns Photos and paths (EasyPhotos.RESULT_*).
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class EasyPhotosActivity extends Activity {

    public static final String EXTRA_CAMERA = "camera";
    public static final String EXTRA_VIDEO = "video";
    public static final String EXTRA_FILTER = "filter";
    public static final String EXTRA_COUNT = "count";
    public static final String EXTRA_ORIGINAL = "original";
    public static final String EXTRA_AUTHORITY = "authority";

    private static final String TAG = "EasyPhotos";
    private static final int REQUEST = 1;
    private static final String STATE_CAPTURE = "capture";

    private File captureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String capture = savedInstanceState.getString(STATE_CAPTURE);
            captureFile = capture == null ? null : new File(capture);
            return;
        }
        try {
            Intent request = getIntent().getBooleanExtra(EXTRA_CAMERA, false) ? captureIntent() : pickIntent();
            startActivityForResult(request, REQUEST);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            Log.w(TAG, "no picker or camera app", e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (captureFile != null) {
            outState.putString(STATE_CAPTURE, captureFile.getPath());
        }
    }

    private File folder() {
        File folder = new File(getCacheDir(), "easyphotos");
        folder.mkdirs();
        return folder;
    }

    private Intent captureIntent() {
        captureFile = new File(folder(), "IMG" + System.currentTimeMillis() + ".jpg");
        String authority = getIntent().getStringExtra(EXTRA_AUTHORITY);
        Uri output = TextUtils.isEmpty(authority) ? Uri.fromFile(captureFile)
                : FileProvider.getUriForFile(this, authority, captureFile);
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    private Intent pickIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        if ("video".equals(getIntent().getStringExtra(EXTRA_FILTER))) {
            intent.setType("video/*");
        } else if (getIntent().getBooleanExtra(EXTRA_VIDEO, false)) {
            intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent.setType("image/*");
        }
        if (getIntent().getIntExtra(EXTRA_COUNT, 1) > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Photo> photos = new ArrayList<>();
        if (requestCode == REQUEST && resultCode == RESULT_OK) {
            if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
                if (captureFile != null && captureFile.length() > 0) {
                    photos.add(new Photo(captureFile.getName(), Uri.fromFile(captureFile),
                            captureFile.getPath(), captureFile.length(), "image/jpeg"));
                }
            } else if (data != null) {
                int count = getIntent().getIntExtra(EXTRA_COUNT, 1);
                for (Uri uri : picked(data)) {
                    // Picks beyond count are dropped after the system picker returns, unlike
                    // EasyPhotos, whose album screen stops the user from selecting more than the
                    // set count.
                    if (photos.size() >= count) {
                        break;
                    }
                    Photo photo = copy(uri);
                    if (photo != null) {
                        photos.add(photo);
                    }
                }
            }
        }
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<String> paths = new ArrayList<>();
            for (Photo photo : photos) {
                paths.add(photo.path);
            }
            // The original flag here only echoes the original extra the activity was started with,
            // unlike EasyPhotos, where it reports whether the user ticked the original-picture
            // option on its screen.
            setResult(RESULT_OK, new Intent()
                    .putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos)
                    .putStringArrayListExtra(EasyPhotos.RESULT_PATHS, paths)
                    .putExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, getIntent().getBooleanExtra(EXTRA_ORIGINAL, false)));
        }
        finish();
    }

    private static List<Uri> picked(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** Copies the content into the cache folder; null if it cannot be read. */
    private Photo copy(Uri uri) {
        String type = getContentResolver().getType(uri);
        String name = null;
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "no name for " + uri, e);
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name) || name.contains("/")) {
            String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            name = "IMG" + System.currentTimeMillis() + (extension == null ? "" : "." + extension);
        }
        File file = new File(folder(), System.nanoTime() + "_" + name);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "cannot read " + uri, e);
            file.delete();
            return null;
        }
        return new Photo(name, uri, file.getPath(), file.length(), type);
    }
}

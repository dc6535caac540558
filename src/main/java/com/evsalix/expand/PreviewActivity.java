/*
 * Pages through a list of picture paths in a ViewPager, one ImageView per page, and keeps an
 * "n/total" label in step with the selected page. The paths list and the onlyImages flag travel
 * from start() through the launch intent, are read once in onCreate, and are then shared by the
 * adapter, the label and the save button. Each page's ImageView is tagged with its position, so
 * save() can find the page on screen and hand its picture to SaveImageTask through TaskScheduler.
 */
package com.evsalix.expand;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.huantansheng.easyphotos.setting.Setting;
import com.silencedut.taskscheduler.TaskScheduler;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen preview of pictures (local paths or URLs), swiped one by one, loaded through
 * EasyPhotos' image engine. "Save" stores the picture on screen (SaveImageTask); a tap closes the
 * preview, or, unless only images are previewed, opens a video in a video app.
 */
public class PreviewActivity extends Activity {

    /**
     * Intent extra keys shared by start() and onCreate; both sides must use the same names.
     */
    private static final String EXTRA_PATHS = "paths";
    private static final String EXTRA_INDEX = "index";
    private static final String EXTRA_ONLY_IMAGES = "onlyImages";

    private ViewPager pager;
    private TextView indexView;
    private TextView saveView;
    private ArrayList<String> paths;
    private boolean onlyImages;

    public static void start(Context context, ArrayList<String> paths, int startIndex, boolean onlyPreviewImages) {
        Intent intent = new Intent(context, PreviewActivity.class)
                .putStringArrayListExtra(EXTRA_PATHS, paths)
                .putExtra(EXTRA_INDEX, startIndex)
                .putExtra(EXTRA_ONLY_IMAGES, onlyPreviewImages);
        // Starting an activity from a context that is not an Activity, such as the Application,
        // needs FLAG_ACTIVITY_NEW_TASK. From an Activity, the preview opens in that activity's
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.preview_activity);
        pager = findViewById(R.id.preview_pager);
        indexView = findViewById(R.id.preview_index);
        saveView = findViewById(R.id.preview_save);

        ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        // A missing extra gives an empty list: no pages, an empty label, and save() returns at
        // once.
        paths = given == null ? new ArrayList<>() : given;
        // Defaults to true, so without the extra a tap always closes the preview.
        onlyImages = getIntent().getBooleanExtra(EXTRA_ONLY_IMAGES, true);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView that instantiateItem returned.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final String path = paths.get(position);
                ImageView image = new ImageView(PreviewActivity.this);
                // ViewPager keeps only nearby pages as children, so save() finds a page by this
                // position tag rather than by its child index.
                image.setTag(position);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Setting.imageEngine.loadPhoto(PreviewActivity.this, path, image);
                image.setOnClickListener(v -> {
                    if (!onlyImages && isVideo(path)) {
                        openVideo(path);
                    } else {
                        finish();
                    }
                });
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The jump is not animated, and ViewPager clamps an index outside the pages into range.
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_INDEX, 0), false);
        // onPageSelected does not fire when the start page is already current, for example index
        // 0, so the label is set here; index 2 of 5 paths shows "3/5".
        showIndex(pager.getCurrentItem());
        saveView.setOnClickListener(v -> save());
    }

    private void showIndex(int position) {
        indexView.setText(paths.isEmpty() ? "" : (position + 1) + "/" + paths.size());
    }

    private static boolean isVideo(String path) {
        // "clip.MP4" gives "MP4", lowercased to "mp4", whose MIME type is "video/mp4". A path
        // without a known extension gets no type and counts as a picture.
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        String type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return type != null && type.startsWith("video/");
    }

    /**
     * getUriForFile throws IllegalArgumentException unless a FileProvider with the authority
     * "<package>.provider" is declared and covers the file's folder.
     */
    private void openVideo(String path) {
        // A local file goes to the video app through the app's FileProvider, as a file:// address
        // may not leave the app.
        Uri uri = path.contains("://") ? Uri.parse(path)
                : FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(path));
        try {
            startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (ActivityNotFoundException e) {
            Log.w("PreviewActivity", "no video app for " + path);
        }
    }

    /** Saves what the current page shows; the button waits until the task has reported. */
    private void save() {
        if (paths.isEmpty()) {
            return;
        }
        int position = pager.getCurrentItem();
        // If the current page's view is not attached, image is null and SaveImageTask receives a
        // null bitmap along with the path.
        ImageView image = pager.findViewWithTag(position);
        saveView.setEnabled(false);
        TaskScheduler.execute(new SaveImageTask(this, image == null ? null : bitmapOf(image.getDrawable()),
                paths.get(position), () -> saveView.setEnabled(true)));
    }

    private static Bitmap bitmapOf(Drawable drawable) {
        // Returns the drawable's own bitmap, which the ImageView is still showing, not a copy.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as a color that reports -1, cannot size a
        // bitmap, so null is returned.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        // Renders at the intrinsic size with 4 bytes per pixel, so a 1000x800 drawable takes about
        // 3.2 MB.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds match the canvas, so the drawing fills the whole bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}

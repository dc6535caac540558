/*
 * Routes every image request to GlideApp with the caller's Context, and a single shared instance
 * comes from getInstance. The three load methods start asynchronous loads into an ImageView and
 * return at once. getCacheBitmap instead waits for a decoded bitmap.
 */
package com.pellavia.www.company.mllx.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Lets EvsaLix load its images through the app's GlideApp, so they share the app's Glide setup.
 */
public class GlideEngine implements ImageEngine {

    private static volatile GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        // The outer check skips the lock once the instance exists. The inner check, with the
        // volatile field, stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, String url, ImageView view) {
        GlideApp.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view);
    }

    @Override
    public void loadGifAsBitmap(Context context, String url, ImageView view) {
        // asBitmap decodes only the first frame, so an animated GIF shows as a still image.
        GlideApp.with(context)
                .asBitmap()
                .load(url)
                .into(view);
    }

    @Override
    public void loadGif(Context context, String url, ImageView view) {
        GlideApp.with(context)
                .asGif()
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, String url, int w, int h) throws Exception {
        // get() blocks until the w by h bitmap is ready and throws if loading fails.
        return GlideApp.with(context)
                .asBitmap()
                .load(url)
                .submit(w, h)
                .get();

    }
}

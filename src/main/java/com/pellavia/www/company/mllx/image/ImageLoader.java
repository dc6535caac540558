package com.pellavia.www.company.mllx.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.cyrolor.CyroLor;

/**
 * The app's image loading on Glide (GlideApp): loads a URL into an ImageView with an optional
 * placeholder (also shown on error) and request options, and keeps the no-image mode, in which
 * pictures are loaded on Wi-Fi only and the placeholder stands in for them otherwise.
 */
public class ImageLoader {

    private static final String PREFERENCE = "image_loader";
    private static final String NOT_IMAGE_MODE = "NOT_IMAGE_MODE";

    public static void displayImage(Context context, String url, ImageView imageView) {
        displayImage(context, null, url, imageView, 0);
    }

    public static void displayImage(Context context, String url, ImageView imageView, int placeholder) {
        displayImage(context, null, url, imageView, placeholder);
    }

    /**
     * options may be null; placeholder 0 means none.
     */
    public static void displayImage(Context context, RequestOptions options, String url, ImageView imageView, int placeholder) {
        if (isNotImageMode() && !CyroLor.isWifi()) {
            // Cancels a load still pending for this (recycled) view before showing the stand-in.
            GlideApp.with(context).clear(imageView);
            if (placeholder != 0) {
                imageView.setImageResource(placeholder);
            } else {
                imageView.setImageDrawable(null);
            }
            return;
        }
        GlideRequest<Drawable> request = GlideApp.with(context).load(url);
        if (options != null) {
            request = request.apply(options);
        }
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        request.into(imageView);
    }

    /**
     * Options for list pictures: cropped to fill the view.
     */
    public static RequestOptions getDefaultListOptions() {
        return new RequestOptions().centerCrop();
    }

    /**
     * List options at a fixed request size in px; Integer.MIN_VALUE (Target.SIZE_ORIGINAL) keeps
     * that side's original size.
     */
    public static RequestOptions getListOptions(int width, int height) {
        return new RequestOptions().centerCrop().override(width, height);
    }

    public static boolean isNotImageMode() {
        return preferences().getBoolean(NOT_IMAGE_MODE, false);
    }

    public static void setNotImageMode(boolean notImageMode) {
        preferences().edit().putBoolean(NOT_IMAGE_MODE, notImageMode).apply();
    }

    private static SharedPreferences preferences() {
        return CyroLor.getSharedPreference(PREFERENCE);
    }
}

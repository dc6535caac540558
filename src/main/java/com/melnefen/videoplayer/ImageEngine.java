package com.melnefen.videoplayer;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a video's cover picture into the player's thumb; the app plugs in its own image loader.
 */
public interface ImageEngine {

    void loadPhoto(Context context, String url, ImageView imageView, int placeholder);
}

package com.pellavia.www.company.mllx.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

/**
 * Small view helpers: the Android 8 check, background setting and fade in/out.
 */
public class ViewUtils {

    private static final long FADE_DURATION = 300;

    /**
     * True on Android 8.0/8.1 (O, O_MR1), where a translucent swipe-back window clashes with a fixed
     * screen orientation.
     */
    public static boolean isAndroidO() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1;
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * Shows the view and fades it from transparent to opaque.
     */
    public static void fadeIn(View view) {
        view.animate().cancel();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(FADE_DURATION).setListener(null);
    }

    /**
     * Fades the view out and hides it (GONE) when the fade ends.
     */
    public static void fadeOut(View view) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(FADE_DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            }
        });
    }
}

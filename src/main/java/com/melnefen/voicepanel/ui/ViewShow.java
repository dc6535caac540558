/*
 * Shows and hides a view with a short alpha animation, changing its visibility only when the view
 * is not already in the target state, so repeated calls have no effect.
 */
package com.melnefen.voicepanel.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class ViewShow {


    public static void fadeIn(View view,float start, float end, long duration) {
        // Returns early when the view is already visible, so a second call does not restart the
        // fade.
        if (view.getVisibility() == View.VISIBLE) return;

        view.setVisibility(View.VISIBLE);

        Animation animation = new AlphaAnimation(start, end);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    public static void fadeIn(View view) {
        // By default the view goes from fully transparent to opaque over 400 ms.
        fadeIn(view,0f, 1f, 400);
    }


    public static void fadeOut(View view) {
        if (view.getVisibility() != View.VISIBLE) return;

        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(400);
        view.startAnimation(animation);
        // The view becomes GONE as soon as the animation is started, not when it ends.
        view.setVisibility(View.GONE);
    }
}

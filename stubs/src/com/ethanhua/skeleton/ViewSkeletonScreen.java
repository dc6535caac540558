// Stand-in for Skeleton's ViewSkeletonScreen (com.ethanhua.skeleton), not served: puts a shimmering
// skeleton layout in a view's place in its parent until hide().
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

public class ViewSkeletonScreen implements SkeletonScreen {

    private final View view;
    private final View skeleton;

    private ViewSkeletonScreen(Builder builder) {
        view = builder.view;
        View layout = LayoutInflater.from(view.getContext()).inflate(builder.layout, null, false);
        skeleton = new ShimmerLayout(view.getContext(), layout,
                ContextCompat.getColor(view.getContext(), builder.color), builder.duration, builder.angle);
    }

    /** Swaps the skeleton in at the view's place, with its layout params; nothing without a parent. */
    private void show() {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(view);
        parent.removeViewAt(index);
        parent.addView(skeleton, index, view.getLayoutParams());
    }

    @Override
    public void hide() {
        ViewGroup parent = (ViewGroup) skeleton.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(skeleton);
        parent.removeViewAt(index);
        parent.addView(view, index, view.getLayoutParams());
    }

    public static class Builder {
        private final View view;
        private int layout;
        private int duration = 1000;
        private int color;
        private int angle = 20;

        Builder(View view) {
            this.view = view;
        }

        /** The skeleton layout shown in the view's place. */
        public Builder load(@LayoutRes int layout) {
            this.layout = layout;
            return this;
        }

        /** Milliseconds of one shimmer sweep. */
        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder color(@ColorRes int color) {
            this.color = color;
            return this;
        }

        /** Tilt of the shimmer band in degrees. */
        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}

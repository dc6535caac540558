// Stand-in for Skeleton's RecyclerViewSkeletonScreen (com.ethanhua.skeleton), not served: shows rows
// of a shimmering skeleton layout in a RecyclerView until hide() gives it back its adapter.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swaps the list's adapter for one that inflates the load() layout inside a ShimmerLayout for a
 * fixed ten rows, and hide() puts the builder's adapter back. The row count cannot be changed
 * here, unlike Skeleton, whose builder sets it with count().
 */
public class RecyclerViewSkeletonScreen implements SkeletonScreen {

    private static final int ROWS = 10;

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> actualAdapter;
    private final RecyclerView.Adapter<?> skeletonAdapter;

    private RecyclerViewSkeletonScreen(final Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.adapter;
        final int color = ContextCompat.getColor(recyclerView.getContext(), builder.color);
        skeletonAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(builder.layout, parent, false);
                ShimmerLayout shimmer = new ShimmerLayout(parent.getContext(), row, color, builder.duration, builder.angle);
                shimmer.setLayoutParams(new RecyclerView.LayoutParams(row.getLayoutParams()));
                return new RecyclerView.ViewHolder(shimmer) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return ROWS;
            }
        };
    }

    @Override
    public void hide() {
        recyclerView.setAdapter(actualAdapter);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter<?> adapter;
        private int layout;
        private int duration = 1000;
        private int color;
        private int angle = 20;

        Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /** The list's real adapter, put back by hide(). */
        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            return this;
        }

        /** The layout of each skeleton row. */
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

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            recyclerView.setAdapter(screen.skeletonAdapter);
            return screen;
        }
    }
}

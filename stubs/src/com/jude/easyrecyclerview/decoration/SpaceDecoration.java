// Stand-in for EasyRecyclerView's SpaceDecoration (com.jude.easyrecyclerview), not served: even
// spacing around the item rows of a linear, grid or staggered list.
package com.jude.easyrecyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Puts space (px) between columns and after every row. By default there is also space at both
 * side edges (setPaddingEdgeSide) and before the first row (setPaddingStart). Header and footer
 * rows of a RecyclerArrayAdapter get none. For a horizontal list rows and columns swap.
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private boolean paddingEdgeSide = true;
    private boolean paddingStart = true;

    public SpaceDecoration(int space) {
        this.space = space;
    }

    public void setPaddingEdgeSide(boolean paddingEdgeSide) {
        this.paddingEdgeSide = paddingEdgeSide;
    }

    public void setPaddingStart(boolean paddingStart) {
        this.paddingStart = paddingStart;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (!DividerDecoration.isItem(parent, position)) {
            return;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int item = adapter instanceof RecyclerArrayAdapter
                ? position - ((RecyclerArrayAdapter<?>) adapter).getHeaderCount() : position;

        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = 1;
        int spanIndex = 0;
        boolean vertical = true;
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            vertical = ((StaggeredGridLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
        }
        if (manager instanceof LinearLayoutManager) {
            vertical = ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
        }
        spanIndex = Math.max(spanIndex, 0);

        // Across the rows: the space is shared so that every column ends up the same width.
        int before;
        int after;
        if (paddingEdgeSide) {
            before = space - spanIndex * space / spanCount;
            after = (spanIndex + 1) * space / spanCount;
        } else {
            before = spanIndex * space / spanCount;
            after = space - (spanIndex + 1) * space / spanCount;
        }
        // Along the list: space after every row, and before the first row if paddingStart.
        int start = paddingStart && item < spanCount ? space : 0;
        if (vertical) {
            outRect.set(before, start, after, space);
        } else {
            outRect.set(start, before, space, after);
        }
    }
}

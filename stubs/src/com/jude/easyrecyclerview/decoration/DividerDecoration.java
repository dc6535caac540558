// Stand-in for EasyRecyclerView's DividerDecoration (com.jude.easyrecyclerview), not served: draws a
// line of one colour after every item row, skipping the adapter's header and footer rows.
package com.jude.easyrecyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * A divider of the given thickness (px) below each row of a vertical list (right of each row of a
 * horizontal one), inset by paddingLeft/paddingRight (top/bottom for horizontal lists).
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;
    private final int paddingLeft;
    private final int paddingRight;

    public DividerDecoration(int color, int height) {
        this(color, height, 0, 0);
    }

    public DividerDecoration(int color, int height, int paddingLeft, int paddingRight) {
        paint.setColor(color);
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!isItem(parent, parent.getChildAdapterPosition(view))) {
            return;
        }
        if (isVertical(parent)) {
            outRect.bottom = height;
        } else {
            outRect.right = height;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isItem(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            float dx = child.getTranslationX();
            float dy = child.getTranslationY();
            if (vertical) {
                float top = child.getBottom() + lp.bottomMargin + dy;
                c.drawRect(parent.getPaddingLeft() + paddingLeft, top,
                        parent.getWidth() - parent.getPaddingRight() - paddingRight, top + height, paint);
            } else {
                float left = child.getRight() + lp.rightMargin + dx;
                c.drawRect(left, parent.getPaddingTop() + paddingLeft,
                        left + height, parent.getHeight() - parent.getPaddingBottom() - paddingRight, paint);
            }
        }
    }

    private static boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return !(manager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
    }

    /** Whether the adapter position is an item row (not a header or footer of the adapter). */
    static boolean isItem(RecyclerView parent, int position) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter instanceof RecyclerArrayAdapter) {
            RecyclerArrayAdapter<?> array = (RecyclerArrayAdapter<?>) adapter;
            return position >= array.getHeaderCount()
                    && position < array.getItemCount() - array.getFooterCount();
        }
        return true;
    }
}

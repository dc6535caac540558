// Stand-in for StickyHeaderDecoration's GridDecoration (qdx.stickyheaderdecoration), not served:
// groups the items of a grid by header name, starts every group on a new row and draws the
// group's header view above it, the current group's header staying at the top.
package qdx.stickyheaderdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Items whose getHeaderName equals the one before them belong to the same group (each name is
 * asked once). count is the number of items and spanCount the grid's columns. The last item of a
 * group fills the rest of its row (the grid's span sizes are set for that), so the next group
 * starts on a new row.
 */
public abstract class GridDecoration extends RecyclerView.ItemDecoration {

    public interface OnDecorationHeadDraw {
        /** The header view of the group that starts at position. */
        View getHeaderView(int position);
    }

    private final int count;
    private final int spanCount;
    private OnDecorationHeadDraw headDraw;
    private final SparseArray<View> headers = new SparseArray<>();
    private String[] names;

    public GridDecoration(int count, int spanCount) {
        this.count = count;
        this.spanCount = spanCount;
    }

    /** The header name of the item at pos. */
    public abstract String getHeaderName(int pos);

    public void setOnDecorationHeadDraw(OnDecorationHeadDraw headDraw) {
        this.headDraw = headDraw;
        headers.clear();
    }

    private boolean isGroupStart(int pos) {
        return pos == 0 || !TextUtils.equals(name(pos), name(pos - 1));
    }

    /** getHeaderName(pos), asked once per position. */
    private String name(int pos) {
        if (names == null) {
            names = new String[count];
        }
        if (names[pos] == null) {
            names[pos] = String.valueOf(getHeaderName(pos));
        }
        return names[pos];
    }

    private int groupStart(int pos) {
        while (!isGroupStart(pos)) {
            pos--;
        }
        return pos;
    }

    /** The header view of the group starting at start, measured to width and laid out. */
    private View header(RecyclerView parent, int start) {
        View view = headers.get(start);
        if (view == null && headDraw != null) {
            view = headDraw.getHeaderView(start);
            headers.put(start, view);
        }
        if (view != null) {
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return view;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos == RecyclerView.NO_POSITION || pos >= count) {
            return;
        }
        spanGroups(parent);
        // Items in the first row of a group get room for the header above them.
        int start = groupStart(pos);
        if (pos - start < spanCount) {
            View header = header(parent, start);
            if (header != null) {
                outRect.top = header.getMeasuredHeight();
            }
        }
    }

    /** Makes the grid end every group's last row with that group's last item. */
    private void spanGroups(final RecyclerView parent) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager grid = (GridLayoutManager) parent.getLayoutManager();
        if (grid.getSpanSizeLookup() instanceof GroupSpans) {
            return;
        }
        grid.setSpanSizeLookup(new GroupSpans());
        // Rows laid out before this lookup was set are laid out again with it.
        parent.post(parent::invalidateItemDecorations);
    }

    private class GroupSpans extends GridLayoutManager.SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            if (position >= count) {
                return spanCount;
            }
            if (position < count - 1 && !isGroupStart(position + 1)) {
                return 1;
            }
            return spanCount - (position - groupStart(position)) % spanCount;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int stickyStart = -1;
        int nextHeaderTop = Integer.MAX_VALUE;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION || pos >= count) {
                continue;
            }
            if (stickyStart < 0) {
                stickyStart = groupStart(pos);
            }
            if (isGroupStart(pos)) {
                View header = header(parent, pos);
                if (header == null) {
                    continue;
                }
                int top = child.getTop() - header.getMeasuredHeight();
                if (pos != stickyStart) {
                    nextHeaderTop = Math.min(nextHeaderTop, top);
                }
                draw(c, header, left, top);
            }
        }
        // The first visible group's header stays at the top, pushed up by the next header.
        if (stickyStart >= 0) {
            View header = header(parent, stickyStart);
            if (header != null) {
                int top = Math.min(parent.getPaddingTop(), nextHeaderTop - header.getMeasuredHeight());
                draw(c, header, left, top);
            }
        }
    }

    private static void draw(Canvas c, View header, int left, int top) {
        int save = c.save();
        c.translate(left, top);
        header.draw(c);
        c.restoreToCount(save);
    }
}

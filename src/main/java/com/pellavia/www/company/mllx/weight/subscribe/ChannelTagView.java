/*
 * Keeps one flat list, rows, that mirrors the grid: rebuild derives it from the subscribed list
 * added, the unsubscribed list unAdded and the categories, and the adapter, span lookup, scroll
 * listener and drag callback all read it by adapter position. A tap moves a channel to the end of
 * the other list and rebuilds. A drag reorders added in place while rows stays as it is, and
 * rebuild runs once when the drag ends. Listeners are called after the lists have changed. Until
 * initChannels runs, rows is empty and the grid shows nothing.
 */
package com.pellavia.www.company.mllx.weight.subscribe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pellavia.www.company.mllx.config.SystemConfig;
import com.pellavia.www.company.mllx.db.model.Column2Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel editor of the subscribe screen, one scrolling grid of tags four to a row: section 0
 * is "我的频道" (the subscribed channels), then one section per category with its channels that
 * are not subscribed. Tapping a category channel subscribes it; in remove mode ("编辑", or a long
 * press on a subscribed tag) tapping a subscribed one moves it back to its category, and a long
 * press drags it to a new place. Fixed positions can be neither removed nor moved. Sections are
 * numbered like the screen's category menu: OnScrollGroupListener hears which one is at the top,
 * scrolltoPosiotion jumps to one.
 */
public class ChannelTagView extends FrameLayout {
    /**
     * Headers take all four columns, so each section starts on a fresh line.
     */
    private static final int SPAN = 4;
    /**
     * These are both the RecyclerView view types and the Row.type values.
     */
    private static final int MY_HEADER = 0;
    private static final int GROUP_HEADER = 1;
    private static final int ADDED = 2;
    private static final int UN_ADDED = 3;

    /** A grid row: its type, the index into added or unAdded, and the category index. */
    private static class Row {
        /**
         * index is -1 for headers; group is -1 for the subscribed section.
         */
        final int type, index, group;

        Row(int type, int index, int group) {
            this.type = type;
            this.index = index;
            this.group = group;
        }
    }

    private final RecyclerView recyclerView;
    private final GridLayoutManager layoutManager;
    private final TagAdapter adapter = new TagAdapter();
    private final ItemTouchHelper touchHelper;
    private final ArrayList<Column2Entity> added = new ArrayList<>();
    /** All channels not subscribed, in category order, with removed ones appended. */
    private final ArrayList<Column2Entity> unAdded = new ArrayList<>();
    private final List<GroupItem> groups = new ArrayList<>();
    /**
     * Adapter positions index this list directly, so it must be rebuilt after any change to added,
     * unAdded or groups that changes what shows.
     */
    private final List<Row> rows = new ArrayList<>();
    /**
     * Indexes into added, not grid positions; empty means nothing is fixed.
     */
    private int[] fixedPos = new int[0];
    private boolean showRemove;
    private boolean scrollEnable = true;
    /**
     * Starts at -1 so the first scroll always reports a section.
     */
    private int lastSection = -1;
    private OnChannelItemClicklistener itemClickListener;
    private UserActionListener userActionListener;
    private OnScrollGroupListener scrollGroupListener;

    public interface OnScrollGroupListener {
        void OnScrollGroup(int pos);
    }

    public ChannelTagView(Context context) {
        this(context, null);
    }

    public ChannelTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new GridLayoutManager(context, SPAN);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads rows, so it fails if rows and the adapter fall out of step.
                int type = rows.get(position).type;
                return type == MY_HEADER || type == GROUP_HEADER ? SPAN : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                int first = layoutManager.findFirstVisibleItemPosition();
                // Guards the moments when the grid is empty or rows has just shrunk.
                if (first == RecyclerView.NO_POSITION || first >= rows.size()) {
                    return;
                }
                // A first visible tag in category 2 reports section 3.
                int section = sectionOf(rows.get(first));
                if (section != lastSection) {
                    lastSection = section;
                    // lastSection is updated even while reporting is off, so a section passed then
                    // is not reported when reporting is turned back on.
                    if (scrollEnable && scrollGroupListener != null) {
                        scrollGroupListener.OnScrollGroup(section);
                    }
                }
            }
        });
        // Drags begin only from startDrag in the tags' long-press listener, since the callback
        // turns off its own long-press start.
        touchHelper = new ItemTouchHelper(new DragCallback());
        touchHelper.attachToRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the subscribed channels and the categories. Both are copied; the not-subscribed list
     * holds the categories' valid channels (SystemConfig.checkColumn) in order.
     */
    public void initChannels(ArrayList<Column2Entity> addedChannels, ArrayList<GroupItem> groupItems) {
        // Clears every list before filling it, so a second call replaces everything, including
        // channels moved by earlier taps.
        added.clear();
        added.addAll(addedChannels);
        groups.clear();
        groups.addAll(groupItems);
        unAdded.clear();
        for (GroupItem group : groupItems) {
            for (Column2Entity channel : group.getChannelItems()) {
                // Channels that fail the check never appear in the grid.
                if (SystemConfig.checkColumn(channel)) {
                    unAdded.add(channel);
                }
            }
        }
        rebuild();
    }

    /** Positions in the subscribed list that stay where they are. */
    public void setFixedPos(int... positions) {
        // Rows do not change, only the tags' colour, mark and long-press behaviour, so rebinding
        // is enough.
        fixedPos = positions;
        adapter.notifyDataSetChanged();
    }

    /** With false, tags move without animation. */
    public void showPahtAnim(boolean show) {
        // A null animator makes moves and inserts jump without animation.
        recyclerView.setItemAnimator(show ? new DefaultItemAnimator() : null);
    }

    /** While false, scrolling does not report the section at the top. */
    public void setScrollEnable(boolean enable) {
        scrollEnable = enable;
    }

    /** Scrolls section index (0 for "我的频道", n for category n - 1) to the top. */
    public void scrolltoPosiotion(int index) {
        // Finds the first header of that section; an index with no such header leaves the grid
        // where it is.
        for (int i = 0; i < rows.size(); i++) {
            Row row = rows.get(i);
            if ((row.type == MY_HEADER || row.type == GROUP_HEADER) && sectionOf(row) == index) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    public boolean isShowRemove() {
        return showRemove;
    }

    public void showRemove(boolean show) {
        showRemove = show;
        // rebinds the tags in place, so a tag being dragged keeps its view
        adapter.notifyItemRangeChanged(0, rows.size(), "showRemove");
    }

    public void setOnChannelItemClicklistener(OnChannelItemClicklistener listener) {
        itemClickListener = listener;
    }

    public void setUserActionListener(UserActionListener listener) {
        userActionListener = listener;
    }

    public void setOnScrollGroupListener(OnScrollGroupListener listener) {
        scrollGroupListener = listener;
    }

    private static int sectionOf(Row row) {
        // Section 0 holds the subscribed header and tags; category g is section g + 1.
        return row.type == MY_HEADER || row.type == ADDED ? 0 : row.group + 1;
    }

    /**
     * Compares against added indexes, so a fixed position stays fixed whichever channel lands
     * there.
     */
    private boolean isFixed(int addedIndex) {
        for (int pos : fixedPos) {
            if (pos == addedIndex) {
                return true;
            }
        }
        return false;
    }

    /** The category a channel shows under: same catId, else same category name, else none. */
    private int groupOf(Column2Entity channel) {
        // A catId match wins over a name match, first category in order; a channel matching
        // neither stays in unAdded but shows under no category.
        for (int g = 0; g < groups.size(); g++) {
            if (groups.get(g).catId == channel.catId) {
                return g;
            }
        }
        for (int g = 0; g < groups.size(); g++) {
            if (TextUtils.equals(groups.get(g).category, channel.category)) {
                return g;
            }
        }
        return -1;
    }

    /**
     * Order: my header, subscribed tags in list order, then each category's header and its
     * unsubscribed channels in unAdded order. With added A, B and unAdded C in category X, this
     * gives: header, A(0), B(1), header X, C(0, group 0).
     */
    private void rebuild() {
        rows.clear();
        rows.add(new Row(MY_HEADER, -1, -1));
        for (int i = 0; i < added.size(); i++) {
            rows.add(new Row(ADDED, i, -1));
        }
        for (int g = 0; g < groups.size(); g++) {
            rows.add(new Row(GROUP_HEADER, -1, g));
            for (int i = 0; i < unAdded.size(); i++) {
                // A channel that was removed has been appended to unAdded, so it shows last in its
                // category.
                if (groupOf(unAdded.get(i)) == g) {
                    rows.add(new Row(UN_ADDED, i, g));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A subscribed tag goes to the listener outside remove mode and back to unAdded in it, unless
     * fixed. A category tag is always subscribed. Headers do nothing here.
     */
    private void onTagClick(View v, Row row) {
        if (row.type == ADDED) {
            if (!showRemove) {
                if (itemClickListener != null) {
                    itemClickListener.onAddedChannelItemClick(v, row.index);
                }
            } else if (!isFixed(row.index)) {
                // The listener gets the position the channel held in added before it was removed.
                unAdded.add(added.remove(row.index));
                rebuild();
                if (itemClickListener != null) {
                    itemClickListener.onItemDrawableClickListener(v, row.index);
                }
            }
        } else if (row.type == UN_ADDED) {
            // The group and index given to the listener are from before the move; the channel goes
            // to the end of added.
            added.add(unAdded.remove(row.index));
            rebuild();
            if (itemClickListener != null) {
                itemClickListener.onUnAddedChannelItemClick(v, row.group, row.index);
            }
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == MY_HEADER || viewType == GROUP_HEADER) {
                // The title takes the spare width through its weight, which pushes the edit label
                // to the right edge.
                LinearLayout header = new LinearLayout(parent.getContext());
                header.setGravity(Gravity.CENTER_VERTICAL);
                header.setPadding(dp(12), dp(12), dp(12), dp(4));
                TextView title = new TextView(parent.getContext());
                title.setTextSize(15);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setTextColor(Color.BLACK);
                header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                if (viewType == MY_HEADER) {
                    TextView edit = new TextView(parent.getContext());
                    edit.setTextSize(13);
                    edit.setTextColor(Color.parseColor("#FFFF4444"));
                    // Toggles remove mode and rebinds every row, this header included, so its
                    // label flips.
                    edit.setOnClickListener(v -> showRemove(!showRemove));
                    header.addView(edit);
                }
                view = header;
            } else {
                TextView tag = new TextView(parent.getContext());
                tag.setGravity(Gravity.CENTER);
                tag.setTextSize(14);
                tag.setSingleLine(true);
                tag.setEllipsize(TextUtils.TruncateAt.END);
                GradientDrawable background = new GradientDrawable();
                background.setColor(Color.parseColor("#FFF3F3F3"));
                background.setCornerRadius(dp(4));
                tag.setBackground(background);
                // Tags have a fixed height and fill their grid cell less the margins.
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(36));
                lp.setMargins(dp(5), dp(5), dp(5), dp(5));
                tag.setLayoutParams(lp);
                view = tag;
            }
            // Headers have no params yet, so they get full width and wrap their height.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            if (row.type == MY_HEADER || row.type == GROUP_HEADER) {
                LinearLayout header = (LinearLayout) holder.itemView;
                ((TextView) header.getChildAt(0)).setText(row.type == MY_HEADER ? "我的频道" : groups.get(row.group).category);
                if (row.type == MY_HEADER) {
                    ((TextView) header.getChildAt(1)).setText(showRemove ? "完成" : "编辑");
                }
                return;
            }
            TextView tag = (TextView) holder.itemView;
            if (row.type == ADDED) {
                String name = added.get(row.index).channelName;
                boolean fixed = isFixed(row.index);
                // Fixed tags never show the remove mark and are drawn grey.
                tag.setText(showRemove && !fixed ? name + " ×" : name);
                tag.setTextColor(fixed ? Color.GRAY : Color.BLACK);
                tag.setOnLongClickListener(v -> {
                    // The position is read at press time, since drags can move the holder after it
                    // was bound.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION || isFixed(rows.get(pos).index)) {
                        return false;
                    }
                    if (!showRemove) {
                        showRemove(true);
                    }
                    // A long press first enters remove mode, then starts the drag by hand.
                    touchHelper.startDrag(holder);
                    return true;
                });
            } else {
                tag.setText("+ " + unAdded.get(row.index).channelName);
                tag.setTextColor(Color.BLACK);
                // Clears a drag listener a recycled subscribed tag may still carry.
                tag.setOnLongClickListener(null);
            }
            tag.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    onTagClick(v, rows.get(pos));
                }
            });
        }
    }

    /** Long-press drags among the subscribed tags; fixed ones neither move nor are moved over. */
    private class DragCallback extends ItemTouchHelper.Callback {
        /**
         * from is the added index where the drag began, to the latest index it reached; both are
         * -1 when no drag has moved.
         */
        private int from = -1;
        private int to = -1;

        /**
         * Also rejects NO_POSITION, which is -1.
         */
        private boolean movable(int position) {
            if (position < 0 || position >= rows.size()) {
                return false;
            }
            Row row = rows.get(position);
            return row.type == ADDED && !isFixed(row.index);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Drags start only through startDrag in the long-press listener.
            return false;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder) {
            int flags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            // Tags that cannot move get no drag directions, and no tag gets swipe directions.
            return makeMovementFlags(movable(holder.getAdapterPosition()) ? flags : 0, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder,
                              @NonNull RecyclerView.ViewHolder target) {
            int fromPos = holder.getAdapterPosition();
            int toPos = target.getAdapterPosition();
            // Refusing headers, category tags and fixed tags as either end keeps drags inside the
            // subscribed section and leaves fixed tags in place.
            if (!movable(fromPos) || !movable(toPos)) {
                return false;
            }
            int fromIndex = rows.get(fromPos).index;
            int toIndex = rows.get(toPos).index;
            // Only the first move of a drag sets from.
            if (from < 0) {
                from = fromIndex;
            }
            to = toIndex;
            // Rows point at list indexes, so moving the channel in the list moves it on screen.
            added.add(toIndex, added.remove(fromIndex));
            // Swaps the views without rebinding, so the dragged holder stays under the finger.
            adapter.notifyItemMoved(fromPos, toPos);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
        }

        @Override
        public void clearView(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder) {
            // The superclass resets the dragged view's appearance.
            super.clearView(rv, holder);
            // A drag that ends where it began, for example from 0 to 2 and back to 0, leaves to
            // equal to from and fires nothing.
            if (from >= 0 && from != to) {
                rebuild();
                if (userActionListener != null) {
                    // The listener gets a copy of the new order.
                    userActionListener.onMoved(from, to, new ArrayList<>(added));
                }
            }
            // Reset so the next drag records its own start.
            from = -1;
            to = -1;
        }
    }
}

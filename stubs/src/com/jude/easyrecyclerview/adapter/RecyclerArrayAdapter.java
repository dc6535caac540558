// Stand-in for EasyRecyclerView's RecyclerArrayAdapter (com.jude.easyrecyclerview), not served: a
// RecyclerView.Adapter over a list of items, with header views and one load-more footer that shows
// the more, no-more or error layout.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter positions are: the headers, then the items, then the footer while it shows. Item
 * positions handed to listeners and to getItem/getViewType count items only.
 * <p>
 * Footer states: after items are added it shows the "more" layout, and binding it asks the
 * OnMoreListener for the next page once; pauseMore shows the error layout, stopMore the no-more
 * layout, resumeMore the "more" layout again (the caller is fetching already), clear hides it.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /** A header row: its view is made once per holder and bound on every bind. */
    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    // View types outside the range subclasses use: header i is TYPE_HEADER + i, the footer is
    // TYPE_FOOTER - state.
    private static final int TYPE_HEADER = -0x40000000;
    private static final int TYPE_FOOTER = -0x50000000;

    private static final int FOOTER_HIDDEN = 0;
    private static final int FOOTER_MORE = 1;
    private static final int FOOTER_ERROR = 2;
    private static final int FOOTER_NO_MORE = 3;

    protected List<T> mObjects = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    private int moreRes;
    private int noMoreRes;
    private View noMoreView;
    private int errorRes;
    private OnMoreListener moreListener;
    private OnErrorListener errorListener;
    private int footerState = FOOTER_HIDDEN;
    /** True from asking the OnMoreListener (or resumeMore) until the next answer arrives. */
    private boolean moreAsked;

    /** The context is the list's; the adapter takes its views' contexts from their parents. */
    public RecyclerArrayAdapter(Context context) {
    }

    /** Shows objects (the list itself, not a copy). */
    public RecyclerArrayAdapter(Context context, List<T> objects) {
        mObjects = objects;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /** The view type of the item at position (items only); 0 unless a subclass says otherwise. */
    public int getViewType(int position) {
        return 0;
    }

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    /** 1 while the footer shows, else 0. */
    public int getFooterCount() {
        return hasFooter(footerState) ? 1 : 0;
    }

    /** For a GridLayoutManager of maxCount columns: headers and footer take a whole row. */
    public GridLayoutManager.SpanSizeLookup obtainGridSpanSizeLookUp(final int maxCount) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int item = position - headers.size();
                return item < 0 || item >= mObjects.size() ? maxCount : 1;
            }
        };
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setMore(@LayoutRes int res, OnMoreListener listener) {
        moreRes = res;
        moreListener = listener;
    }

    public void setNoMore(@LayoutRes int res) {
        noMoreRes = res;
        noMoreView = null;
    }

    public void setNoMore(View view) {
        noMoreView = view;
        noMoreRes = 0;
    }

    public void setError(@LayoutRes int res, OnErrorListener listener) {
        errorRes = res;
        errorListener = listener;
    }

    /** No more pages: shows the no-more footer. */
    public void stopMore() {
        moreAsked = false;
        setFooterState(FOOTER_NO_MORE);
    }

    /** Loading the next page failed: shows the error footer until resumeMore. */
    public void pauseMore() {
        moreAsked = false;
        setFooterState(FOOTER_ERROR);
    }

    /** Shows the "more" footer again; the caller fetches the next page itself. */
    public void resumeMore() {
        moreAsked = true;
        setFooterState(FOOTER_MORE);
    }

    public void add(T object) {
        mObjects.add(object);
        notifyItemInserted(headers.size() + mObjects.size() - 1);
        onDataAdded(1);
    }

    public void addAll(Collection<? extends T> collection) {
        int start = mObjects.size();
        if (collection != null) {
            mObjects.addAll(collection);
        }
        int count = mObjects.size() - start;
        if (count > 0) {
            notifyItemRangeInserted(headers.size() + start, count);
        }
        onDataAdded(count);
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyItemRemoved(headers.size() + position);
    }

    /** Removes every item and hides the footer; headers stay. */
    public void clear() {
        mObjects.clear();
        moreAsked = false;
        footerState = FOOTER_HIDDEN;
        notifyDataSetChanged();
    }

    public int getCount() {
        return mObjects.size();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    /** A copy of the items: changing it does not change the adapter. */
    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    @Override
    public final int getItemCount() {
        return headers.size() + mObjects.size() + getFooterCount();
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER + position;
        }
        int item = position - headers.size();
        if (item >= mObjects.size()) {
            return TYPE_FOOTER - footerState;
        }
        return getViewType(item);
    }

    @NonNull
    @Override
    public final BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
            holder = new FixedHolder(fullWidth(headers.get(viewType - TYPE_HEADER).onCreateView(parent)));
        } else if (viewType <= TYPE_FOOTER && viewType >= TYPE_FOOTER - FOOTER_NO_MORE) {
            holder = createFooter(parent, TYPE_FOOTER - viewType);
        } else {
            holder = OnCreateViewHolder(parent, viewType);
            if (itemClickListener != null) {
                final BaseViewHolder row = holder;
                holder.itemView.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(row.getAdapterPosition() - headers.size());
                    }
                });
            }
        }
        holder.ownerAdapter = this;
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (position < headers.size()) {
            headers.get(position).onBindView(holder.itemView);
            return;
        }
        int item = position - headers.size();
        if (item >= mObjects.size()) {
            onFooterShown(holder.itemView);
            return;
        }
        holder.setData(getItem(item));
    }

    private BaseViewHolder createFooter(ViewGroup parent, final int state) {
        View view = state == FOOTER_NO_MORE && noMoreView != null ? noMoreView
                : LayoutInflater.from(parent.getContext()).inflate(footerRes(state), parent, false);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setOnClickListener(v -> {
            if (state == FOOTER_MORE && moreListener != null) {
                moreListener.onMoreClick();
            } else if (state == FOOTER_ERROR && errorListener != null) {
                errorListener.onErrorClick();
            }
        });
        return new FixedHolder(fullWidth(view));
    }

    /** A header or footer view takes the list's width, as a row does, unless it sets a width. */
    private static View fullWidth(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return view;
    }

    private void onFooterShown(View footer) {
        if (footerState == FOOTER_MORE && moreListener != null && !moreAsked) {
            moreAsked = true;
            // Posted: the listener usually adds items, which must not happen inside a layout pass.
            footer.post(() -> moreListener.onMoreShow());
        } else if (footerState == FOOTER_ERROR && errorListener != null) {
            errorListener.onErrorShow();
        }
    }

    /** New items (count of them) arrived: an empty answer ends load-more, else it goes on. */
    private void onDataAdded(int count) {
        moreAsked = false;
        setFooterState(count == 0 ? FOOTER_NO_MORE : FOOTER_MORE);
    }

    private boolean hasFooter(int state) {
        return footerRes(state) != 0 || (state == FOOTER_NO_MORE && noMoreView != null);
    }

    private int footerRes(int state) {
        switch (state) {
            case FOOTER_MORE:
                return moreRes;
            case FOOTER_ERROR:
                return errorRes;
            case FOOTER_NO_MORE:
                return noMoreRes;
            default:
                return 0;
        }
    }

    private void setFooterState(int state) {
        boolean wasShown = getFooterCount() == 1;
        footerState = state;
        boolean shown = getFooterCount() == 1;
        int position = headers.size() + mObjects.size();
        if (wasShown && shown) {
            notifyItemChanged(position);
        } else if (wasShown) {
            notifyItemRemoved(position);
        } else if (shown) {
            notifyItemInserted(position);
        }
    }

    /** Holder of a header or footer view. */
    private static class FixedHolder extends BaseViewHolder<Object> {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }
}

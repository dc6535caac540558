/*
 * Shows an item's subCategory columns as a four-column grid of chips that does not scroll, and
 * reports taps to an OnSubColumnSelectListener. The listener owns the selected position.
 * notifySelect copies that position into the isSelected flags of the adapter's Column2Entity
 * items, and TwoColumnHolder reads those flags to pick selected or normal styling. setData reloads
 * the items and then reapplies the selection.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.db.model.Column2Entity;
import com.pellavia.www.company.mllx.weight.subscribe.SpaceDecoration;

public class News2TwoColumnHolder extends News2BaseHolder {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private TwoColumnAdapter adapter;
    /**
     * This listener may be null, and every use of it checks for null first.
     */
    private News2ListAdapter.OnSubColumnSelectListener mOnSubColumnSelectListener;

    public News2TwoColumnHolder(ViewGroup parent, News2ListAdapter.OnSubColumnSelectListener listener) {
        super(parent, R.layout.item_news2_two_column);
        mOnSubColumnSelectListener = listener;
        adapter = new TwoColumnAdapter(getContext());

        // Scrolling is turned off in both directions, so the grid lays out all its rows inside the
        // outer list instead of scrolling on its own.
        recycler_view.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        recycler_view.setAdapter(adapter);
        // This adds 8dp of spacing between grid cells.
        SpaceDecoration itemDecoration = new SpaceDecoration(CyroLor.dip2px(8.0F));
        recycler_view.addItemDecoration(itemDecoration);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping the position the listener already holds does nothing, so the callback
                // does not fire again for the current column.
                if (mOnSubColumnSelectListener != null && mOnSubColumnSelectListener.getPosition() == position) {
                    return;
                }
                // notifySelect runs before the listener hears of the tap. The flags therefore
                // follow whatever position the listener returns at that moment.
                notifySelect();
                if (mOnSubColumnSelectListener != null) {
                    mOnSubColumnSelectListener.OnSubColumnSelect(position, adapter.getItem(position));
                }
            }
        });
    }

    /**
     * A negative position means nothing is selected, and the flags are left as they are. Otherwise
     * every flag is cleared and exactly one is set. This expects the position to fall within the
     * adapter's item count.
     */
    private void notifySelect() {
        if (mOnSubColumnSelectListener != null) {
            if (mOnSubColumnSelectListener.getPosition() < 0) {
                return;
            }
            for (int i = 0; i < adapter.getCount(); i++) {
                adapter.getItem(i).isSelected = false;
            }
            adapter.getItem(mOnSubColumnSelectListener.getPosition()).isSelected = true;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setData(News2Entity data) {
        super.setData(data);
        // A null subCategory keeps the previous items, and the selection is still reapplied to
        // them.
        if (data.subCategory != null) {
            adapter.clear();
            adapter.addAll(data.subCategory);
        }
        notifySelect();
    }

    public class TwoColumnAdapter extends RecyclerArrayAdapter<Column2Entity> {
        public TwoColumnAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new TwoColumnHolder(parent);
        }
    }

    /**
     * This inner holder binds its own views with ButterKnife in the constructor. Being a
     * non-static inner class, it holds a reference to the outer holder.
     */
    public class TwoColumnHolder extends BaseViewHolder<Column2Entity> {
        @BindView(R.id.title_tv)
        TextView title_tv;
        @BindView(R.id.fy)
        FrameLayout fy;

        public TwoColumnHolder(ViewGroup parent) {
            super(parent, R.layout.item_news2_two_column_item);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(Column2Entity data) {
            super.setData(data);
            // A selected chip gets white text and the select backgrounds. All other chips get
            // black text and the normal backgrounds, so recycled chips lose any old highlight.
            if (data.isSelected) {
                fy.setBackgroundResource(R.drawable.item_column_select_bg);
                title_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                title_tv.setBackgroundResource(R.drawable.item_column_text_select_bg);
            } else {
                fy.setBackgroundResource(R.drawable.item_column_bg);
                title_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black_color));
                title_tv.setBackgroundResource(R.drawable.item_column_text_bg);
            }
            // Joining with "" shows the text "null" for a missing channel name.
            title_tv.setText("" + data.channelName);
        }
    }
}

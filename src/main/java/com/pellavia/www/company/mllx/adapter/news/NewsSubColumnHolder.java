/*
 * Shows a news item's sub-categories as a fixed grid of selectable tabs inside a feed row. setData
 * replaces the inner adapter's list and notifySelect marks the tab at oldPosition. A tap on a
 * different tab moves oldPosition, redraws the flags and reports the position and entity to the
 * listener passed in. SubColumnHolder reads each entity's isSelected flag to choose its look, so
 * those flags are the only selection state the rows see.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.NewsEntity;
import com.pellavia.www.company.mllx.db.model.Column2Entity;
import com.pellavia.www.company.mllx.utils.ViewUtils;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;

public class NewsSubColumnHolder extends NewsBaseHolder {
    @BindView(R.id.recyclerview)
    BetterRecyclerView recyclerview;

    private NewsSubColumnAdapter adapter;

    /**
     * Index of the selected tab; it starts at 0 and is kept across setData calls, so new data
     * keeps the same index selected.
     */
    private int oldPosition = 0;
    /**
     * Tabs per row: six subcategories lay out as one row of four and one row of two.
     */
    private int spanCount = 4;

    public NewsSubColumnHolder(ViewGroup parent, final NewsListAdapter.OnSubColumnSelectListener mOnSubColumnSelectListener) {
        super(parent, R.layout.item_news_sub_column);
        //GridLayout manager
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), spanCount){
            // Both scroll directions are disabled, so the grid never scrolls by itself and shows
            // every tab in rows.
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        adapter = new NewsSubColumnAdapter(getContext());
        recyclerview.setAdapter(adapter);
        SpaceDecoration itemDecoration = new SpaceDecoration(CyroLor.dip2px(10.0F));
        // Keeps the 10 dp gaps between tabs but not along the outer sides of the grid.
        itemDecoration.setPaddingEdgeSide(false);
        recyclerview.addItemDecoration(itemDecoration);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping the tab that is already selected does nothing and sends no callback;
                // right after setData that is the first tab, as oldPosition starts at 0.
                if(oldPosition == position) {
                    return;
                }
                oldPosition = position;
                notifySelect();
                if(mOnSubColumnSelectListener != null) {
                    mOnSubColumnSelectListener.OnSubColumnSelect(oldPosition, adapter.getItem(position));
                }
            }
        });
    }

    /**
     * Clears every flag, then marks oldPosition if it is in range, so at most one tab is selected.
     * notifyDataSetChanged redraws all tabs with their new colours.
     */
    private void notifySelect(){
        if(oldPosition < 0) {
            return;
        }
        for(int i = 0; i < adapter.getCount(); i++) {
            Column2Entity entity = adapter.getItem(i);
            entity.isSelected = false;
        }
        // If the new data has fewer tabs than oldPosition, none is marked: with oldPosition 5 and
        // four tabs, all stay unselected.
        if(oldPosition < adapter.getCount()) {
            adapter.getItem(oldPosition).isSelected = true;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setData(NewsEntity data) {
        super.setData(data);
        // Clearing before addAll makes the list a full replacement, so a recycled holder shows no
        // tabs from its previous item.
        adapter.clear();
        adapter.addAll(data.subcategorys);
        notifySelect();
    }

    public class NewsSubColumnAdapter extends RecyclerArrayAdapter<Column2Entity> {
        public NewsSubColumnAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new SubColumnHolder(parent);
        }
    }

    public class SubColumnHolder extends BaseViewHolder<Column2Entity> {

        @BindView(R.id.tips_tv)
        TextView tips_tv;

        public SubColumnHolder(ViewGroup parent) {
            super(parent, R.layout.item_tips);
            // Fills tips_tv through the matching ViewBinding class; the field is null until this
            // runs.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(Column2Entity data) {
            super.setData(data);
            tips_tv.setText(data.channelName);
            // Selected tabs use night_white text on the select drawable, and others use blue on
            // the unselect drawable; both branches set both, so a recycled row never keeps an old
            // look.
            if(data.isSelected){
                tips_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.night_white));
                ViewUtils.setBackground(tips_tv,
                       ContextCompat.getDrawable( getContext() , R.drawable.search_innews_select));
            }else{
                tips_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
                ViewUtils.setBackground(tips_tv,
                        ContextCompat.getDrawable( getContext() , R.drawable.search_innews_unselect));
            }
        }
    }
}

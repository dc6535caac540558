/*
 * Shows PartyItemEntity rows in one of three layouts: category header rows, subscribable item
 * rows, or single-select menu rows. The isMenu flag fixed at construction decides between menu
 * rows and content rows. Without it, each item's category name decides the row type. In menu mode
 * a click or setSelect moves the select flag so exactly one item carries it, and holders read that
 * flag to draw the highlight. Item holders read isMy and isSearch when they are created, and they
 * report subscribe taps to the sub listener by adapter position.
 */
package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.PartyItemEntity;
import com.pellavia.www.company.mllx.image.ImageLoader;

public class PartyEndNameAdapter extends RecyclerArrayAdapter<PartyItemEntity> {

    /**
     * Set only by the constructor. When true, every row is a menu row and clicks drive single
     * selection.
     */
    private boolean isMenu = false;
    /**
     * isMy and isSearch are read only in PartyItemViewHolder's constructor, so they must be set
     * before rows are created; later changes leave existing holders as they were.
     */
    private boolean isMy = false;
    private boolean isSearch = false;
    private OnSubListener mOnSubListener;
    private OnSelectListener mOnSelectListener;

    /**
     * View type codes returned by getViewType and matched in OnCreateViewHolder; any code other
     * than 1 or 2 produces a menu holder.
     */
    public static final int TYPE_CLASS = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_MENU = 3;

    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    public void setMy(boolean my) {
        isMy = my;
    }

    public void setOnSubListener(OnSubListener onSubListener) {
        mOnSubListener = onSubListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public interface OnSubListener {

        void onSub(int position);
    }

    public interface OnSelectListener {

        void onSelect(int position);
    }

    public PartyEndNameAdapter(Context context, boolean isMenu) {
        super(context);
        this.isMenu = isMenu;
        // In menu mode a click clears the flag on every item, sets it on the clicked one, redraws
        // all rows and then notifies the select listener. Outside menu mode no click listener is
        // installed here.
        if (this.isMenu) {
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    for (int j = 0; j < getCount(); j++) {
                        mObjects.get(j).setSelect(false);
                    }
                    mObjects.get(i).setSelect(true);
                    notifyDataSetChanged();
                    if (mOnSelectListener != null)
                        mOnSelectListener.onSelect(i);
                }
            });
        }
    }

    /**
     * Same single selection as a menu click, but the select listener is not called. A position
     * outside 0..getCount()-1 is ignored; for example, with 4 items, -1 or 4 changes nothing.
     */
    public void setSelect(int position) {
        if (position < 0 || position > getCount() - 1)
            return;
        for (int i = 0; i < getCount(); i++) {
            mObjects.get(i).setSelect(false);
        }
        mObjects.get(position).setSelect(true);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CLASS)
            return new PartyClassViewHolder(parent);
        else if (viewType == TYPE_ITEM) {
            CyroLor.LogD("test", "viewType=" + viewType);
            return new PartyItemViewHolder(parent);
        } else
            return new PartyMenuViewHolder(parent);
    }

    @Override
    public int getViewType(int position) {
        // Menu mode takes precedence. Otherwise an item with a non-empty category name becomes a
        // header row, and one with a null or empty name becomes an item row.
        if (isMenu)
            return TYPE_MENU;
        if (!TextUtils.isEmpty(getItem(position).getCateName()))
            return TYPE_CLASS;
        else
            return TYPE_ITEM;
    }

    public class PartyItemViewHolder extends BaseViewHolder<PartyItemEntity> {
        @BindView(R.id.icon_img)
        ImageView icon_img;
        @BindView(R.id.title_tv)
        TextView title_tv;
        @BindView(R.id.subscribe_tv)
        TextView subscribe_tv;
        @BindView(R.id.content_tv)
        TextView content_tv;
        @BindView(R.id.arrow_img)
        ImageView arrow_img;

        public PartyItemViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_party_end_name);
            ButterKnife.bind(this, itemView);
            // The listener receives the holder's adapter position at the moment of the tap, not
            // the position it had when bound.
            subscribe_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnSubListener != null) {
                        mOnSubListener.onSub(getAdapterPosition());
                    }
                }
            });
            // In the user's own list outside search, rows show an arrow instead of the subscribe
            // button. In every other case the button is shown and the arrow hidden.
            if (isMy && !isSearch) {
                arrow_img.setVisibility(View.VISIBLE);
                subscribe_tv.setVisibility(View.GONE);
            } else {
                arrow_img.setVisibility(View.GONE);
                subscribe_tv.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void setData(PartyItemEntity data) {
            super.setData(data);
            title_tv.setText(data.getTitle() + "");
            // The image is requested at 48dp square, and ic_news_empty is passed as the fallback
            // drawable.
            ImageLoader.displayImage(getContext(), ImageLoader.getListOptions(CyroLor.dip2px(48.0F), CyroLor.dip2px(48.0F)), data.getTitleimg() + "", icon_img, R.drawable.ic_news_empty);
            // Only an isding value of 1 counts as subscribed; any other value draws the subscribe
            // state.
            if (data.getIsding() == 1) {
                subscribe_tv.setText(R.string.subscribed);
                subscribe_tv.setBackgroundResource(R.drawable.subscribed_background);
                subscribe_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.subscribed_text_color));
            } else {
                subscribe_tv.setText(R.string.subscribe);
                subscribe_tv.setBackgroundResource(R.drawable.subscribe_background);
                subscribe_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.subscribe_text_color));
            }
            content_tv.setText(data.getProduce() + "");
        }
    }

    public class PartyClassViewHolder extends BaseViewHolder<PartyItemEntity> {

        @BindView(R.id.title_tv)
        TextView title_tv;

        public PartyClassViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_party_end_name_title);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(PartyItemEntity data) {
            super.setData(data);
            // Header rows display only the category name that made getViewType choose this holder.
            title_tv.setText(data.getCateName() + "");
        }
    }

    public class PartyMenuViewHolder extends BaseViewHolder<PartyItemEntity> {

        @BindView(R.id.left_view)
        View left_view;
        @BindView(R.id.title_tv)
        TextView title_tv;
        @BindView(R.id.left_fy)
        FrameLayout left_fy;

        public PartyMenuViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_subscribe_menu);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(PartyItemEntity data) {
            super.setData(data);
            // The selected row gets the visible marker, a white background and accent text. All
            // other rows hide the marker and use black text on the channel background, so every
            // bind resets the look of a recycled holder.
            if (data.isSelect()) {
                left_view.setVisibility(View.VISIBLE);
                left_fy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                title_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            } else {
                left_view.setVisibility(View.GONE);
                title_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                left_fy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.channel_left_bg));
            }
            title_tv.setText(data.getCateName() + "");
        }
    }
}

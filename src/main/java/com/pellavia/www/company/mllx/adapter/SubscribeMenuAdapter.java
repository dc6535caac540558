/*
 * Drives a menu list of GroupItem categories in which one entry is marked through its public
 * isSelect field. A row click and setSelect both clear every item and then mark one. Only the
 * click path reports the position to mOnSelectListener, which makes setSelect suitable for setting
 * the selection from code without firing a callback. SubscribeMenuViewHolder.setData turns the
 * flag into the left marker, background and title color, and shows new_tv for items flagged isNew.
 */
package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.weight.subscribe.GroupItem;

public class SubscribeMenuAdapter extends RecyclerArrayAdapter<GroupItem> {


    private OnSelectListener mOnSelectListener;

    public void setOnSelectListener(OnSelectListener mOnSelectListener) {
        this.mOnSelectListener = mOnSelectListener;
    }

    public SubscribeMenuAdapter(Context context) {
        super(context);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Unlike setSelect, this path does no range check and uses the clicked position
                // directly.
                for (int i = 0; i < getCount(); i++) {
                    mObjects.get(i).isSelect = false;
                }
                mObjects.get(position).isSelect = true;
                notifyDataSetChanged();
                if (mOnSelectListener != null) {
                    mOnSelectListener.onSelect(position);
                }
            }
        });
    }

    /**
     * Positions outside the list are ignored, so 5 in a 5-item list does nothing. Unlike a click,
     * this method never calls mOnSelectListener.
     */
    public void setSelect(int position) {
        if (position < 0 || position > getCount() - 1) {
            return;
        }
        for (int i = 0; i < getCount(); i++) {
            mObjects.get(i).isSelect = false;
        }
        mObjects.get(position).isSelect = true;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubscribeMenuViewHolder(parent);
    }


    public class SubscribeMenuViewHolder extends BaseViewHolder<GroupItem> {

        @BindView(R.id.left_fy)
        FrameLayout left_fy;
        @BindView(R.id.title_tv)
        TextView title_tv;
        @BindView(R.id.left_view)
        View left_view;
        @BindView(R.id.new_tv)
        TextView new_tv;

        public SubscribeMenuViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_subscribe_menu);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(GroupItem data) {
            super.setData(data);

            // A selected row shows left_view on a white background with the accent-colored title.
            // Other rows hide left_view and use black text on the channel_left_bg color. Both
            // branches set every property, so a recycled view never keeps the previous item's
            // look.
            if (data.isSelect) {
                left_view.setVisibility(View.VISIBLE);
                left_fy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                title_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            } else {
                left_view.setVisibility(View.GONE);
                title_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                left_fy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.channel_left_bg));
            }
            // new_tv follows isNew independently of the selection state.
            new_tv.setVisibility(data.isNew ? View.VISIBLE : View.GONE);
            // The "" prefix makes a null category display as "null".
            title_tv.setText("" + data.category);
        }
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
}

/*
 * Shows SpecialDetailEntity classify entries as toggle buttons in a RecyclerArrayAdapter, one row
 * per entry. A click flips the clicked entry's select flag, which is stored on the list items
 * themselves. Selecting an entry first clears every other flag and then calls the listener's
 * onSelect with the position. Deselecting the current entry calls clear() instead.
 * SpecialColumnHolder.setData reads the flag and picks the button's text color and background from
 * it.
 */
package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.SpecialDetailEntity;

public class SpecialColumnAdapter extends RecyclerArrayAdapter<SpecialDetailEntity.ClassfiyListBean> {

    private OnSelectListener mOnSelectListener;

    public void setOnSelectListener(OnSelectListener mOnSelectListener) {
        this.mOnSelectListener = mOnSelectListener;
    }

    public SpecialColumnAdapter(Context context) {
        super(context);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions outside 0..getCount()-1 return with nothing changed; with 3 items only
                // 0, 1 and 2 get past this check.
                if (position < 0 || position > getCount() - 1) {
                    return;
                }
                // Clicking an already selected entry deselects it, and only that row is redrawn
                // because no other item changed.
                if (mObjects.get(position).isSelect()) {
                    mObjects.get(position).setSelect(false);
                    notifyItemChanged(position);
                    if (mOnSelectListener != null) {
                        mOnSelectListener.clear();
                    }
                } else {
                    // Every item is cleared before the clicked one is set, so the old selection
                    // loses its highlight. notifyDataSetChanged then redraws all rows, since the
                    // old selected position is not kept anywhere.
                    for (int i = 0; i < mObjects.size(); i++) {
                        mObjects.get(i).setSelect(false);
                    }
                    mObjects.get(position).setSelect(true);
                    notifyDataSetChanged();
                    if (mOnSelectListener != null) {
                        mOnSelectListener.onSelect(position);
                    }
                }
            }
        });
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecialColumnHolder(parent);
    }


    public class SpecialColumnHolder extends BaseViewHolder<SpecialDetailEntity.ClassfiyListBean> {

        @BindView(R.id.tv_button)
        TextView tv_button;

        public SpecialColumnHolder(ViewGroup parent) {
            super(parent, R.layout.item_button);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(SpecialDetailEntity.ClassfiyListBean data) {
            super.setData(data);
            // Names of up to four characters get size 14, longer ones size 10, so a six-character
            // name drops to 10. A null or empty name skips this step and keeps whatever size the
            // recycled view already had.
            if (!TextUtils.isEmpty(data.getClassifyName())) {
                if (data.getClassifyName().length() <= 4) {
                    tv_button.setTextSize(14);
                } else {
                    tv_button.setTextSize(10);
                }
            }
            // The "" prefix turns a null name into the text "null" instead of passing null to
            // setText.
            tv_button.setText("" + data.getClassifyName());
            if (data.isSelect()) {
                tv_button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tv_button.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_primary));
            } else {
                tv_button.setTextColor(ContextCompat.getColor(getContext(), R.color.sear_graydark));
                tv_button.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.botton_border));
            }
        }
    }

    /**
     * onSelect receives the position that has just become selected, and clear is called when the
     * user deselects the current entry.
     */
    public interface OnSelectListener {
        void onSelect(int position);

        void clear();
    }
}

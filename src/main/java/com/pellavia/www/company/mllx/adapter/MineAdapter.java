/*
 * Shows settings-style rows from MineEntity items. Each row has a title, a dot shown when
 * isHaveRed is set, optional side text, and an arrow, a switch or a settings icon chosen by the
 * entity's type. Switch flips go to an OnCheckedChangeListener with the row position, except flips
 * caused by binding data. A divider line appears on every second row and on the last row.
 */
package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.MineEntity;
import com.kyleduo.switchbutton.SwitchButton;

public class MineAdapter extends RecyclerArrayAdapter<MineEntity> {

    /**
     * Optional; switch changes are dropped while it is null.
     */
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.mOnCheckedChangeListener = onCheckedChangeListener;
    }

    public MineAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MineHolder(parent);
    }

    public class MineHolder extends BaseViewHolder<MineEntity> {

        @BindView(R.id.item_mine_title)
        TextView item_mine_title;
        @BindView(R.id.item_mine_yuandian)
        ImageView item_mine_yuandian;
        @BindView(R.id.item_mine_newact)
        TextView item_mine_newact;
        @BindView(R.id.arrow_img)
        ImageView arrow_img;
        @BindView(R.id.setting_img)
        ImageView setting_img;
        @BindView(R.id.mode_switch)
        SwitchButton mode_switch;
        @BindView(R.id.line)
        View line;

        private boolean mBinding;

        public MineHolder(ViewGroup parent) {
            super(parent, R.layout.item_mine);
            ButterKnife.bind(this, itemView);
            // Registered once per holder, so it fires for both user taps and setChecked calls;
            // mBinding tells the two apart.
            mode_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!mBinding && mOnCheckedChangeListener != null) {
                        // getAdapterPosition can be NO_POSITION (-1) while the row is being
                        // removed.
                        mOnCheckedChangeListener.onCheckedChanged(getAdapterPosition(), isChecked);
                    }
                }
            });
        }

        @Override
        public void setData(MineEntity data) {
            super.setData(data);
            // Concatenation turns a null title into the text "null".
            item_mine_title.setText(data.title + "");
            item_mine_yuandian.setVisibility(data.isHaveRed ? View.VISIBLE : View.INVISIBLE);
            if (!TextUtils.isEmpty(data.content)) {
                item_mine_newact.setText(data.content);
                item_mine_newact.setVisibility(View.VISIBLE);
            } else {
                item_mine_newact.setVisibility(View.INVISIBLE);
            }
            // Text size, accessory visibility and the divider are reset on every bind because
            // holders are recycled; type 3 then shrinks the text to 11.
            item_mine_newact.setTextSize(12);
            arrow_img.setVisibility(View.GONE);
            setting_img.setVisibility(View.GONE);
            // A type other than 1, 2 or 3 leaves all three accessories hidden.
            mode_switch.setVisibility(View.GONE);
            // type 1: arrow, 2: switch, 3: setting icon
            if (data.type == 1) {
                arrow_img.setVisibility(View.VISIBLE);
            } else if (data.type == 3) {
                setting_img.setVisibility(View.VISIBLE);
                item_mine_newact.setTextSize(11);
            } else if (data.type == 2) {
                mode_switch.setVisibility(View.VISIBLE);
                // mBinding is raised around setChecked so the listener ignores the change made
                // here. Without it, rebinding a recycled row would report a switch change the user
                // never made.
                mBinding = true;
                mode_switch.setChecked(data.isSwitch);
                mBinding = false;
            }

            // The divider shows at even positions other than 0 and at the last row: with 6 items,
            // positions 2, 4 and 5 get it.
            if ((getAdapterPosition() != 0 && getAdapterPosition() % 2 == 0) || (getAdapterPosition() + 1 == MineAdapter.this.getCount())) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(int position, boolean checked);
    }
}

/*
 * Lists TvLiveEntity items as selectable tiles, used for either TV or audio entries depending on
 * the isTV flag given to the constructor. A click on a new row clears every item's select flag,
 * sets the clicked one, records it in selectPosition and reports it to mOnSelectListener. Clicking
 * the recorded position does nothing. TvAndAudioViewHolder.setData shows the name field that
 * matches isTV and styles the tile from the select flag.
 */
package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.TvLiveEntity;
import com.pellavia.www.company.mllx.utils.ViewUtils;

public class TvAndAudioAdapter extends RecyclerArrayAdapter<TvLiveEntity> {


    private OnSelectListener mOnSelectListener;
    /**
     * Starts at 0, so until another row is clicked, a click on row 0 returns early without
     * touching flags or the listener.
     */
    private int selectPosition = 0;
    /**
     * Fixed at construction; setData shows getLive_name when true and getName when false.
     */
    private boolean isTV=false;

    public TvAndAudioAdapter(Context context,boolean isTV) {
        super(context);
        this.isTV=isTV;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Repeated clicks on the recorded row are ignored, so the listener fires only when
                // the position changes.
                if (selectPosition == position) {
                    return;
                } else {
                    for (int i = 0; i < getCount(); i++) {
                        getItem(i).setSelect(false);
                    }
                    getItem(position).setSelect(true);
                    notifyDataSetChanged();
                    // selectPosition is updated before the listener runs, so a second click on
                    // that row is ignored from then on.
                    selectPosition = position;
                    if (mOnSelectListener != null) {
                        mOnSelectListener.onSelect(position);
                    }
                }
            }
        });
    }

    public void setOnSelectListener(OnSelectListener mOnSelectListener) {
        this.mOnSelectListener = mOnSelectListener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new TvAndAudioViewHolder(parent);
    }

    public class TvAndAudioViewHolder extends BaseViewHolder<TvLiveEntity> {

        @BindView(R.id.tv_rectangle_ly)
        LinearLayout tv_rectangle_ly;
        @BindView(R.id.title_tv)
        TextView title_tv;

        public TvAndAudioViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_tv_and_audio);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void setData(TvLiveEntity data) {
            super.setData(data);
            // The "" prefix makes a null name display as the text "null".
            if(isTV){
                title_tv.setText("" + data.getLive_name());
            }else {
                title_tv.setText("" + data.getName());
            }

            // Both branches set the background and the text color, so a recycled tile never keeps
            // the previous item's selected styling.
            if (data.isSelect()) {
                ViewUtils.setBackground(tv_rectangle_ly, ContextCompat.getDrawable(getContext(), R.drawable.tv_rectangle_background_select));
                title_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.tv_text_color_select));
            } else {
                ViewUtils.setBackground(tv_rectangle_ly, ContextCompat.getDrawable(getContext(), R.drawable.tv_rectangle_background_normal));
                title_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.tv_text_color_normal));
            }
        }

    }

    /**
     * Receives the newly selected position; it is not called when the click lands on the current
     * selection.
     */
    public interface OnSelectListener {
        void onSelect(int position);
    }
}

/*
 * Lists volunteer users, each row showing a round avatar and a name from a
 * VolunteerUserItemEntity. OnCreateViewHolder creates one holder per row with the
 * item_volunteer_user layout. setData fills the name text and hands the picture url to
 * ImageLoader.
 */
package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.VolunteerUserItemEntity;
import com.pellavia.www.company.mllx.image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class VolunteerUserListAdapter extends RecyclerArrayAdapter<VolunteerUserItemEntity> {
    public VolunteerUserListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new VolunteerUserListViewHolder(parent);
    }

    public class VolunteerUserListViewHolder extends BaseViewHolder<VolunteerUserItemEntity> {
        @BindView(R.id.item_volunteer_roundImage)
        CircleImageView item_volunteer_roundImage;
        @BindView(R.id.item_volunteer_text)
        TextView item_volunteer_text;

        public VolunteerUserListViewHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_volunteer_user);
            ButterKnife.bind(this, this.itemView);
        }

        @Override
        public void setData(VolunteerUserItemEntity data) {
            super.setData(data);
            // Prefixing with an empty string turns a null name into the text null.
            item_volunteer_text.setText("" + data.getUsernames());

            // The url is also built by concatenation, so a null picture becomes the string null,
            // and ic_news_empty is passed as the error image for the avatar.
            ImageLoader.displayImage(getContext(), "" + data.getPic(), item_volunteer_roundImage, R.drawable.ic_news_empty);
        }
    }
}

/*
 * Builds a fixed four-entry volunteer menu. The constructor pairs each drawable in IMAGE_ITEMS
 * with the title at the same index in TITLE_ITEMS and hands the resulting Item list to the base
 * adapter. Holders inflate item_volunteer, and setData shows one Item's icon and title.
 */
package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;

import java.util.ArrayList;
import java.util.List;

public class VolunteerMainAdapter extends RecyclerArrayAdapter<VolunteerMainAdapter.Item> {
    /**
     * IMAGE_ITEMS and TITLE_ITEMS are parallel arrays: index i of one belongs with index i of the
     * other, so both must keep the same length and order.
     */
    public static final int[] IMAGE_ITEMS = {R.drawable.ic_woyaodakai, R.drawable.ic_mineproject,
            R.drawable.ic_minedata, R.drawable.ic_youxiuvolunteeer};//图片ID集合
    public static final String[] TITLE_ITEMS = new String[]{
            "我要打卡", "我的项目", "我的资料", "优秀志愿者"
    };//标题

    public VolunteerMainAdapter(Context context) {
        super(context);
        final List<Item> items = new ArrayList<>();
        // The loop runs over the length of IMAGE_ITEMS, so a shorter title array throws
        // ArrayIndexOutOfBoundsException, and any extra titles are ignored.
        for (int i = 0; i < IMAGE_ITEMS.length; i++) {
            items.add(new Item(IMAGE_ITEMS[i], TITLE_ITEMS[i]));
        }
        // All four entries are added inside the constructor, so the adapter already holds its
        // items when it is first attached.
        addAll(items);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new VolunteerViewHolder(parent);
    }

    public class VolunteerViewHolder extends BaseViewHolder<Item> {
        @BindView(R.id.item_volunteer_img)
        ImageView item_volunteer_img;
        @BindView(R.id.item_volunteer_text)
        TextView item_volunteer_text;

        public VolunteerViewHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_volunteer);
            ButterKnife.bind(this, this.itemView);
        }

        @Override
        public void setData(Item data) {
            super.setData(data);
            item_volunteer_img.setImageResource(data.getImage());
            item_volunteer_text.setText(data.getTitle());
        }
    }

    /**
     * Item is an inner class, so every instance keeps a reference to the adapter that created it.
     */
    public class Item {
        private int image;
        private String title;

        public String getTitle() {
            return title;
        }

        public int getImage() {
            return image;
        }

        public Item(int image, String title) {
            this.image = image;
            this.title = title;
        }
    }
}

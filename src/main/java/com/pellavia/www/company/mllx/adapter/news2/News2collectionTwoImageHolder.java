/*
 * Collection row built on the two-image holder, with its own layout. It adds a content area and a
 * delete area, and forwards taps on them, by current adapter position, to the listener given at
 * construction.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellavia.www.company.mllx.R;

/**
 * Collection version of the two image row. content_rl opens the item and delete_rl asks the
 * listener to remove it.
 */
public class News2collectionTwoImageHolder extends News2TwoImageHolder {

    @BindView(R.id.content_rl)
    RelativeLayout content_rl;
    @BindView(R.id.delete_rl)
    LinearLayout delete_rl;

    public News2collectionTwoImageHolder(ViewGroup parent, final News2CollectListener mNews2CollectListener) {
        super(parent, R.layout.item_news2_collection_two_image);
        // Fills content_rl and delete_rl, which the listeners below need; they are declared in
        // this subclass, so the parent's code cannot fill them.
        ButterKnife.bind(this, itemView);

        content_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener taps do nothing. getAdapterPosition is passed on as is and
                // can be RecyclerView.NO_POSITION while the row is being removed.
                if (mNews2CollectListener != null) {
                    mNews2CollectListener.onItemClick(getAdapterPosition());
                }
            }
        });

        delete_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNews2CollectListener != null) {
                    mNews2CollectListener.onDelete(getAdapterPosition());
                }
            }
        });
    }
}

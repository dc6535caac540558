/*
 * Row for a saved live-video item built on the live-video holder with the
 * item_news2_video_collection layout. Taps on content_rl report an item click and taps on
 * delete_rl report a delete, both by adapter position, to the listener given at construction.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.pellavia.www.company.mllx.R;

public class News2CollectionLiveVideoHolder extends News2LiveVideoHolder {

    @BindView(R.id.content_rl)
    RelativeLayout content_rl;
    @BindView(R.id.delete_rl)
    LinearLayout delete_rl;

    public News2CollectionLiveVideoHolder(ViewGroup parent, final News2CollectListener mNews2CollectListener) {
        super(parent, R.layout.item_news2_video_collection);


        // content_rl and delete_rl have to be bound before this point, or setOnClickListener
        // throws a NullPointerException.
        content_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNews2CollectListener != null){
                    // A null listener makes taps do nothing; a row that is no longer bound reports
                    // RecyclerView.NO_POSITION (-1) from getAdapterPosition().
                    mNews2CollectListener.onItemClick(getAdapterPosition());
                }
            }
        });

        delete_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNews2CollectListener != null){
                    mNews2CollectListener.onDelete(getAdapterPosition());
                }
            }
        });
    }

}

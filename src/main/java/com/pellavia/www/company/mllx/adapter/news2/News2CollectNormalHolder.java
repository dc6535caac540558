/*
 * Extends the normal news row with a content area and a delete area, each reporting taps to an
 * optional listener. The listeners are set once in the constructor but read the adapter position
 * at tap time, so they follow the row after recycling or moves. With a null listener, taps do
 * nothing.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.pellavia.www.company.mllx.R;

public class News2CollectNormalHolder extends News2NormalHolder{
    @BindView(R.id.content_rl)
    RelativeLayout content_rl;
    @BindView(R.id.delete_rl)
    LinearLayout delete_rl;

    public News2CollectNormalHolder(ViewGroup parent,final News2CollectListener mNews2CollectListener) {
        super(parent,R.layout.item_news2_collect_normal);
        content_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mNews2CollectListener !=null) {
                    mNews2CollectListener.onItemClick(getAdapterPosition());
                }
            }
        });
        delete_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mNews2CollectListener !=null) {
                    mNews2CollectListener.onDelete(getAdapterPosition());
                }
            }
        });
    }
}

/*
 * Shows a video entry with a title, a player and a follow-count badge whose right margin shrinks
 * as the number gains digits. setData makes the player visible, writes the title or clears it, and
 * hides the badge when the count is zero or less.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.NewsEntity;
import com.melnefen.videoplayer.SampleVideoPlayer;

/*
 * 视频
 */

public class NewsBigVideoHolder extends NewsBaseHolder {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.videoview_vv)
    SampleVideoPlayer videoview;
    @BindView(R.id.sound_img)
    ImageView sound_img;
    @BindView(R.id.collection_img)
    ImageView collection_img;
    @BindView(R.id.comment_img)
    ImageView comment_img;
    @BindView(R.id.message_count_tv)
    TextView message_count_tv;
    @BindView(R.id.view)
    View view;


    public NewsBigVideoHolder(ViewGroup parent) {
        super(parent, R.layout.item_news_bigvideo);
    }

    @Override
    public void setData(NewsEntity data) {
        super.setData(data);
        videoview.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(data.title)) {
            title_tv.setText(data.title);
        } else {
            title_tv.setText("");
        }

        // The margins are changed on the badge's existing FrameLayout parameters object, so the
        // badge must sit in a FrameLayout for this cast to hold.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) message_count_tv.getLayoutParams();
        // Right margin by count: 1 to 9 gives 7 dp, 10 to 99 gives 4 dp, 100 and up gives 0 dp;
        // e.g. 42 passes the first two branches and ends at 4 dp, while the top margin stays 5 dp.
        if (data.followCount > 0) {
            message_count_tv.setVisibility(View.VISIBLE);
            params.setMargins(0, CyroLor.dip2px(5.0f), CyroLor.dip2px(7.0f), 0);
            if (data.followCount >= 10) {
                params.setMargins(0, CyroLor.dip2px(5.0f), CyroLor.dip2px(4.0f), 0);
            }
            if (data.followCount >= 100) {
                params.setMargins(0, CyroLor.dip2px(5.0f), 0, 0);
            }
        } else {
            message_count_tv.setVisibility(View.GONE);
        }
        // The text is written even when the badge is hidden, so a zero count stores "0".
        message_count_tv.setText(data.followCount + "");
    }

}

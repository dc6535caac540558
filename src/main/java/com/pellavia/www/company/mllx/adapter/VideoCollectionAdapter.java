/*
 * Turns VideoCollectionEntity records into list rows that show a saved time, a title and a lazily
 * prepared video player with a cover image. The base adapter holds the records and calls setData
 * on a holder with the entity for its row, which fills the bound views and configures the player.
 * Every player receives the same TAG string together with its current adapter position.
 */
package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.VideoCollectionEntity;
import com.pellavia.www.company.mllx.image.ImageLoader;
import com.pellavia.www.company.mllx.weight.SwipeMenuLayout;
import com.melnefen.videoplayer.ImageEngine;
import com.melnefen.videoplayer.SampleVideoPlayer;

public class VideoCollectionAdapter extends RecyclerArrayAdapter<VideoCollectionEntity> {

    public VideoCollectionAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoCollectionHolder(parent);
    }

    public class VideoCollectionHolder extends BaseViewHolder<VideoCollectionEntity> {
        public static final String TAG = "VideoCollectionHolder";
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.live_player)
        SampleVideoPlayer player;
        @BindView(R.id.item_layout_swip)
        SwipeMenuLayout item_layout_swip;
        @BindView(R.id.liner)
        LinearLayout liner;
        @BindView(R.id.tv_time)
        TextView time;

        /**
         * The base holder inflates item_video_collection for the parent. Binding has to happen
         * before the player call, because the fields stay null until bind fills them from the
         * inflated row.
         */
        public VideoCollectionHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_video_collection);
            ButterKnife.bind(this, this.itemView);
            player.setShowTopView(false);
        }

        @Override
        public void setData(VideoCollectionEntity data) {
            // Each value below is concatenated onto an empty string, so a null time or title shows
            // as the text null instead of passing null to setText.
            super.setData(data);
            //收藏时间
            time.setText("" + data.getFriendlyTime());
            //标题
            title.setText("" + data.getTitle());
            //播放地址
            player.setUpLazy(data.getVideoUrl(), true, null, null, "测试视频1");
            //封面图片
            String ListImg = "";
            // Only the first picture's url becomes the cover. With a null or empty picture list,
            // ListImg stays an empty string, and a null url turns into the text null.
            if (data.getTitlePics() != null && !data.getTitlePics().isEmpty()) {
                ListImg = "" + data.getTitlePics().get(0).getUrl();
            }
            // ic_video_empty is given to the cover load as its error drawable, and the anonymous
            // ImageEngine decides how the picture is fetched.
            player.loadCoverImage("" + ListImg, R.drawable.ic_video_empty, new ImageEngine() {
                @Override
                public void loadPhoto(Context context, String url, ImageView target, int errorId) {
                    // Cover images are requested resized to 480 by 220 dp, converted to pixels
                    // through CyroLor.dip2px, with errorId as the fallback.
                    ImageLoader.displayImage(context,
                            new RequestOptions().override(CyroLor.dip2px(480), CyroLor.dip2px(220)),
                            url, target, errorId);
                }
            });
            //索引参数
            player.setPlayTag(TAG);
            // The position is read at bind time, so a recycled holder takes the position of
            // whichever row it is bound to next.
            player.setPlayPosition(getAdapterPosition());
            player.setAutoFullWithSize(true);
            player.setReleaseWhenLossAudio(false);
            player.setShowFullAnimation(false);
            player.setIsTouchWiget(false);
        }
    }

}

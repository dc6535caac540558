/*
 * Binds one News2Entity to a list row that plays its video inline and shows its title, duration
 * and tag chips. On each setData call the holder replaces the share and open-detail click
 * handlers, sets up the SampleVideoPlayer with the entity's video and cover, and rebuilds the
 * title tags and the tip row. The player callback shows the duration label in the normal state and
 * hides it when playback starts, when it also posts a VideoClickEvent.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.comm.view.VideoContentActivity;
import com.pellavia.www.company.mllx.event.VideoClickEvent;
import com.pellavia.www.company.mllx.image.ImageLoader;
import com.pellavia.www.company.mllx.share.ShareEntity;
import com.pellavia.www.company.mllx.share.SharePopup;
import com.pellavia.www.company.mllx.utils.DebugUtils;
import com.pellavia.www.company.mllx.weight.text.TagItem;
import com.pellavia.www.company.mllx.weight.text.TagTextView;
import com.melnefen.videoplayer.ImageEngine;
import com.melnefen.videoplayer.SampleVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class News2LiveVideoHolder extends News2BaseHolder {
    /**
     * Passed to the player as its play tag in setData, so every player this holder binds carries
     * the same tag.
     */
    public static final String TAG = "News2LiveVideoHolder";

    @BindView(R.id.live_player)
    SampleVideoPlayer player;

    @BindView(R.id.tv_title)
    TagTextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tag_ly)
    LinearLayout tag_ly;

    @BindView(R.id.video_rl)
    RelativeLayout video_rl;

    @BindView(R.id.share_ly)
    LinearLayout share_ly;

    @BindView(R.id.comment_ly)
    LinearLayout comment_ly;

    @BindView(R.id.ly)
    LinearLayout ly;

    public News2LiveVideoHolder(ViewGroup parent) {
        super(parent, R.layout.item_video_collection);
        // 隐藏头部
        player.setShowTopView(false);
    }

    /**
     * Lets a caller supply another layout; unlike the one-argument constructor, it leaves the
     * player's top view at its default.
     */
    public News2LiveVideoHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    /**
     * Runs on every bind: all listeners are replaced and each view state is set again, so the
     * anonymous handlers capture this call's entity rather than one bound earlier.
     */
    @Override
    public void setData(final News2Entity data) {
        super.setData(data);

        // 分享
        share_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String imgUrl = "";
                // Only the first title picture becomes the share thumbnail; with no pictures the
                // thumbnail stays an empty string.
                if (data.titlePics != null && !data.titlePics.isEmpty() && data.titlePics != null && !data.titlePics.isEmpty()) {
                    imgUrl = data.titlePics.get(0).url;
                }

                ShareEntity entity = new ShareEntity();
                entity.setType(ShareEntity.ShareType.VIDEO);
                entity.setTitle(data.title);
                entity.setDescription(data.title);
                entity.setUrl(data.videoUrl);
                entity.setThumb_img(imgUrl);
                // Casts the holder's context to Activity, so the row must be inflated with an
                // Activity context or this throws ClassCastException.
                SharePopup sharePopup = new SharePopup((Activity) getContext());
                sharePopup.setData(entity);
                sharePopup.showPopupWindow();
            }
        });
        // 视频列表，评论列表
        ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row body and the comment area both open the same content screen, keyed by
                // contentid.
                VideoContentActivity.startActivity(getContext(), data.contentid);
            }
        });
        comment_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoContentActivity.startActivity(getContext(), data.contentid);
            }
        });
        // String concatenation turns a null videoUrl into the text "null" rather than passing null
        // to the player.
        player.setUpLazy(data.videoUrl + "", false, null, null, "");
        player.setPlayTag(TAG);
        player.setPlayPosition(getAdapterPosition());
        player.setAutoFullWithSize(true);
        player.setReleaseWhenLossAudio(false);
        player.setShowFullAnimation(false);
        player.setIsTouchWiget(false);
        // 回调函数
        player.setOnVideoCallBack(new SampleVideoPlayer.OnVideoCallBack() {
            @Override
            public void changeUiToNormal() {
                // 更改UI
                tv_time.setVisibility(View.VISIBLE);
            }

            // Besides hiding the duration, this posts a VideoClickEvent with this entity's
            // contentid and the video model id from DebugUtils to subscribers on the default
            // EventBus.
            @Override
            public void startVideo() {
                // 更改UI
                tv_time.setVisibility(View.GONE);
                // 播放事件
                EventBus.getDefault().post(new VideoClickEvent(data.contentid, DebugUtils.getInstance().getVideoModelId()));
            }
        });
        // Reset to visible on every bind because startVideo may have hidden the label while an
        // earlier entity was bound.
        tv_time.setVisibility(View.VISIBLE);
        // 加载图片
        String imgUrl = "";
        if (data.titlePics != null && !data.titlePics.isEmpty() && data.titlePics != null && !data.titlePics.isEmpty()) {
            imgUrl = data.titlePics.get(0).url;
        }
        // Cover requests are resized to dip2px(480) by dip2px(220), with ic_video_empty as
        // placeholder; a null first picture URL becomes "null" through concatenation.
        player.loadCoverImage(imgUrl + "", R.drawable.ic_video_empty, new ImageEngine() {
            @Override
            public void loadPhoto(Context context, String url, ImageView imageView, int placeResId) {
                ImageLoader.displayImage(context, new RequestOptions().override(CyroLor.dip2px(480), CyroLor.dip2px(220)), url, imageView, placeResId);
            }
        });
        tv_time.setText(data.videoTime + "");
        /**
         * television台标
         */
        if (data.tagTitle != null && !data.tagTitle.isEmpty()) {
            // Builds one TagItem per title tag with radius 2, stroke width 1 and text size 10,
            // skipping tags whose textColor is empty.
            List<TagItem> items = new ArrayList<>();
            for (News2Entity.NewsTag tagTitle : data.tagTitle) {
                if (TextUtils.isEmpty(tagTitle.textColor)) {
                    continue;
                }
                TagItem tagItem = new TagItem();
                tagItem.setFillColor(tagTitle.backgroundColor);
                tagItem.setRoundRadius(2);
                tagItem.setStrokeColor(tagTitle.borderColor);
                tagItem.setStrokeWidth(1);
                tagItem.setText(tagTitle.title);
                tagItem.setTextColor(tagTitle.textColor);
                tagItem.setTextSize(10);
                items.add(tagItem);
            }
            // If every tag was skipped, for example two tags that both lack textColor, the title
            // falls back to plain text.
            if (!items.isEmpty()) {
                tv_title.setMultiTagAndContent(items, data.title);
            } else {
                tv_title.setText(data.title);
            }
        } else {
            tv_title.setText(data.title);
        }
        /***
         * 标签
         */
        if (data.tips != null && !data.tips.isEmpty()) {
            // Cleared before adding because setData can run again on the same holder; without
            // this, chips from earlier binds would pile up.
            tag_ly.removeAllViews();
            for (News2Entity.NewsTag tag : data.tips) {
                // Tags without textColor are skipped, so Color.parseColor below only receives
                // non-empty values.
                if (TextUtils.isEmpty(tag.textColor)) {
                    continue;
                }
                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_textview_tags, null);
                TextView tv_tag = (TextView) view.findViewById(R.id.tv_tags);
                tv_tag.setText(tag.title);
                tv_tag.setTextSize(11);
                int padding = 0;
                tv_tag.setTextColor(Color.parseColor(tag.textColor));
                // Padding is dip2px(3f) on both sides when there is a background color and 0
                // otherwise. A non-empty borderColor below forces dip2px(3f) anyway, so a tag with
                // a border but no background is still padded.
                if (!TextUtils.isEmpty(tag.backgroundColor)) {
                    padding = CyroLor.dip2px(3f);
                } else {
                    // 背景色是null
                    padding = 0;
                }
                tv_tag.setPadding(padding, 0, padding, 0);
                view.setPadding(padding, 0, padding, 0);
                TagItem tagItem = new TagItem();
                tagItem.setFillColor(tag.backgroundColor);
                tagItem.setRoundRadius(2);
                if (!TextUtils.isEmpty(tag.borderColor)) {
                    tagItem.setStrokeColor(tag.borderColor);
                    tagItem.setStrokeWidth(1);
                    padding = CyroLor.dip2px(3f);
                    tv_tag.setPadding(padding, 0, padding, 0);
                    view.setPadding(padding, 0, padding, 0);
                }
                // 设置底部色
                Drawable drawable = TagTextView.createTagDrawable(getContext(), tagItem);
                ViewCompat.setBackground(tv_tag, drawable);
                tag_ly.addView(view);
            }
        } else {
            // An entity with no tips still clears the row, so chips from a previous bind do not
            // remain.
            tag_ly.removeAllViews();
        }
    }
}

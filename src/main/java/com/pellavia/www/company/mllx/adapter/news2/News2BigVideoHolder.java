/*
 * Binds a news row that plays a video inline: a title, a video player with a cover picture, and
 * two tag rows. Each bind sets the player up again from the entry, with the cover from the first
 * title picture, a lazy setup with the video url, the play tag and the adapter position. When
 * playback starts it posts a VideoClickEvent. tips fills tag_ly and tagTitle fills tag2_ly, each
 * tag an inflated text view with a rounded background built from its colours.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.event.VideoClickEvent;
import com.pellavia.www.company.mllx.image.ImageLoader;
import com.pellavia.www.company.mllx.utils.DebugUtils;
import com.pellavia.www.company.mllx.weight.text.TagItem;
import com.pellavia.www.company.mllx.weight.text.TagTextView;
import com.melnefen.videoplayer.ImageEngine;
import com.melnefen.videoplayer.SampleVideoPlayer;

import org.greenrobot.eventbus.EventBus;

public class News2BigVideoHolder extends News2BaseHolder {
    /**
     * Play tag given to every player these rows set up.
     */
    public static final String TAG = "News2BigVideoHolder";

    @BindView(R.id.title_tv)
    TagTextView title_tv;

    @BindView(R.id.player)
    SampleVideoPlayer player;

    @BindView(R.id.tag_ly)
    LinearLayout tag_ly;

    @BindView(R.id.tag2_ly)
    LinearLayout tag2_ly;

    public News2BigVideoHolder(ViewGroup parent) {
        super(parent, R.layout.item_news2_big_video);
        // Runs after the base constructor has bound the views, so player is already set here.
        player.setShowTopView(false);
    }

    @Override
    public void setData(final News2Entity data) {
        super.setData(data);
        title_tv.setText(data.title);
        // Replaced on each bind so the callback captures the entry now shown, not one from an
        // earlier bind of this recycled holder.
        player.setOnVideoCallBack(new SampleVideoPlayer.OnVideoCallBack() {
            @Override
            public void startVideo() {
                // Sends the entry's contentid with the model id from DebugUtils to EventBus
                // subscribers.
                EventBus.getDefault().post(new VideoClickEvent(data.contentid, DebugUtils.getInstance().getNewsModelId()));
            }

            @Override
            public void changeUiToNormal() {

            }
        });
        String icon_url = "";
        // The cover url is the first title picture, or empty when there are none.
        if(data.titlePics != null && !data.titlePics.isEmpty()){
            icon_url = data.titlePics.get(0).url;
        }

        // Cover loading goes through the app's ImageLoader, with ic_top_news_video_empty as the
        // placeholder argument.
        player.loadCoverImage(icon_url, R.drawable.ic_top_news_video_empty, new ImageEngine() {
            @Override
            public void loadPhoto(Context context, String url, ImageView imageView, int placeholder) {
                ImageLoader.displayImage(context,url,imageView,placeholder);
            }
        });
        // Prefixing with "" passes the text "null" rather than null when videoUrl is absent.
        player.setUpLazy(""+data.videoUrl, false, null,
                null, "");
        player.setPlayTag(TAG);
        // Read on each bind because a recycled holder may now sit at another position.
        player.setPlayPosition(getAdapterPosition());
        player.setAutoFullWithSize(true);
        player.setReleaseWhenLossAudio(false);
        player.setShowFullAnimation(false);
        player.setIsTouchWiget(false);
        if(data.tips == null || data.tips.isEmpty()){
            tag_ly.removeAllViews();
        }else {
            // Cleared on every bind so tags of a previously bound entry do not remain.
            tag_ly.removeAllViews();
            for (News2Entity.NewsTag tag:data.tips) {
                // Tags without textColor are skipped, so Color.parseColor never gets an empty
                // string.
                if(TextUtils.isEmpty(tag.textColor)) continue;
                View layout_tags = LayoutInflater.from(getContext()).inflate(R.layout.layout_textview_tags, null);
                TextView tv_tags = layout_tags.findViewById(R.id.tv_tags);
                tv_tags.setText(tag.title);
                tv_tags.setTextSize(10f);
                tv_tags.setTextColor(Color.parseColor(tag.textColor));
                int padding = TextUtils.isEmpty(tag.backgroundColor) ? 0 : CyroLor.dip2px(3);
                tv_tags.setPadding(padding, 0, padding, 0);
                layout_tags.setPadding(padding, 0, padding, 0);

                TagItem item = new TagItem();
                item.setFillColor(tag.backgroundColor);
                item.setRoundRadius(2);
                // A border colour forces padding of dip2px(3) even when there is no background,
                // which alone would give 0.
                if(!TextUtils.isEmpty(tag.borderColor)) {
                    item.setStrokeColor(tag.borderColor);
                    item.setStrokeWidth(1);
                    padding = CyroLor.dip2px(3);
                    tv_tags.setPadding(padding, 0, padding, 0);
                    layout_tags.setPadding(padding, 0, padding, 0);
                }
                // The background goes on the inner text view; the padded outer layout is what is
                // added to the row.
                ViewCompat.setBackground(tv_tags,TagTextView.createTagDrawable(getContext(),item));
                tag_ly.addView(layout_tags);
            }
        }

        if(data.tagTitle == null || data.tagTitle.isEmpty()){
            tag2_ly.removeAllViews();
        }else {
            // Same tag steps as above, from tagTitle into tag2_ly.
            tag2_ly.removeAllViews();
            for (News2Entity.NewsTag tag:data.tagTitle) {
                if(TextUtils.isEmpty(tag.textColor)) continue;
                View layout_tags = LayoutInflater.from(getContext()).inflate(R.layout.layout_textview_tags, null);
                TextView tv_tags = layout_tags.findViewById(R.id.tv_tags);
                tv_tags.setText(tag.title);
                tv_tags.setTextSize(10f);
                tv_tags.setTextColor(Color.parseColor(tag.textColor));
                int padding = TextUtils.isEmpty(tag.backgroundColor) ? 0 : CyroLor.dip2px(3);
                tv_tags.setPadding(padding, 0, padding, 0);
                layout_tags.setPadding(padding, 0, padding, 0);

                TagItem item = new TagItem();
                item.setFillColor(tag.backgroundColor);
                item.setRoundRadius(2);
                if(!TextUtils.isEmpty(tag.borderColor)) {
                    item.setStrokeColor(tag.borderColor);
                    item.setStrokeWidth(1);
                    padding = CyroLor.dip2px(3);
                    tv_tags.setPadding(padding, 0, padding, 0);
                    layout_tags.setPadding(padding, 0, padding, 0);
                }
                ViewCompat.setBackground(tv_tags,TagTextView.createTagDrawable(getContext(),item));
                tag2_ly.addView(layout_tags);
            }
        }

    }
}

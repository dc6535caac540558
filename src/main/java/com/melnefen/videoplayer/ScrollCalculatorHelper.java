package com.melnefen.videoplayer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Auto-play in a scrolling list: when the list comes to rest, the first visible row whose player
 * (found by id) lies wholly inside the screen band [rangeTop, rangeBottom] starts playing, if it
 * is still on its cover.
 */
public class ScrollCalculatorHelper {

    private final int playId;
    private final int rangeTop;
    private final int rangeBottom;
    private int visibleCount;

    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        this.playId = playId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view);
        }
    }

    /** Remembers the visible range; visibleItemCount is last minus first, as the caller gives it. */
    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        this.visibleCount = visibleItemCount;
    }

    private void playVideo(RecyclerView view) {
        int[] location = new int[2];
        for (int i = 0; i <= visibleCount && i < view.getChildCount(); i++) {
            View player = view.getChildAt(i).findViewById(playId);
            if (!(player instanceof StandardGSYVideoPlayer)) {
                continue;
            }
            player.getLocationOnScreen(location);
            int top = location[1];
            int bottom = top + player.getHeight();
            if (top >= rangeTop && bottom <= rangeBottom) {
                StandardGSYVideoPlayer video = (StandardGSYVideoPlayer) player;
                // Only a row still on its cover starts; one that played through waits for a tap.
                int state = video.getCurrentState();
                if (state == StandardGSYVideoPlayer.CURRENT_STATE_NORMAL
                        || state == StandardGSYVideoPlayer.CURRENT_STATE_ERROR) {
                    video.startPlayLogic();
                }
                return;
            }
        }
    }
}

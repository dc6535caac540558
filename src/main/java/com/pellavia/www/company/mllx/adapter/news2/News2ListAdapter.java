/*
 * Feeds news entities into a RecyclerView and builds each row's holder from the item's showType.
 * In collection mode it uses holders with open and delete tap areas that report to a
 * News2CollectListener. It also sets up the load-more, no-more and error footers and forwards
 * their events to an OnNewsListListener. A scroll listener passes scroll events to a
 * ScrollCalculatorHelper and releases GSY videos whose row has scrolled out of view. clear()
 * empties the list and releases every video.
 */
package com.pellavia.www.company.mllx.adapter.news2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.db.model.Column2Entity;
import com.melnefen.videoplayer.ScrollCalculatorHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class News2ListAdapter extends RecyclerArrayAdapter<News2Entity> {

    private News2CollectListener mNews2CollectListener;
    private OnSubColumnSelectListener mOnSubColumnSelectListener;
    private OnNewsListListener mOnNewsListListener;
 
    /**
     * Handed unchanged to the media and special-aggregate holders at creation.
     */
    private String categoryId;
    /**
     * Read only in OnCreateViewHolder, so setCollect and setNews2CollectListener have to be called
     * before rows are created; holders that already exist keep the kind they were built with.
     */
    private boolean isCollect = false;
    /**
     * Created once in the constructor and used by the scroll listener for the whole life of the
     * adapter.
     */
    private ScrollCalculatorHelper helper;

    /**
     * recyclerView must already have a LinearLayoutManager set: the constructor casts its layout
     * manager, and every scroll event queries it.
     */
    public News2ListAdapter(Activity context, String categoryId, RecyclerView recyclerView) {
        super(context);
        this.categoryId = categoryId;

        // The band reaches CyroLor.dip2px(120) above and below the screen middle; for example, a
        // screen height of 1920 with dip2px(120) returning 360 gives playTop 600 and playBottom
        // 1320.
        int playTop = CyroLor.getScreenHeight()/2 - CyroLor.dip2px(120);
        int playBottom = CyroLor.getScreenHeight()/2 + CyroLor.dip2px(120);

        this.helper = new ScrollCalculatorHelper(R.id.player, playTop, playBottom);

        // Showing the load-more footer is forwarded to mOnNewsListListener; a tap on it is
        // ignored.
        setMore(R.layout.view_load_more, new OnMoreListener() {
            @Override
            public void onMoreShow() {
                if (mOnNewsListListener != null){
                    mOnNewsListListener.onMoreShow();
                }
            }

            @Override
            public void onMoreClick() {

            }
        });
        setNoMore(R.layout.view_load_nomore);
        // Only a tap on the error footer is forwarded; showing the footer does nothing.
        setError(R.layout.view_load_error, new OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                if (mOnNewsListListener != null){
                    mOnNewsListListener.onErrorClick();
                }
            }
        });

        //列表滑动播放视频
        final LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

        //滑动时根据可见范围处理视频的播放与释放
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Visible range from the last scroll event, and the last scroll state; state starts at
            // 0, which is RecyclerView.SCROLL_STATE_IDLE, so nothing is released before the first
            // state change.
            int firstVisibleItem, lastVisibleItem;
            int state;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                this.state = newState;
                // State changes reach the helper only while CyroLor.isWifi() returns true, but
                // onScroll below is called on every scroll.
                if (CyroLor.isWifi()){
                    helper.onScrollStateChanged(recyclerView, newState);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                firstVisibleItem = manager.findFirstVisibleItemPosition();
                lastVisibleItem = manager.findLastVisibleItemPosition();
                // The fourth argument is last minus first, so visible rows 3 to 7 pass 4.
                helper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
                //大于等于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (TextUtils.equals("News2BigVideoHolder", GSYVideoManager.instance().getPlayTag())) {
                        // A playing video is released only when all three checks pass: its
                        // position is outside the visible range, the player is not in full-screen,
                        // and the list is still moving. For example, position 2 while rows 5 to 9
                        // are visible during a fling is released.
                        if (position < firstVisibleItem || position > lastVisibleItem) {
                            //滑出屏幕上方或下方且非全屏时释放
                            if (!GSYVideoManager.isFullState(context)) {
                                if (state != RecyclerView.SCROLL_STATE_IDLE){
                                    GSYVideoManager.releaseAllVideos();
                                    // Only the big-video case also rebinds every row after the
                                    // release; the live-video case below just releases.
                                    notifyDataSetChanged();
                                }
                            }
                        }
                    } else if (TextUtils.equals("News2LiveVideoHolder", GSYVideoManager.instance().getPlayTag())) {
                        if (position < firstVisibleItem || position > lastVisibleItem) {
                            //滑出屏幕上方或下方且非全屏时释放
                            if (!GSYVideoManager.isFullState(context)) {
                                if (state != RecyclerView.SCROLL_STATE_IDLE){
                                    GSYVideoManager.releaseAllVideos();
                                }
                            }
                        }
                    }
                }


            }

        });
    }

    public void setNews2CollectListener(News2CollectListener mNews2CollectListener) {
        this.mNews2CollectListener = mNews2CollectListener;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setOnSubColumnSelectListener(OnSubColumnSelectListener mOnSubColumnSelectListener) {
        this.mOnSubColumnSelectListener = mOnSubColumnSelectListener;
    }

    public void setOnNewsListListener(OnNewsListListener onNewsListListener) {
        mOnNewsListListener = onNewsListListener;
    }

    /**
     * The videos are released after the items are removed, so no player stays attached to rows
     * that are gone.
     */
    @Override
    public void clear() {
        super.clear();

        GSYVideoManager.releaseAllVideos();

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getViewType, which returns the item's showType. For example,
        // showType 4 with isCollect set gives News2CollectionThreeImageHolder, and 4 without it
        // gives News2ThreeImageHolder. Types 1, 7 and 9 to 18 ignore isCollect. Types 14, 15 and
        // any unlisted value fall to News2NormalHolder, even in collection mode.
        switch (viewType){
            case 1:
                return new News2BannerHolder(parent);
            case 2:
                return isCollect ? new News2CollectNormalHolder(parent, mNews2CollectListener) : new News2NormalHolder(parent);
            case 3:
                return isCollect ? new News2collectionTwoImageHolder(parent, mNews2CollectListener) : new News2TwoImageHolder(parent);
            case 4:
                return isCollect ? new News2CollectionThreeImageHolder(parent, mNews2CollectListener) : new News2ThreeImageHolder(parent);
            case 5:
                return isCollect ? new News2CollectionMediumImageHolder(parent, mNews2CollectListener) : new News2MediumImageHolder(parent);
            case 6:
                return isCollect ? new News2CollectionBigImageHolder(parent, mNews2CollectListener) : new News2BigImageHolder(parent);
            case 7:
                return new News2BigVideoHolder(parent);
            case 8:
                return isCollect ? new News2CollectionLiveVideoHolder(parent, mNews2CollectListener) : new News2LiveVideoHolder(parent);
            case 9:
                return new News2LiveLiveHolder(parent);
            case 10:
                return new News2TwoButtonHolder(parent);
            case 11:
                return new News2OtherHolder(parent);
            case 12:
                return new News2MediaHolder(parent, categoryId);
            case 13:
                return new News2TwoColumnHolder(parent, mOnSubColumnSelectListener);
            case 16:
                return new News2SpecialAggregateHolder(parent, categoryId);
            case 17:
                return new News2TwoImageListHolder(parent);
            case 18:
                return new News2SpecialViewHolder(parent);
            default:
                return new News2NormalHolder(parent);

        }
    }

    /**
     * Every item must be non-null, because showType is read directly from it.
     */
    @Override
    public int getViewType(int position) {
        News2Entity data = getItem(position);
        return data.showType;
    }

    /**
     * Implemented by the caller and handed to each News2TwoColumnHolder.
     */
    public interface OnSubColumnSelectListener {
        void OnSubColumnSelect(int pos, Column2Entity Check);
        int getPosition();
    }

    /**
     * Receives the load-more footer's show event and the error footer's tap.
     */
    public interface OnNewsListListener {
        void onMoreShow();
        void onErrorClick();
    }

}

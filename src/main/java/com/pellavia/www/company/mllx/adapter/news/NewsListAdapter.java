/*
 * Feeds a news RecyclerView, choosing a different holder class for each NewsEntity by a two-step
 * mapping: getViewType turns an item into an int view type, then OnCreateViewHolder turns that int
 * into a holder. The constructor wires the library's load-more, no-more and error footers to an
 * OnNewsListListener. That listener is read only when a footer event fires, so it can be set after
 * construction. When given a RecyclerView, the constructor also tracks scroll position through
 * that list's LinearLayoutManager. Partial binds with the "Banner" payload restart a banner holder
 * without rebinding the whole row.
 */
package com.pellavia.www.company.mllx.adapter.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.NewsEntity;
import com.pellavia.www.company.mllx.db.model.Column2Entity;

import java.util.List;

/**
 * N个view holder
 */
public class NewsListAdapter extends RecyclerArrayAdapter<NewsEntity> {
    /**
     * Position of the first visible item, recorded by onScrolled only when it changes.
     */
    private int firstVisible = 0;
    /**
     * Last visible position minus first visible position, so items 3 to 8 on screen store 5, not
     * 6.
     */
    private int visibleCount = 0;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * View type ids shared by getViewType and OnCreateViewHolder. SEARCH is -1 so that it still
     * passes the itemType > -2 test in getViewType. There is no type 10.
     */
    public static final int SEARCH = -1;
    public static final int TOPIMG = 0;
    public static final int NORMAL = 1;
    public static final int THREE_IMG = 2;
    public static final int BIG_IMG = 3;
    public static final int LOCATION = 4;
    public static final int COLUMN = 5;
    public static final int MEDIA = 6;
    public static final int ISSUES = 7;
    public static final int OTHER = 8;
    public static final int BIG_VIDEO = 9;
    public static final int GANSHI = 11;
    public static final int GANYING = 12;
    public static final int GANZHENG = 13;
    public static final int VOTE = 14;
    public static final int ADV_IMG = 15;
    public static final int RECOMMEND = 16;
    public static final int SUB_RECOMMEND = 17;
    public static final int BIG_VIDEO3 = 18;
    public static final int BIG_VIDEO2 = 19;
    //---DDH START
    public static final int DDH = 20;
    public static final int DDH_CHOICE = 21;
    public static final int DDH_NEWS_PUBLISH = 22;

    public NewsListAdapter(Context context, RecyclerView recyclerView) {
        super(context);
        // The footer shows when the list reaches its end; it forwards to the outer listener only
        // if one has been set.
        setMore(R.layout.view_load_more, new OnMoreListener() {
            @Override
            public void onMoreShow() {
                if (mOnNewsListListener != null) {
                    mOnNewsListListener.onMoreShow();
                }
            }

            @Override
            public void onMoreClick() {

            }
        });
        setNoMore(R.layout.view_load_nomore);
        // A click on the error footer is forwarded so the owner can retry loading.
        setError(R.layout.view_load_error, new OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                if (mOnNewsListListener != null) {
                    mOnNewsListListener.onErrorClick();
                }
            }
        });

        // Scroll tracking is set up only when a list is passed in. The layout manager is captured
        // once here, so it must already be set on recyclerView before this adapter is built.
        if (recyclerView != null) {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            }
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        getCount();
                    }

                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // With first visible position 3 and last visible position 8,
                    // firstVisiblePosition is 3 and visibleCount is 5.
                    int firstVisiblePosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                    int visibleCount = mLinearLayoutManager.findLastVisibleItemPosition() - mLinearLayoutManager.findFirstVisibleItemPosition();
                    // Returns early while the top item is unchanged, so visibleCount is only
                    // refreshed when the first visible position moves.
                    if (firstVisible == firstVisiblePosition) {
                        return;
                    }
                    firstVisible = firstVisiblePosition;
                    // Qualified with the outer class because the local visibleCount shadows the
                    // field.
                    NewsListAdapter.this.visibleCount = visibleCount;

                }
            });
            recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View childView) {

                }

                @Override
                public void onChildViewDetachedFromWindow(final View childView) {

                }
            });
        }
    }

    /**
     * Handed to each NewsSubColumnHolder when it is created, so it must be set before COLUMN rows
     * are first created; holders that already exist keep the value they were given.
     */
    private OnSubColumnSelectListener mOnSubColumnSelectListener;

    public void setOnSubColumnSelectListener(OnSubColumnSelectListener mOnSubColumnSelectListener) {
        this.mOnSubColumnSelectListener = mOnSubColumnSelectListener;
    }

    public interface OnSubColumnSelectListener {

        void OnSubColumnSelect(int position, Column2Entity column2);
    }

    private OnNewsListListener mOnNewsListListener;

    public void setOnNewsListListener(OnNewsListListener mOnNewsListListener) {
        this.mOnNewsListListener = mOnNewsListListener;
    }

    public interface OnNewsListListener {

        void onMoreShow();

        void onErrorClick();
    }

    /**
     * An empty payload list means a full rebind. Otherwise only the first payload is read, and it
     * must be a String or the cast fails. "Banner" restarts a banner holder using the item's
     * isPause flag; any other string is only logged.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            String payload = (String) payloads.get(0);
            CyroLor.LogD("payload=" + payload);
            NewsEntity newsEntity = mObjects.get(position);
            if (TextUtils.equals(payload, "Banner")) {
                if (holder instanceof NewsBannerHolder) {
                    ((NewsBannerHolder) holder).restart(newsEntity.isPause);
                }
            }
        }
    }

    /**
     * Builds a holder for each view type id. A type missing from the switch, such as 10, leaves
     * viewHolder null.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        switch (viewType) {
            case SEARCH:
                viewHolder = new NewsSearchHolder(parent);
                break;
            case TOPIMG:
                viewHolder = new NewsBannerHolder(parent);
                break;
            case NORMAL:
                viewHolder = new NewsNormalHolder(parent);
                break;
            case THREE_IMG:
                viewHolder = new NewsThreeImgHolder(parent);
                break;
            case BIG_IMG:
                viewHolder = new NewsBigImgHolder(parent);
                break;
            case LOCATION:
                viewHolder = new NewsLocationHolder(parent);
                break;
            case MEDIA:
                viewHolder = new NewsMediaHolder(parent);
                break;
            case ISSUES:
                viewHolder = new NewsIssuesHolder(parent);
                break;
            case OTHER:
                viewHolder = new NewsOtherHolder(parent);
                break;
            case COLUMN:
                // COLUMN holders get the sub-column listener as it stands at creation time.
                viewHolder = new NewsSubColumnHolder(parent, mOnSubColumnSelectListener);
                break;
            case BIG_VIDEO:
                viewHolder = new NewsBigVideoHolder(parent);
                break;
            case BIG_VIDEO2:
                viewHolder = new NewsBigVideo2Holder(parent);
                break;
            case BIG_VIDEO3:
                viewHolder = new NewsBigVideo3Holder(parent);
                break;
            case GANSHI:
                viewHolder = new NewsGanShiHolder(parent);
                break;
            case GANYING:
                viewHolder = new NewsGangYingHolder(parent);
                break;
            case GANZHENG:
                viewHolder = new NewsGanZhengHolder(parent);
                break;
            case VOTE:
                viewHolder = new NewsVoteHolder(parent);
                break;
            case ADV_IMG:
                viewHolder = new NewsAdvImgHolder(parent);
                break;
            case RECOMMEND:
                viewHolder = new NewsRecommedHolder(parent);
                break;
            case SUB_RECOMMEND:
                viewHolder = new NewsDDHSubsHolder(parent);
                break;
            //---------DDH---------
            case DDH_CHOICE:
                viewHolder = new NewsDDHSubHolder(parent);
                break;
            case DDH:
                viewHolder = new NewsdDDHHolder(parent);
                break;
            case DDH_NEWS_PUBLISH:
                viewHolder = new NewsDDHNewsHolder(parent);
                break;
        }
        return viewHolder;
    }

    /**
     * Rules are applied in order. An itemType above -2 wins outright. Next, showType 2 forces
     * THREE_IMG. Otherwise the server type decides. For example, itemType -2, showType 0, type 1
     * with a non-empty video_web_url gives BIG_VIDEO (9). Type 10 with adType 5 goes through
     * getAdvType and gives ADV_IMG (15). Unknown types fall back to NORMAL.
     */
    @Override
    public int getViewType(int position) {
        NewsEntity mListBean = getItem(position);
        if (mListBean.itemType > -2) {
            return mListBean.itemType;
        }
        if (mListBean.showType == 2) {
            return THREE_IMG;
        }
        switch (mListBean.type) {
            case 1:
                //判断是否包含视频路径
                if (!TextUtils.isEmpty(mListBean.video_web_url)) {
                    return BIG_VIDEO;
                } else {
                    return NORMAL;
                }
            case 3:
                return THREE_IMG;
            case 4:
                return GANSHI;
            case 5:
                return GANYING;
            case 10:
                return getAdvType(mListBean);
            case 11:
                return VOTE;
            case 12:
                return RECOMMEND;
            case 13:
                return SUB_RECOMMEND;
            default:
                return NORMAL;
        }
    }


    /**
     * Maps an ad item's adType to a view type: 2 gives BIG_IMG, 3 gives THREE_IMG, 4 gives
     * BIG_VIDEO3, and 5 or 6 give ADV_IMG. Type 1 and any unlisted value give NORMAL, which
     * NewsNormalHolder renders with the ad's photo field.
     */
    public int getAdvType(NewsEntity mListBean) {
        switch (mListBean.adType) {
            case 3:
                return THREE_IMG;
            case 2:
                return BIG_IMG;
            case 4:
                return BIG_VIDEO3;
            case 5:
            case 6:
                return ADV_IMG;
            case 1:
            default:
                return NORMAL;
        }
    }
}

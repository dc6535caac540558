/*
 * Presents a video list with a strip of live channels above it, and tells the view which stream to
 * set up and play when either list is tapped. newsObserver fills both adapters from a paged
 * response: page 1 replaces both lists, and later pages append videos. oldPosition tracks the
 * selected channel. A tap on a list video resets it to -1 so no channel shows as selected, and
 * notifySelect applies the selection to the strip and the player.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrolor.CyroLor;
import com.cyrolor.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.news.NewsListAdapter;
import com.pellavia.www.company.mllx.api.entity.NewsEntity;
import com.pellavia.www.company.mllx.api.entity.NewsListData;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.NewsTvContract;
import com.pellavia.www.company.mllx.comm.model.NewsListModel;
import com.pellavia.www.company.mllx.db.model.Column2Entity;
import com.pellavia.www.company.mllx.image.ImageLoader;
import com.pellavia.www.company.mllx.weight.ItemClickProxy;

import rx.Observer;

public class NewsTvPresenter extends BasePresenter<NewsListModel, NewsTvContract.IView> implements NewsTvContract.IPresenter {

    private TvAdapter tvsAdapter;
    private NewsListAdapter adapter;
    /**
     * The page the next response is treated as; 1 means that response replaces both lists.
     */
    private int page = 1;
    private int pageSize = 20;
    private Column2Entity column;
    /**
     * Starts at 0, so the first page load selects and sets up the first channel when there is one.
     */
    private int oldPosition = 0;

    public NewsTvPresenter(NewsTvContract.IView rootView, Column2Entity column) {
        super(new NewsListModel(), rootView);
        this.column = column;

    }

    @Override
    public void initAdapter(Context context) {
        adapter = new NewsListAdapter(context, null);
        tvsAdapter = new TvAdapter(context);
        mRootView.setAdapter(adapter, tvsAdapter);
        adapter.setOnNewsListListener(new NewsListAdapter.OnNewsListListener() {
            @Override
            public void onMoreShow() {
                getData(false);
            }

            @Override
            public void onErrorClick() {
                // Resumes the paused load-more state before retrying, after showError paused it
                // for a failed later page.
                adapter.resumeMore();
                getData(false);
            }
        });
        adapter.setOnItemClickListener(new ItemClickProxy(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clears the channel selection, so a later first-page load will not reselect a
                // channel for notifySelect.
                oldPosition = -1;
                for (int i = 0; i < tvsAdapter.getCount(); i++) {
                    tvsAdapter.getItem(i).isSelected = false;
                }
                tvsAdapter.notifyDataSetChanged();
                NewsEntity mVideo = adapter.getItem(position);
                if (!TextUtils.isEmpty(mVideo.video_url)) {
                    if (!TextUtils.isEmpty(mVideo.title)) {
                        mRootView.setUp(mVideo.video_url, mVideo.title);
                    } else {
                        mRootView.setUp(mVideo.video_url, "");
                    }
                    mRootView.start();
                }
            }
        }));
        tvsAdapter.setOnItemClickListener(new ItemClickProxy(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A repeat tap on the selected channel is ignored and does not restart playback.
                if (oldPosition == position) {
                    return;
                }
                oldPosition = position;
                notifySelect();
                mRootView.start();
            }
        }));
    }

    /**
     * Marks only the channel at oldPosition as selected and sets up its stream. It does nothing
     * when the index is out of range: -1 after a video tap, or 5 when the strip holds 3 channels.
     */
    private void notifySelect() {
        if (oldPosition < 0 || oldPosition >= tvsAdapter.getCount()) {
            return;
        }
        for (int i = 0; i < tvsAdapter.getCount(); i++) {
            tvsAdapter.getItem(i).isSelected = false;
        }
        tvsAdapter.getItem(oldPosition).isSelected = true;
        tvsAdapter.notifyDataSetChanged();
        mRootView.setUp(tvsAdapter.getItem(oldPosition).url, tvsAdapter.getItem(oldPosition).name);
    }

    public void getData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
    }

    private Observer<WrapperRspEntity<NewsListData>> newsObserver = new Observer<WrapperRspEntity<NewsListData>>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            CyroLor.LogD(e.getMessage());
            showError();
        }

        @Override
        public void onNext(WrapperRspEntity<NewsListData> result) {
            // The first page clears the old videos and channels. It also shows or hides the
            // channel strip depending on whether any live channels arrived.
            if (page == 1) {
                adapter.clear();
                if (result.getData().list.isEmpty()) {
                    mRootView.showEmpty();
                }
                tvsAdapter.clear();
                if (result.getData().listlive != null) {
                    tvsAdapter.addAll(result.getData().listlive);
                }
                if (tvsAdapter.getCount() == 0) {
                    mRootView.showTv(false);
                } else {
                    mRootView.showTv(true);
                    notifySelect();
                }
            }
            adapter.addAll(result.getData().list);
            CyroLor.LogD("loadMoreSize" + result.getData().list.size());
            // A short page means there are no more pages. With pageSize 20, a page of 12 items
            // stops load-more.
            if (result.getData().list.size() < pageSize) {
                adapter.stopMore();
            }
            if (page == 1 && !result.getData().list.isEmpty()) {
                mRootView.showContent();
            }
            // Advances after every successful response, so the first response moves page from 1 to
            // 2.
            page++;
            mRootView.hideLoading();
        }
    };

    /**
     * A failed first page replaces the content with the error view. A failed later page only
     * pauses load-more, which onErrorClick resumes.
     */
    private void showError() {
        if (page == 1) {
            mRootView.showError();
        } else {
            adapter.pauseMore();
        }
        mRootView.hideLoading();
    }

    public class TvAdapter extends RecyclerArrayAdapter<NewsEntity> {

        public TvAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new TvHolder(parent);
        }
    }

    public class TvHolder extends BaseViewHolder<NewsEntity> {

        @BindView(R.id.item_grivae_linear)
        LinearLayout item_grivae_linear;
        @BindView(R.id.zhibo_gvitem_img)
        ImageView zhibo_gvitem_img;
        @BindView(R.id.zhibo_gvitem_tv)
        TextView zhibo_gvitem_tv;

        public TvHolder(ViewGroup parent) {
            super(parent, R.layout.item_news_ganshi_tv_item);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(NewsEntity data) {
            super.setData(data);

            ImageLoader.displayImage(getContext(), data.logo, zhibo_gvitem_img);
            zhibo_gvitem_tv.setText(data.name);
            // The selected channel gets the highlighted background. Every holder sets one or the
            // other, because recycled views keep their last background.
            if (data.isSelected) {
                item_grivae_linear.setBackgroundResource(R.drawable.zhibo_grive_select);
            } else {
                item_grivae_linear.setBackgroundResource(R.drawable.zhibo_grive_unselect);
            }
        }
    }

}

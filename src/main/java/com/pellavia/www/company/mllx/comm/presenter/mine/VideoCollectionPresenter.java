/*
 * Drives the collected-videos list. initAdapter builds the adapter with its load-more, no-more and
 * error footers. getData fetches a page and appends it, delete removes one row once the server
 * confirms, and getDelete clears everything and reloads. page is shared by getData, showError and
 * the footer callbacks. initAdapter must run before any other call, since each of them uses
 * adapter.
 */
package com.pellavia.www.company.mllx.comm.presenter.mine;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.news2.News2CollectListener;
import com.pellavia.www.company.mllx.adapter.news2.News2ListAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.DefaultObserver;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.ActivitySwitch;
import com.pellavia.www.company.mllx.comm.contract.mine.VideoCollectionContract;

import java.util.List;

import rx.Observer;

/**
 * The user's collected videos (collection type 2), paged ten at a time like the collected news:
 * page is the next page to request and advances only after a successful load.
 */
public class VideoCollectionPresenter extends BasePresenter<BaseModel, VideoCollectionContract.IView> implements VideoCollectionContract.IPresenter {

    /**
     * A reply shorter than this ends paging, so it must match the page size the server uses.
     */
    private static final int pageSize = 10;
    /**
     * Sent both with the list request and with the delete calls, so each call acts on the same
     * collection.
     */
    private static final int type = 2;

    private News2ListAdapter adapter;
    private int page = 1;

    public VideoCollectionPresenter(VideoCollectionContract.IView mRootView) {
        super(mRootView);
    }

    @Override
    public void initAdapter(final Activity context, RecyclerView view) {
        adapter = new News2ListAdapter(context, "", view);
        adapter.setCollect(true);
        mRootView.setAdapter(adapter);
        // Runs when the list scrolls to the footer and fetches the next page without clearing the
        // list.
        adapter.setMore(R.layout.view_load_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                getData(false);
            }

            @Override
            public void onMoreClick() {

            }
        });
        // Shown once stopMore has been called after a short page.
        adapter.setNoMore(R.layout.view_load_nomore);
        adapter.setError(R.layout.view_load_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // Same page again: it did not advance on failure.
                getData(false);
            }
        });
        adapter.setNews2CollectListener(new News2CollectListener() {
            @Override
            public void onDelete(final int position) {
                // Asks before deleting; Cancel dismisses the dialog and changes nothing.
                new AlertDialog.Builder(context)
                        .setTitle("确定删除此收藏?")
                        .setPositiveButton(R.string.confirm, (dialog, which) -> delete(position))
                        .setNegativeButton(R.string.cancel, null)
                        .create().show();
            }

            @Override
            public void onItemClick(int position) {
                // Opens the tapped row's entity with the same news opener used elsewhere.
                ActivitySwitch.startNews(context, adapter.getItem(position));
            }
        });
    }

    /**
     * Removes one collected video on the server, then its row; the last row gone shows the empty
     * state.
     */
    private void delete(final int position) {
        // Stays up until one of the callbacks below hides it.
        mRootView.showLoading(R.string.delete_loading);
        // The row's contentid and the type go to the server as strings.
        addSubscrebe(ApiHelper.getNewsCollection(adapter.getItem(position).contentid + "", "" + type, new Observer<WrapperRspEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mRootView.showMessage(e.getMessage());
                mRootView.hideLoading();
            }

            @Override
            public void onNext(WrapperRspEntity response) {
                // The row is removed only after the server succeeds; on failure the row stays and
                // the error message is shown.
                adapter.remove(position);
                mRootView.hideLoading();
                if (adapter.getCount() == 0) {
                    mRootView.showEmpty();
                }
            }
        }));
    }

    /**
     * clear=true restarts at page 1; the old rows stay until the first page arrives.
     */
    public void getData(boolean clear) {
        if (clear) {
            page = 1;
        }
        addSubscrebe(ApiHelper.getVideoCollection(page, pageSize, type, new DefaultObserver<WrapperRspEntity<List<News2Entity>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onException(Throwable e) {
                showError();
            }

            @Override
            public void onNext(WrapperRspEntity<List<News2Entity>> response) {
                // A first page replaces the old rows. If it is empty, the empty state is shown and
                // the method returns early, so page stays at 1.
                if (page == 1) {
                    adapter.clear();
                    if (response.getData().isEmpty()) {
                        mRootView.showEmpty();
                        mRootView.hideLoading();
                        return;
                    }
                }
                // Example: page 1 returns 10 rows, so the more footer stays and page becomes 2.
                // Page 2 then returns 4 rows, so 4 < 10 calls stopMore and page becomes 3.
                adapter.addAll(response.getData());
                // A short page is the last one.
                if (response.getData().size() < pageSize) {
                    adapter.stopMore();
                }
                // Only the first page switches to content; later pages just append under it.
                if (page == 1) {
                    mRootView.showContent();
                }
                // Advances only here, after rows were added, so a failed page is requested again.
                page++;
                mRootView.hideLoading();
            }
        }));
    }

    private void showError() {
        // Page 1 failing shows the error screen; a later page only pauses the footer.
        if (page == 1) {
            mRootView.showError();
        } else {
            adapter.pauseMore();
        }
        mRootView.hideLoading();
    }

    /**
     * Clears every collected video on the server, then reloads from page 1 (which hides the
     * loading).
     */
    public void getDelete() {
        // Hidden later by getData's success or error path, or by this call's own failure.
        mRootView.showLoading(R.string.loading);
        addSubscrebe(ApiHelper.getCollection("" + type, new Observer<WrapperRspEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(e.getMessage());
            }

            @Override
            public void onNext(WrapperRspEntity response) {
                // Resets to page 1, so the now-empty reply shows the empty state and hides the
                // loading.
                getData(true);
            }
        }));
    }

    /**
     * Null until initAdapter has run.
     */
    public News2ListAdapter getAdapter() {
        return adapter;
    }
}

/*
 * Lists the user's collected news in pages of ten, loading more as the list footer appears. The
 * user can delete one item after confirming, or clear the whole category. The adapter and the next
 * page number are shared across calls: getData reads and advances the page, and showError uses it
 * to choose between a full-screen error and a paused footer. initAdapter must run before getData,
 * since responses are written into the adapter it creates.
 */
package com.pellavia.www.company.mllx.comm.presenter.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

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
import com.pellavia.www.company.mllx.comm.contract.mine.NewsCollectionContract;

import java.util.List;

import rx.Observer;

public class NewsCollectionPresenter extends BasePresenter<BaseModel, NewsCollectionContract.IView> implements NewsCollectionContract.IPresenter {

    public NewsCollectionPresenter(NewsCollectionContract.IView mRootView) {
        super(mRootView);
    }

    private News2ListAdapter adapter;
    private int page = 1;
    private int pageSize = 10;
    private int type = 1;
    private int Collection = 1;

    @Override
    public void initAdapter(final Activity context, RecyclerView view) {
        adapter = new News2ListAdapter(context, "", view);
        adapter.setCollect(true);
        mRootView.setAdapter(adapter);
        // Showing the load-more footer fetches the next page without a reset; tapping the error
        // footer retries the same page, because page is advanced only on success.
        adapter.setMore(R.layout.view_load_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                getData(false);
            }

            @Override
            public void onMoreClick() {

            }
        });
        adapter.setNoMore(R.layout.view_load_nomore);
        adapter.setError(R.layout.view_load_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                getData(false);
            }
        });
        adapter.setNews2CollectListener(new News2CollectListener() {
            @Override
            public void onDelete(final int position) {
                // Deletion waits for the user to confirm, and the position captured here is used
                // again when the server replies.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("确定删除此收藏?").setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mRootView.showLoading(R.string.delete_loading);
                        id = adapter.getItem(position).contentid;
                        // Items of type 14 are sent with kind "3" and all others with "1",
                        // together with the item's content id as a string.
                        addSubscrebe(ApiHelper.getNewsCollection(id + "", adapter.getItem(position).type == 14 ? "3" : "1", new Observer<WrapperRspEntity>() {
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
                                // The row is removed only after the server accepts; removing the
                                // last one switches the view to its empty state. On error the item
                                // stays and the message is shown.
                                adapter.remove(position);
                                mRootView.hideLoading();
                                if (adapter.getCount() == 0) {
                                    mRootView.showEmpty();
                                }
                            }
                        }));
                    }
                });
                builder.setNegativeButton(R.string.cancel, null);
                builder.create().show();
            }

            @Override
            public void onItemClick(int position) {
                ActivitySwitch.startNews(context, adapter.getItem(position));
            }
        });
    }

    private int id;

    /**
     * Passing true restarts from page 1, which makes the response handler clear the adapter before
     * adding; passing false appends the next page.
     */
    public void getData(boolean clear) {
        if (clear) {
            page = 1;
        }
        addSubscrebe(ApiHelper.getcollection(page, pageSize, type, new DefaultObserver<WrapperRspEntity<List<News2Entity>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onException(Throwable e) {
                showError();
            }

            @Override
            public void onNext(WrapperRspEntity<List<News2Entity>> response) {
                // A first page that comes back empty shows the empty state and returns before page
                // is advanced, so the next call asks for page 1 again.
                if (page == 1) {
                    adapter.clear();
                    if (response.getData().isEmpty()) {
                        mRootView.showEmpty();
                        mRootView.hideLoading();
                        return;
                    }
                }

                adapter.addAll(response.getData());

                // A short page ends paging. With pageSize 10, a response of 7 items stops the
                // load-more footer, while exactly 10 leaves it active so the next footer show
                // requests the following page.
                if (response.getData().size() < pageSize) {
                    adapter.stopMore();
                }
                if (page == 1) {
                    mRootView.showContent();
                }
                // page is advanced only here, after a successful non-empty load; for example, page
                // 1 returning 10 items sets it to 2.
                page++;
                mRootView.hideLoading();
            }
        }));
    }

    /**
     * A failure on page 1 replaces the list with the error view; on later pages the loaded items
     * stay and the footer is paused, so onErrorClick can retry.
     */
    private void showError() {
        if (page == 1) {
            mRootView.showError();
        } else {
            adapter.pauseMore();
        }
        mRootView.hideLoading();
    }

    /**
     * Clears the collection for the current type (1) on the server, then reloads from page 1. The
     * loading indicator is hidden by that reload's handlers, or here on error.
     */
    public void getDelete() {
        mRootView.showLoading(R.string.loading);
        addSubscrebe(ApiHelper.getCollection(type + "", new Observer<WrapperRspEntity>() {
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
                getData(true);
            }
        }));
    }

    public News2ListAdapter getAdapter() {
        return adapter;
    }
}

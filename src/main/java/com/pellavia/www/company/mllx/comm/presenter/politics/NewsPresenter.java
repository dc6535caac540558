/*
 * Loads a paged list for one id into a News2ListAdapter and appends one page after another as the
 * user scrolls. getData(true) restarts from page 1, while the adapter's onMoreShow and
 * onErrorClick callbacks call getData(false) to fetch whatever page the counter holds. page is
 * shared state: onNext advances it only after a non-empty successful page, and both onNext and
 * showError test whether it is still 1 to choose between whole-screen states and footer states.
 * initAdapter must run before getData, because both the callbacks and onNext use adapter.
 */
package com.pellavia.www.company.mllx.comm.presenter.politics;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.adapter.news2.News2ListAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.DateilsEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.politics.NewsContract;

import rx.Observer;

public class NewsPresenter extends BasePresenter<BaseModel, NewsContract.IView> implements NewsContract.IPresenter {

    private int page = 1;
    private int pageSize = 10;
    private int officer_id;//部章id
    private News2ListAdapter adapter;

    public NewsPresenter(NewsContract.IView mRootView, int id) {
        super(mRootView);
        officer_id = id;
    }

    @Override
    public void initAdapter(Activity act, RecyclerView recyclerView) {
        adapter = new News2ListAdapter(act, "", recyclerView);
        mRootView.setAdapter(adapter);
        adapter.setOnNewsListListener(new News2ListAdapter.OnNewsListListener() {
            @Override
            public void onMoreShow() {
                getData(false);
            }

            @Override
            public void onErrorClick() {
                // The retry reuses the current page number, because page was not advanced when the
                // previous load failed.
                adapter.resumeMore();
                getData(false);
            }
        });
    }

    public void getData(boolean isPull) {
        // A pull refresh only resets the counter. The old items stay in the adapter until the
        // page-1 response arrives and onNext clears them.
        if (isPull)
            page = 1;
        addSubscrebe(ApiHelper.getDetailsMore(page + "", pageSize + "",
                officer_id + "", new Observer<WrapperRspEntity<DateilsEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(e.getMessage());
                        showError();
                    }

                    @Override
                    public void onNext(WrapperRspEntity<DateilsEntity> detailsEntityWrapperRspEntity) {
                        // With pageSize 10, a first response of 4 items clears the list, adds 4,
                        // stops load-more, shows content and moves page to 2. A first response of
                        // 0 items shows the empty state and leaves page at 1.
                        if (page == 1) {
                            adapter.clear();
                            if (detailsEntityWrapperRspEntity.getData().getNewList().isEmpty()) {
                                mRootView.showEmpty();
                                mRootView.hideLoading();
                                return;
                            }
                        }
                        adapter.addAll(detailsEntityWrapperRspEntity.getData().getNewList());
                        // A page with fewer than pageSize items is treated as the last one, so the
                        // adapter stops asking for more.
                        if (detailsEntityWrapperRspEntity.getData().getNewList().size() < pageSize) {
                            adapter.stopMore();
                        }
                        if (page == 1) {
                            mRootView.showContent();
                        }
                        // The counter is incremented only here, on success, so after a failure the
                        // next request asks for the same page again.
                        page++;
                        mRootView.hideLoading();
                    }
                }));
    }

    /**
     * On page 1 a failure replaces the whole screen with the error view. On later pages it only
     * pauses the load-more footer, so the items already loaded stay visible.
     */
    private void showError() {
        if (page == 1) {
            mRootView.showError();
        } else {
            adapter.pauseMore();
        }
        mRootView.hideLoading();
    }
}

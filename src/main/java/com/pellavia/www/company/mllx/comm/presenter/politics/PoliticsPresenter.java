/*
 * Fills a PoliticsAdapter with a paged list from ApiHelper.getPolitics and fetches the next page
 * when the load-more footer appears. initAdapter creates the adapter, gives it to the view and
 * registers footer layouts for the loading, no-more and error states. Both the more callback and
 * the error callback go back into getData(false). page is the shared cursor: getData(true) sets it
 * back to 1, and a successful non-empty response advances it. onNext and showError both test page
 * == 1 to choose between whole-screen states and footer states.
 */
package com.pellavia.www.company.mllx.comm.presenter.politics;

import android.content.Context;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.PoliticsAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.PoliticsEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.politics.PoliticsContract;

import java.util.List;

import rx.Observer;

public class PoliticsPresenter extends BasePresenter<BaseModel, PoliticsContract.IView> implements PoliticsContract.IPresenter {

    private int page = 1;
    private int pageSize = 10;
    private PoliticsAdapter adapter;

    public PoliticsPresenter(PoliticsContract.IView mRootView) {
        super(mRootView);
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new PoliticsAdapter(context);
        mRootView.setAdapter(adapter);
        // Reaching the footer is enough to load the next page, so onMoreClick has nothing to do.
        adapter.setMore(R.layout.view_load_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                //加载更多视图出现时自动加载下一页
                getData(false);
            }

            @Override
            public void onMoreClick() {

            }
        });
        // This layout is what the footer switches to after stopMore is called on a short page.
        adapter.setNoMore(R.layout.view_load_nomore);
        // Tapping the error footer retries with the same page number, since page moves forward
        // only on success.
        adapter.setError(R.layout.view_load_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                getData(false);
            }
        });
    }

    public void getData(final boolean isPull) {
        // A refresh resets only the counter. The list is cleared when the page-1 response arrives,
        // not before the request is sent.
        if (isPull) {
            page = 1;
        }
        addSubscrebe(ApiHelper.getPolitics(page + "", pageSize + "",
                new Observer<WrapperRspEntity<List<PoliticsEntity>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the view state changes here; unlike onNext, the error's message is
                        // not passed to the view.
                        showError();
                    }

                    @Override
                    public void onNext(WrapperRspEntity<List<PoliticsEntity>> listWrapperRspEntity) {
                        // With pageSize 10, a first response of 10 items sets page to 2 and keeps
                        // the footer active. A second response of 3 items is appended, stops
                        // load-more and sets page to 3.
                        if (page == 1) {
                            adapter.clear();
                            if (listWrapperRspEntity.getData().isEmpty()) {
                                mRootView.showEmpty();
                                mRootView.hideLoading();
                                return;
                            }
                        }
                        adapter.addAll(listWrapperRspEntity.getData());
                        // Fewer than pageSize items is taken as the end of the data. A final page
                        // that holds exactly pageSize items still leaves load-more on, and the
                        // following empty page adds nothing.
                        if (listWrapperRspEntity.getData().size() < pageSize) {
                            adapter.stopMore();
                        }
                        if (page == 1)
                            mRootView.showContent();
                        page++;
                        mRootView.hideLoading();
                    }
                }));
    }

    /**
     * On page 1 the error replaces the whole screen. After that it only pauses the footer, which
     * keeps the loaded rows and allows the onErrorClick retry.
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

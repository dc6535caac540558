/*
 * Runs one tab of search results. It reads the keyword and result type from the fragment
 * arguments, builds a list adapter that suits the type, and pages through ApiHelper.search ten
 * items at a time. The adapter's load-more and retry callbacks call getData(false), and every
 * response lands in the shared newsObserver, which reads and advances the page field. initAdapter
 * must run before getData, because the observer and showError write to the adapter it creates.
 */
package com.pellavia.www.company.mllx.comm.presenter.search;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.SpecialAdapter;
import com.pellavia.www.company.mllx.adapter.news2.News2ListAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.ActivitySwitch;
import com.pellavia.www.company.mllx.comm.contract.search.SearchFContract;

import java.util.List;

import rx.Observer;

public class SearchFPresenter extends BasePresenter<BaseModel, SearchFContract.IView> implements SearchFContract.IPresenter {

    private String keyword;
    private int type;
    /**
     * Next page to request, starting at 1. It advances only after a successful response, so a
     * failed page is asked for again on retry.
     */
    private int page = 1;

    private RecyclerArrayAdapter adapter;

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public SearchFPresenter(SearchFContract.IView rootView, Bundle bundle) {
        super(rootView);
        // A missing keyword falls back to empty, and then getData sends no request at all.
        keyword = bundle.getString("DATA", "");
        type = bundle.getInt("TYPE", 1);
    }

    @Override
    public void initAdapter(Activity context, RecyclerView recycler) {
        // Type 3 gets a SpecialAdapter with its own load-more, no-more and error footers. Any
        // other type uses News2ListAdapter, which reports the same events through one listener.
        if (type == 3) {
            adapter = new SpecialAdapter(context);
            adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The field is a raw RecyclerArrayAdapter, so the item is cast to the
                    // News2Entity that ActivitySwitch.startNews takes.
                    News2Entity entity = (News2Entity) adapter.getItem(position);
                    ActivitySwitch.startNews(context, entity);
                }
            });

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
                    // resumeMore brings the load-more footer back before retrying. The page was
                    // not advanced on failure, so the same page is fetched again.
                    adapter.resumeMore();
                    getData(false);
                }
            });
        } else {
            adapter = new News2ListAdapter(context, "", recycler);
            ((News2ListAdapter) adapter).setOnNewsListListener(new News2ListAdapter.OnNewsListListener() {
                @Override
                public void onMoreShow() {
                    getData(false);
                }

                @Override
                public void onErrorClick() {
                    adapter.resumeMore();
                    getData(false);
                }
            });
        }
        mRootView.setAdapter(adapter);
    }

    public void getData(boolean refresh) {
        if (refresh) {
            // A refresh restarts from page 1, which makes onNext clear the old rows before adding.
            page = 1;
        }
        if (!TextUtils.isEmpty(keyword)) {
            addSubscrebe(ApiHelper.search(keyword, type, page, 10, newsObserver));
        }
    }

    /**
     * One observer serves every request, so it reads the page value current when each response
     * arrives.
     */
    private Observer<WrapperRspEntity<List<News2Entity>>> newsObserver = new Observer<WrapperRspEntity<List<News2Entity>>>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            showError();
        }

        @Override
        public void onNext(WrapperRspEntity<List<News2Entity>> listWrapperRspEntity) {
            List<News2Entity> data = listWrapperRspEntity.getData();

            // On the first page old rows are cleared. An empty first page shows the empty state
            // and returns before page is advanced.
            if (page == 1) {
                adapter.clear();

                if (data.isEmpty()) {
                    mRootView.showEmpty();
                    mRootView.hideLoading();
                    return;
                }
            }

            adapter.addAll(data);
            // An empty later page stops load-more, but page still advances: for example, an empty
            // page 3 leaves page at 4.
            if (data.size() == 0) {
                adapter.stopMore();
            }

            if (page == 1) {
                mRootView.showContent();
            }
            page++;

            mRootView.hideLoading();
        }
    };

    private void showError() {
        // A failure on page 1 replaces the screen with the error view. On a later page only the
        // footer switches to its error state, and loaded rows stay.
        if (page == 1) {
            mRootView.showError();
        } else {
            adapter.pauseMore();
        }
        mRootView.hideLoading();
    }
}

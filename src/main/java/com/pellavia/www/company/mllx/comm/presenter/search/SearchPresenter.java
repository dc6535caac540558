/*
 * Drives the search entry screen. One SearchAdapter lists past searches and another lists hot
 * search words fetched from ApiHelper. Tapping either list, or submitting the box, ends in the
 * private search method, which opens SearchListActivity with the query, stores it in
 * SearchHistoryHelper and redraws the history list. initAdapter must run first, since the other
 * methods fill the adapters it creates.
 */
package com.pellavia.www.company.mllx.comm.presenter.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.adapter.SearchAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.search.SearchContract;
import com.pellavia.www.company.mllx.comm.view.search.SearchListActivity;
import com.pellavia.www.company.mllx.utils.SearchHistoryHelper;

import java.util.List;

import rx.Observer;

public class SearchPresenter extends BasePresenter<BaseModel, SearchContract.IView> implements SearchContract.IPresenter {

    private SearchAdapter historicalRecordAdapter;
    private SearchAdapter hotAdapter;
    /**
     * Placeholder hint text. While the hint still equals it, an empty box has nothing to fall back
     * on.
     */
    private String defultHint = "请输入搜索内容";

    public SearchPresenter(SearchContract.IView rootView) {
        super(rootView);
    }

    @Override
    public void initAdapter(Context context) {
        historicalRecordAdapter = new SearchAdapter(context);
        // Type 2 marks the history list and type 1 the hot list; SearchAdapter decides what each
        // type changes.
        historicalRecordAdapter.setType(2);
        hotAdapter = new SearchAdapter(context);
        hotAdapter.setType(1);

        mRootView.setAdapter(historicalRecordAdapter, hotAdapter);

        historicalRecordAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                search(context, historicalRecordAdapter.getItem(position));
            }
        });

        hotAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                search(context, hotAdapter.getItem(position));
            }
        });
    }

    @Override
    public void clearHistoricalRecord() {
        SearchHistoryHelper.getInstance().clear();

        showHistory();
    }

    public void search(Context context) {
        String search = mRootView.getSearch();
        String searchHint = mRootView.getSearchHint();

        // An empty box searches for the hint instead, for example a hint set to a suggested word.
        // If the hint is the default, that text is shown as a message and nothing is searched.
        if (TextUtils.isEmpty(search)) {
            if (!TextUtils.equals(defultHint, searchHint)) {
                search(context, searchHint);
            } else {
                mRootView.showMessage(defultHint);
            }
        } else {
            search(context, search);
        }
    }

    private void search(Context context, String search) {
        Intent intent = new Intent(context, SearchListActivity.class);
        intent.putExtra("CONTENT", search);
        // The query is saved and the history redrawn right after launching, so the new entry shows
        // when the user comes back.
        mRootView.launchActivity(intent);

        SearchHistoryHelper.getInstance().add(search);

        showHistory();
    }

    private void showHistory() {
        // The list is rebuilt from SearchHistoryHelper on each call rather than patched, so it
        // keeps whatever order the helper returns.
        historicalRecordAdapter.clear();

        List<String> all = SearchHistoryHelper.getInstance().getAll();
        historicalRecordAdapter.addAll(all);
        
        // The history section is visible only while at least one entry exists, so clearing the
        // history hides it.
        mRootView.showHistorical(historicalRecordAdapter.getCount()>0);
    }

    public void loadData() {
        mRootView.showLoading();

        // History is local and is shown at once; only the hot words wait on the network.
        showHistory();

        addSubscrebe(ApiHelper.getSearchHots(new Observer<WrapperRspEntity<List<String>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Loading is hidden on failure too, and the hot list keeps its previous items.
                mRootView.hideLoading();
            }

            @Override
            public void onNext(WrapperRspEntity<List<String>> response) {
                hotAdapter.clear();
                hotAdapter.addAll(response.getData());

                mRootView.hideLoading();
            }
        }));
    }
}

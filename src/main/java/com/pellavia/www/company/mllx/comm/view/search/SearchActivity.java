/*
 * Drives a search screen and hands every decision to SearchPresenter, which owns the search logic
 * and both list adapters. initView lays out the history and hot-search lists as wrapping chip rows
 * and links the keyboard search key to the presenter. It then asks the presenter for adapters,
 * which come back through setAdapter, and initData asks it to load. The presenter reads and writes
 * the query box and its hint through getSearch, getSearchHint, setSearchText and setSearchHint,
 * and shows or hides the whole history section through showHistorical.
 */
package com.pellavia.www.company.mllx.comm.view.search;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.search.SearchContract;
import com.pellavia.www.company.mllx.comm.presenter.search.SearchPresenter;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.IView {

    @BindView(R.id.historical_record_recyclerView)
    RecyclerView historical_record_recyclerView;
    @BindView(R.id.hot_search_recyclerView)
    RecyclerView hot_search_recyclerView;
    @BindView(R.id.search_historical_record_ly)
    LinearLayout search_historical_record_ly;
    @BindView(R.id.search_edt)
    EditText search_edt;

    @OnClick({R.id.search_cancel_tv, R.id.clear_historical_record_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_cancel_tv:
                killMyself();
                break;
            case R.id.clear_historical_record_tv:
                mPresenter.clearHistoricalRecord();
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SearchPresenter(this);
    }

    @Override
    public void initView() {
        // Scrolling is turned off so the chips wrap into rows inside the page instead of scrolling
        // on their own.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .setScrollingEnabled(false)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        historical_record_recyclerView.setLayoutManager(chipsLayoutManager);

        // A second manager is built because a RecyclerView layout manager can be attached to only
        // one RecyclerView at a time.
        ChipsLayoutManager chipsLayoutManager1 = ChipsLayoutManager.newBuilder(this)
                .setScrollingEnabled(false)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        hot_search_recyclerView.setLayoutManager(chipsLayoutManager1);

        search_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled; returning true consumes it, while
                // false for any other action leaves the default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 修改回车键功能
                    // 先隐藏键盘
                    CyroLor.closeInputMethod(SearchActivity.this);
                    mPresenter.search(getContext());
                    return true;
                }
                return false;
            }
        });
        // Runs after the listener is set; the adapters it creates arrive through setAdapter.
        mPresenter.initAdapter(this);
    }

    @Override
    public void initData() {
        mPresenter.loadData();
    }


    @Override
    public void setAdapter(RecyclerArrayAdapter<?> historyAdapter, RecyclerArrayAdapter<?> hotAdapter) {
        historical_record_recyclerView.setAdapter(historyAdapter);
        hot_search_recyclerView.setAdapter(hotAdapter);
    }

    @Override
    public void showHistorical(boolean show) {
        search_historical_record_ly.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSearchHint(String text) {
        // Appending an empty string turns a null hint into the text "null" instead of passing
        // null.
        search_edt.setHint(text + "");
    }

    @Override
    public void setSearchText(String text) {
        search_edt.setText(text);
    }

    @Override
    public String getSearch() {
        // Returns the box text as typed, which may be empty.
        return search_edt.getText().toString();
    }

    @Override
    public String getSearchHint() {
        return search_edt.getHint().toString();
    }
}

/*
 * A search screen where the keyboard's search action, or a tap on the error view, asks
 * PartySearchPresenter to search. The presenter reads the query back through getSearch. Results go
 * into a pull-to-refresh list, and each pull calls loadData(true) on the presenter. The presenter
 * answers through the IView callbacks to set the adapter, toggle the refresh indicator, close the
 * keyboard and switch the MultiStateView between content, progress, error and empty.
 */
package com.pellavia.www.company.mllx.comm.view.party;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.party.PartySearchContract;
import com.pellavia.www.company.mllx.comm.presenter.party.PartySearchPresenter;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.refresh.RecyclerViewPtrHandler;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PartySearchActivity extends BaseActivity<PartySearchPresenter> implements PartySearchContract.IView {
    @BindView(R.id.search_edt)
    EditText search_edt;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;
    @BindView(R.id.recyclerview)
    BetterRecyclerView recyclerview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_party_search;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        mPresenter = new PartySearchPresenter(this);
    }

    @Override
    public void initView() {
        search_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for other actions leaves
                // them to the EditText's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPresenter.search();
                    return true;
                }
                return false;
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        refush_view.setPtrHandler(new RecyclerViewPtrHandler(recyclerview) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.loadData(true);
            }
        });
        // Same drag tuning as the party list: 1/2.2 resistance, refresh at 1.2 times the header
        // height, no pull on sideways drags, indicator shown at least 800 ms.
        refush_view.setResistance(2.2f);
        refush_view.setRatioOfHeaderHeightToRefresh(1.2f);
        refush_view.disableWhenHorizontalMove(true);
        refush_view.setLoadingMinTime(800);
        mPresenter.initAdapter(this);
        // 1 = error state view
        multiStateView.getView(1)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches to progress first so the retry shows a loading view, then
                        // repeats the search with the current text.
                        showProgress();
                        mPresenter.search();
                    }
                });
    }

    @Override
    public void closeInput() {
        // Hides the keyboard 300 ms later using the search field's window token; getSystemService
        // may return null, so the manager is checked first.
        search_edt.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager methodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (methodManager != null) {
                    methodManager.hideSoftInputFromWindow(search_edt.getWindowToken(), 0);
                }
            }
        }, 300);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.resume();
    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> mAdapter) {
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void showLoading() {
        // Starts an automatic pull 150 ms later, unless a refresh is already running at the time
        // of this call.
        if (!refush_view.isRefreshing()) {
            refush_view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refush_view.autoRefresh(true);
                }
            }, 150);
        }
    }

    @Override
    public void hideLoading() {
        // Runs the base class's hideLoading first, then completes either a user pull or an
        // automatic one.
        super.hideLoading();
        if (refush_view.isRefreshing() || refush_view.isAutoRefresh()) {
            refush_view.refreshComplete();
        }
    }

    @OnClick(R.id.search_cancel_tv)
    public void onClick() {
        // The cancel text closes the screen the same way the back key does.
        onBackPressed();
    }

    @Override
    public String getSearch() {
        // Returns the raw text without trimming, so it can be empty.
        return search_edt.getText().toString();
    }

    @Override
    public void showProgress() {
        // State 3 is used for progress, 0 for content, 1 for error and 2 for empty, the same as in
        // the party list fragment; here no delayed skeleton hide follows.
        multiStateView.setViewState(3);
    }

    @Override
    public void showContent() {
        multiStateView.setViewState(0);
    }

    @Override
    public void showError() {
        multiStateView.setViewState(1);
    }

    @Override
    public void showEmpty() {
        multiStateView.setViewState(2);
    }
}

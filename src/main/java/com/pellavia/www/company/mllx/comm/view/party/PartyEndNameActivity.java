/*
 * Shows two linked lists, a menu list and a content list, both filled by adapters the presenter
 * passes to setAdapter. Scrolling the content list sends its first visible position to
 * mPresenter.selectMenu. selectClass moves the content list to a given position and clears
 * isScrollEnable for 200 ms, so the scroll events that jump causes are not sent back to the
 * presenter. onResume shows progress and reloads every time, the error view retries, and the
 * title-bar menu opens PartySearchActivity.
 */
package com.pellavia.www.company.mllx.comm.view.party;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.party.PartyEndNameContract;
import com.pellavia.www.company.mllx.comm.presenter.party.PartyEndNamePresenter;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class PartyEndNameActivity extends BaseActivity<PartyEndNamePresenter> implements PartyEndNameContract.IView {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.menu_recycler_view)
    BetterRecyclerView menu_recycler_view;
    @BindView(R.id.recycler_view)
    BetterRecyclerView recycler_view;
    @BindView(R.id.menu_img)
    ImageView menu_img;

    private LinearLayoutManager manager;//内容列表的布局管理器
    private boolean isScrollEnable = true;//为 false 时内容列表滚动不联动菜单

    /**
     * Any id other than back_img, which can only be menu_fy, opens the search screen.
     */
    @OnClick({R.id.back_img, R.id.menu_fy})
    public void onClick(View view) {
        if (view.getId() == R.id.back_img) {
            onBackPressed();
        } else {
            launchActivity(new Intent(getContext(), PartySearchActivity.class));
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new PartyEndNamePresenter(this);
    }

    @Override
    public void initView() {
        title_tv.setText("我的订阅");

        menu_img.setVisibility(View.VISIBLE);
        menu_img.setImageResource(R.drawable.ic_party_search);

        menu_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Divider in mine_line_color with a height of 1 between menu rows.
        menu_recycler_view.addItemDecoration(new DividerDecoration(ContextCompat.getColor(getContext(), R.color.mine_line_color), 1));

        // Kept as a field because the scroll listener, selectClass and scrollSelect all read or
        // move positions through it.
        manager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(manager);
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled fires on every scroll step and, in RecyclerView, also with dx = dy =
                // 0 after a layout pass, so selectMenu can be called many times with the same
                // position and after a data change too.
                if (isScrollEnable) {
                    // When the list has no items this is RecyclerView.NO_POSITION (-1), which is
                    // passed on to selectMenu unchanged.
                    int position = manager.findFirstVisibleItemPosition();
                    CyroLor.LogD("PartyEndNameActivity", "position=" + position);
                    mPresenter.selectMenu(position);
                }
            }
        });

        // The activity itself is passed as the Context.
        mPresenter.initAdapter(this);

        // 错误页点击重试
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                mPresenter.loadData();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        showProgress();
        // Data is fetched on every resume, including the first, which leaves initData empty.
        mPresenter.loadData();
    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> menuAdapter, RecyclerArrayAdapter<?> contentAdapter) {
        menu_recycler_view.setAdapter(menuAdapter);
        recycler_view.setAdapter(contentAdapter);
    }

    @Override
    public void showProgress() {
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

    //内容列表滚动到指定位置，期间暂停滚动联动菜单
    @Override
    public void selectClass(int position) {
        // Example: selectClass(7) puts item 7 at the top edge with offset 0; scroll events in the
        // next 200 ms see the flag false and are ignored, and after that the posted Runnable turns
        // linking back on.
        isScrollEnable = false;
        manager.scrollToPositionWithOffset(position, 0);
        recycler_view.postDelayed(new Runnable() {
            @Override
            public void run() {
                isScrollEnable = true;
            }
        }, 200);
    }

    //按内容列表首个可见项选中菜单
    @Override
    public void scrollSelect() {
        // Unlike the scroll listener, this ignores isScrollEnable and always reports the current
        // first visible item.
        int position = manager.findFirstVisibleItemPosition();
        CyroLor.LogD("PartyEndNameActivity", "position=" + position);
        mPresenter.selectMenu(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_party_end_name;
    }
}

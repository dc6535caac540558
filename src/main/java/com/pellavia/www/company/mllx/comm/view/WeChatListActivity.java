/*
 * Shows a three-column grid of media items under a header logo chosen by a type passed in the
 * launching intent. WeChatListPresenter is built from that intent, supplies the adapter through
 * setAdapter and the logo through setLogo, and moves the screen between states with the show
 * methods. initView calls mPresenter, so it depends on initPresenter having run first. initData
 * puts the MultiStateView into its loading state and asks the presenter to load, and tapping the
 * error state calls initData again to retry.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.WeChatListContract;
import com.pellavia.www.company.mllx.comm.presenter.WeChatListPresenter;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;

public class WeChatListActivity extends BaseActivity<WeChatListPresenter> implements WeChatListContract.IView {
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.recycler_view)
    BetterRecyclerView recyclerview;
    @BindView(R.id.top_fy)
    FrameLayout top_fy;
    @BindView(R.id.logo_img)
    ImageView logo_img;

    /**
     * The presenter gets this intent in initPresenter, so the "ID" and "TYPE" extra keys must
     * match what it reads.
     */
    public static void startActivity(Context context, String type, String id) {
        Intent intent = new Intent(context, WeChatListActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }

    @OnClick(R.id.back_img)
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    public void initPresenter() {
        mPresenter = new WeChatListPresenter(this, getIntent());
    }

    @Override
    public void initView() {
        top_fy.setBackgroundColor(ContextCompat.getColor(this, R.color.weibo_background));
        // View 1 is the one showError selects, so a tap on the error page reruns loading from the
        // start.
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        // Adds 16dp, converted to pixels, of spacing around the grid cells.
        SpaceDecoration spaceDecoration = new SpaceDecoration(CyroLor.dip2px(16.0F));
        recyclerview.addItemDecoration(spaceDecoration);
        mPresenter.initAdapter(this);
    }


    @Override
    public void initData() {
        showProgress();
        mPresenter.loadData();
    }

    @Override
    public int getLayoutId() { return R.layout.activity_wechat_weibo; }

    @Override
    public void setLogo(String type) {
        // "4" selects the Weibo logo and "5" the WeChat logo; TextUtils.equals treats null as
        // unequal, so null or any other type leaves the image as it is.
        if (TextUtils.equals(type, "4")) {
            logo_img.setImageResource(R.drawable.ic_media_weibo);
        } else if (TextUtils.equals(type, "5")) {
            logo_img.setImageResource(R.drawable.ic_media_wechat);
        }
    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
        // State numbers map as 3 loading, 0 content, 1 error, 2 empty, matching the view used for
        // retry in initView.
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

/*
 * Shows a detail screen, opened with an int "ID" extra, driven by SpecialDetailPresenter built
 * from that intent. A header holds an image, abstract_tv, class_tv and a four-column grid above a
 * pull-to-refresh list. initView inflates the header and keeps it in fields, starts a shimmer
 * skeleton over the `show` frame, and wires refresh and retry to loadData(true). Through the
 * SpecialDetailContract.IView methods, setDetail, setClass and setColumnAdapter fill the header,
 * addHeader puts it in the list, and each show* call switches the MultiStateView and schedules
 * hide(). GSYVideoManager follows the activity lifecycle, and activity results are forwarded to
 * UMShareAPI.
 */
package com.pellavia.www.company.mllx.comm.view.special;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.SpecialDetailContract;
import com.pellavia.www.company.mllx.comm.presenter.special.SpecialDetailPresenter;
import com.pellavia.www.company.mllx.config.SystemConfig;
import com.pellavia.www.company.mllx.image.ImageLoader;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.refresh.RecyclerViewPtrHandler;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.silencedut.taskscheduler.TaskScheduler;
import com.umeng.socialize.UMShareAPI;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SpecialDetailActivity extends BaseActivity<SpecialDetailPresenter> implements SpecialDetailContract.IView {

    /**
     * Starts the screen with the int stored under the key "ID", the only extra startActivityIntent
     * puts on the intent.
     */
    public static void startActivity(Context context, int ID) {
        context.startActivity(startActivityIntent(context, ID));
    }

    public static Intent startActivityIntent(Context context, int ID) {
        Intent intent = new Intent(context, SpecialDetailActivity.class);
        intent.putExtra("ID", ID);
        return intent;
    }

    @BindView(R.id.menu_img)
    ImageView menu_img;

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;

    @BindView(R.id.recyclerView)
    BetterRecyclerView recyclerView;

    @BindView(R.id.show)
    FrameLayout show;

    @BindView(R.id.title_tv)
    TextView title_tv;

    /**
     * These views live in the inflated header, not in the activity layout, so initView finds them
     * by hand instead of binding them. setDetail, setClass and setColumnAdapter write to them.
     */
    private TextView class_tv;
    private TextView abstract_tv;
    private ImageView image;
    private BetterRecyclerView columnRecyclerview;

    /**
     * The inflated header root. addHeader hands this same instance to the adapter, so it is
     * created once per activity and the header fields keep pointing into it.
     */
    private View view;

    @OnClick({R.id.back_img, R.id.menu_img})
    public void onClick(View view) {
        // menu_img starts sharing through the presenter; results from that flow arrive in
        // onActivityResult.
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.menu_img:
                mPresenter.openShare(this);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When a video is in full-screen window mode, back only leaves full screen and the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(getContext())) {
            return;
        }
        // SystemConfig.onBackMain runs before the default back handling.
        SystemConfig.onBackMain(this);
        super.onBackPressed();
    }

    @Override
    public void initPresenter() {
        mPresenter = new SpecialDetailPresenter(this, getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_detail;
    }

    @Override
    public void initView() {
        title_tv.setText("专题");

        menu_img.setImageResource(R.drawable.ic_ddh_menu);
        menu_img.setVisibility(View.VISIBLE);

        // Inflated with a null parent and attachToRoot false, so the root's layout_* attributes
        // are not applied. The view is attached later as a list header.
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_special_head, null, false);
        image = view.findViewById(R.id.image);
        abstract_tv = view.findViewById(R.id.abstract_tv);
        columnRecyclerview = view.findViewById(R.id.recyclerview);
        class_tv = view.findViewById(R.id.class_tv);

        // Four columns with vertical scrolling turned off, so the grid does not scroll on its own
        // inside the outer list.
        columnRecyclerview.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Adds space of CyroLor.dip2px(12) between grid cells.
        SpaceDecoration decoration = new SpaceDecoration(CyroLor.dip2px(12));
        columnRecyclerview.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.initAdapter(this, recyclerView);
        // Pulls reload through loadData(true), as do the error retry, initData and onRefresh.
        refush_view.setPtrHandler(new RecyclerViewPtrHandler(recyclerView) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.loadData(true);
            }
        });
        // Same tuning as the list screen: resistance 2.2, refresh at 1.2 times the header height,
        // no pull on horizontal drags, and at least 800 ms of refreshing.
        refush_view.setResistance(2.2f);
        refush_view.setRatioOfHeaderHeightToRefresh(1.2f);
        refush_view.disableWhenHorizontalMove(true);
        refush_view.setLoadingMinTime(800);
        // view state 1: error view, tapping it retries
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                mPresenter.loadData(true);
            }
        });
        // hide() dereferences skeletonScreen, so this must run before any show* method schedules
        // it.
        show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // On pause the video manager goes before the presenter; onResume reverses the order.
        GSYVideoManager.onPause();
        mPresenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void hideLoading() {
        if (refush_view.isRefreshing() || refush_view.isAutoRefresh()) {
            refush_view.refreshComplete();
        }
    }

    @Override
    public void showLoading() {
        // Does nothing while refreshing; otherwise it starts the auto refresh 150 ms later, posted
        // to the view.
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
    public void initData() {
        // Only loads, since initView has already put up the skeleton.
        mPresenter.loadData(true);
    }

    @Override
    public void setDetail(String imageUrl, String abstracts) {

        // String concatenation turns a null imageUrl into the text "null" instead of passing null
        // to ImageLoader.
        ImageLoader.displayImage(getContext(),
                ImageLoader.getListOptions(CyroLor.getScreenWidth(), CyroLor.dip2px(86)),
                imageUrl + "", image, R.drawable.ic_special_empty);

        // A null abstracts shows as the text "null"; setClass behaves the same way with tag.
        abstract_tv.setText(abstracts + "");
    }

    @Override
    public void setClass(String tag) {
        class_tv.setText(tag + "");
    }

    @Override
    public void setColumnAdapter(RecyclerArrayAdapter<?> adapter) {
        columnRecyclerview.setAdapter(adapter);
    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
        multiStateView.setViewState(3);
        hide();
    }

    @Override
    public void showContent() {
        multiStateView.setViewState(0);
        hide();
    }

    @Override
    public void showError() {
        multiStateView.setViewState(1);
        hide();
    }

    @Override
    public void showEmpty() {
        multiStateView.setViewState(2);
        hide();
    }

    /**
     * Set by show() in initView and not cleared afterwards.
     */
    private SkeletonScreen skeletonScreen;

    private void show() {
        // Bound to the FrameLayout `show` rather than the list, so the skeleton covers its own
        // frame, which hide() then sets to GONE.
        skeletonScreen = Skeleton.bind(show)
                .load(R.layout.view_project_skeleton)
                .duration(700)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
    }

    @Override
    public void hide() {
        // Runs 600 ms later on the UI thread. Every show* method schedules it, so it can run more
        // than once for the same skeleton.
        TaskScheduler.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                skeletonScreen.hide();
                show.setVisibility(View.GONE);
            }
        }, 600);
    }

    @Override
    public void addHeader(RecyclerArrayAdapter<?> adapter) {
        // The header item returns the single view inflated in initView and binds nothing.
        // setDetail, setClass and setColumnAdapter update its children directly.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return view;
            }

            @Override
            public void onBindView(View headerView) {
            }
        });
    }


    @Override
    public void onRefresh() {
        // Same reload as a pull on the header.
        mPresenter.loadData(true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the default handling, forwards every result to UMShareAPI so the share SDK
        // receives results from activities it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Shows a pull-to-refresh list for one model, acting as the view that NewsListPresenter drives.
 * The ID, TYPE and DATA arguments are handed to the presenter in initData; DATA is also kept as
 * modelId, which decides the skeleton layout and whether dividers are drawn. A shimmer skeleton
 * covers the list after show and is removed by whichever of the four state methods runs next.
 * Location permission is requested on demand, a foreground location service is started, and a
 * successful LocationEvent makes the presenter switch city. Parent fragments are picked up in
 * onAttach as optional listeners for city switching and scroll-to-top state, and dropped in
 * onDetach.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseFragment;
import com.pellavia.www.company.mllx.base.BasePagerFragment;
import com.pellavia.www.company.mllx.comm.contract.NewsListContract;
import com.pellavia.www.company.mllx.comm.presenter.NewsListPresenter;
import com.pellavia.www.company.mllx.event.LocationEvent;
import com.pellavia.www.company.mllx.location.ForegroundLocationService;
import com.pellavia.www.company.mllx.refresh.MyPtrFrameLayout;
import com.pellavia.www.company.mllx.refresh.RecyclerViewPtrHandler;
import com.pellavia.www.company.mllx.utils.DebugUtils;
import com.pellavia.www.company.mllx.utils.ViewUtils;
import com.pellavia.www.company.mllx.weight.BetterRecyclerView;
import com.pellavia.www.company.mllx.weight.FastScrollLinearLayoutManager;
import com.pellavia.www.company.mllx.weight.MultiStateView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.silencedut.taskscheduler.TaskScheduler;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class NewsListFragment extends BasePagerFragment<NewsListPresenter> implements NewsListContract.IView, OnTopListener, EasyPermissions.PermissionCallbacks {

    /**
     * Kept as a field because scrollToPositionWithOffset calls it directly.
     */
    private FastScrollLinearLayoutManager layoutManager;
    /**
     * Stays null until showDecoration first runs; the null check there keeps a single divider from
     * being added twice.
     */
    private DividerDecoration decoration;

    @BindView(R.id.refush_view)
    MyPtrFrameLayout refush_view;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.recyclerview)
    BetterRecyclerView recyclerview;
    @BindView(R.id.news_new_tv)
    TextView news_new_tv;


    private String modelId;
    private OnSwitchCityListener mOnSwitchCityListener;

    /**
     * No TYPE is stored here, so initData reads the default 0.
     */
    public static BaseFragment getInstance(String id, String data) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        bundle.putString("DATA", data);
        fragment.setArguments(bundle);
        return fragment;
    }


    public static BaseFragment getInstance(String id, int type, String data) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        bundle.putString("DATA", data);
        bundle.putInt("TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent may implement either interface, both or neither; each listener stays null if
        // it does not.
        if (getParentFragment() instanceof NewsListFragment.OnSwitchCityListener) {
            mOnSwitchCityListener = (NewsListFragment.OnSwitchCityListener) getParentFragment();
        }
        if (getParentFragment() instanceof NewsListFragment.OnCallTopListener) {
            mOnCallTopListener = (NewsListFragment.OnCallTopListener) getParentFragment();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mOnSwitchCityListener = null;
        mOnCallTopListener = null;
    }

    /**
     * When data has already been loaded once, the skeleton is put back over the list before the
     * presenter reloads.
     */
    @Override
    protected void loadData() {
        if (isDataLoaded) {
            show();
        }
        mPresenter.loadData();
    }

    /**
     * TextUtils.equals treats two nulls as equal and does not throw on a null modelId.
     */
    private boolean isVideo() {
        return TextUtils.equals(modelId, DebugUtils.getInstance().getVideoModelId());
    }

    private SkeletonScreen skeletonScreen;

    /**
     * The skeleton wraps the presenter's adapter, so initAdapter must have run first; video lists
     * get their own placeholder layout.
     */
    private void show() {
        int layout;
        if (isVideo()) {
            layout = R.layout.view_video_skeleton;
        } else {
            layout = R.layout.view_news2_skeleton;
        }
        skeletonScreen = Skeleton.bind(recyclerview)
                .adapter(mPresenter.getAdapter())
                .load(layout)
                .duration(700)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
    }

    /**
     * Posted to the UI thread so state methods can call it from any thread; the null check covers
     * a state change before show has run.
     */
    private void hide() {
        TaskScheduler.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (skeletonScreen != null) {
                    skeletonScreen.hide();
                }
            }
        });
    }

    /**
     * Only after a first load does visibility affect the banner; true is passed when the page
     * becomes hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isDataLoaded) {
            mPresenter.bannerRestart(!isVisibleToUser);
        }
    }

    @Override
    protected void initData() {

        modelId = getArguments().getString("DATA");
        // mOnSwitchCityListener is read here, after onAttach has set it, so the presenter gets
        // whatever parent listener existed at that point.
        mPresenter = new NewsListPresenter(this, getArguments().getString("ID"), getArguments().getInt("TYPE", 0), modelId, mOnSwitchCityListener);

        layoutManager = new FastScrollLinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        // A pull both reloads the list from the start through onRefresh and asks for the new-item
        // count.
        refush_view.setPtrHandler(new RecyclerViewPtrHandler(recyclerview) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
                mPresenter.getNewsNum();
            }
        });
        // Pull tuning: resistance 2.2, refresh after pulling 1.2 times the header height, no
        // refresh on horizontal drags, and the indicator stays at least 800 ms.
        refush_view.setResistance(2.2f);
        refush_view.setRatioOfHeaderHeightToRefresh(1.2f);
        refush_view.disableWhenHorizontalMove(true);
        refush_view.setLoadingMinTime(800);
        mPresenter.initAdapter(getActivity(), recyclerview);
        // 1: error view
        multiStateView.getView(1).setOnClickListener(new View.OnClickListener() {
            // Retrying from the error view switches to the progress state before asking the
            // presenter to load again.
            @Override
            public void onClick(View v) {
                showProgress();
                mPresenter.loadData();
            }
        });

        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reported on every scroll state change so the parent's back-to-top control
                // follows the list position.
                if (mOnCallTopListener != null) mOnCallTopListener.setTop(isTop());
            }
        });
        show();

        // Inside the standalone activity there is no pager to trigger loadData, so loading starts
        // here.
        if (getActivity() instanceof NewsListActivity) {
            mPresenter.loadData();
        }
    }

    @Override
    public void showDecoration() {
        // Video lists get no dividers; others get one line of height 1 inset 16dp on each side.
        if (isVideo()) return;
        if (decoration == null) {
            decoration = new DividerDecoration(ContextCompat.getColor(getContext(), R.color.news_line_color), 1, CyroLor.dip2px(16), CyroLor.dip2px(16));
            recyclerview.addItemDecoration(decoration);
        }
    }


    private static final int PERMISSIONS_PERM = 124;
    private String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Starts the service right away when both location permissions are held; otherwise
     * EasyPermissions asks and reports through the callbacks below.
     */
    @Override
    public void startLocation() {
        if (hasPermissions()) {
            //直接执行相应操作了
            ForegroundLocationService.getInstance(getContext()).start();
        } else {
            //弹窗是否开启定位
            //第一个参数是上下文，第二个是提示文本，第三个是请求码，第四个是参数列表
            EasyPermissions.requestPermissions(this, "授予位置信息权限用于定位您所在位置", PERMISSIONS_PERM, permissions);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ForegroundLocationService.getInstance(getContext()).start();
    }

    /**
     * A plain denial does nothing; only a permanent denial opens the app-settings dialog.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //用户拒绝并且勾选了不再询问的情况
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //弹窗显示跳转到设置界面并打开
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings screen re-runs startLocation, which either starts the
        // service or asks again.
        if (requestCode == 16061) { // 从设置页面返回
            startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //判断是否授予了PERMISSIONS中的所有权限
    private boolean hasPermissions() {
        // True only when every entry in permissions is granted.
        return EasyPermissions.hasPermissions(getContext(), permissions);
    }

    @Override
    protected View initView() {
        // Guarded because EventBus throws if the same subscriber registers twice, and initView can
        // run again when the view is rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_news_list, null, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent event) {
        if (event.getState() == LocationEvent.LocationState.SUC) {
            mPresenter.autoSwitchCity();
        }
        ForegroundLocationService.getInstance(getContext()).stop();
    }

    @Override
    public void showLoadingDialog() {
        loadingUtils.showTransparentLoadingDialog(getContext());
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingUtils != null) {
            loadingUtils.hideProgressDialog();
        }
    }

    /**
     * Skipped while a refresh is already running; otherwise the auto refresh starts after a 150 ms
     * delay.
     */
    @Override
    public void showLoading() {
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
        // The count is shown only when a refresh was actually in progress, so repeated calls do
        // not show it again.
        if (refush_view.isRefreshing() || refush_view.isAutoRefresh()) {
            refush_view.refreshComplete();
            mPresenter.showCount();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaves fullscreen playback before pausing so the player is not left in the fullscreen
        // window.
        GSYVideoManager.backFromWindowFull(getContext());
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here, pairing with the registration in initView.
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        mPresenter.getData(true);
    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void scrollToPositionWithOffset(int position, int offset) {
        layoutManager.scrollToPositionWithOffset(position, offset);
    }

    @Override
    public void showProgress() {
        // Each state method sets the MultiStateView index (3 progress, 0 content, 1 error, 2
        // empty) and removes the skeleton.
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


    @Override
    public void setNewCount(int count) {
        // Zero or negative counts show nothing; otherwise the banner fades in and fades out 3000
        // ms later.
        if (count > 0) {
            news_new_tv.setText(getString(R.string.news_new, count));
            ViewUtils.fadeIn(news_new_tv);
            news_new_tv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.fadeOut(news_new_tv);
                }
            }, 3000);
        }
    }


    @Override
    public boolean onBackPressed() {
        // A back press first leaves fullscreen video and is consumed; only otherwise does the base
        // class handle it.
        if (GSYVideoManager.backFromWindowFull(getContext())) {
            return true;
        }
        return super.onBackPressed();
    }


    @Override
    public boolean isTop() {
        // Returns false once the view is unbound; canScrollVertically(-1) false means nothing is
        // above the first item.
        if (recyclerview == null) return false;
        return !recyclerview.canScrollVertically(-1);
    }

    @Override
    public void setTop() {
        // Jumps to the first item with no offset and tells the parent the list is now at the top.
        this.scrollToPositionWithOffset(0, 0);
        if (mOnCallTopListener != null) {
            mOnCallTopListener.setTop(true);
        }
    }

    private NewsListFragment.OnCallTopListener mOnCallTopListener;

    public interface OnSwitchCityListener {
        void onSwitchCity(boolean isCity);
    }

    public interface OnCallTopListener {
        void setTop(boolean isTop);
    }
}

/*
 * Lazy-loading base for ViewPager pages. loadData runs once both onActivityCreated and
 * setUserVisibleHint(true) have happened, in either order. After a load both flags are reset, so
 * loading again needs another onActivityCreated plus another visible hint. Becoming invisible
 * releases every GSYVideoPlayer video, and onDestroyView clears all three flags.
 */
package com.pellavia.www.company.mllx.base;

import android.os.Bundle;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * ViewPager 模式 子页面 (懒加载)
 *
 */
public abstract class BasePagerFragment<P extends BasePresenter> extends BaseFragment<P> {

    protected boolean isUIVisible; // 标志位，用于判断UI是否可见。。
    protected boolean isDataLoaded; //是否已加载数据
    protected boolean isActivityCreated;//是否执行生命周期方法onActivityCreated

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
        isDataLoaded = false;
        lazyLoad();
    }

    /**
     * 可见时尝试懒加载，不可见时释放所有视频
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
            GSYVideoManager.releaseAllVideos();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // 延迟加载方法
    private void lazyLoad() {
        // Example: if setUserVisibleHint(true) arrives before the view exists, isUIVisible is set
        // and the later onActivityCreated finds both flags true and loads. A page created off
        // screen waits until it becomes visible.
        if (isActivityCreated && isUIVisible) {
            loadData();
            //加载完数据后恢复参数默认值
            isActivityCreated = false;
            isUIVisible = false;
            isDataLoaded = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isActivityCreated = false;
        isUIVisible = false;
        isDataLoaded = false;
    }

    /**
     * 首次可见时加载数据
     */
    protected abstract void loadData();

    /**
     * Left empty so that loading goes through loadData instead of BaseFragment's initData hook.
     */
    @Override
    protected void initData() {

    }
}

// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): hands every call on to the served ImmersionBar
// 3.2.2 (com.gyf.immersionbar), which also cleans up by itself when the activity is destroyed.
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;

/** The served bar is fetched on the first setting, so destroy() alone does not create one. */
public final class ImmersionBar {

    private final Activity activity;
    private com.gyf.immersionbar.ImmersionBar bar;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    private com.gyf.immersionbar.ImmersionBar bar() {
        if (bar == null) {
            bar = com.gyf.immersionbar.ImmersionBar.with(activity);
        }
        return bar;
    }

    public ImmersionBar statusBarView(View view) {
        bar().statusBarView(view);
        return this;
    }

    public ImmersionBar statusBarView(@IdRes int viewId) {
        bar().statusBarView(viewId);
        return this;
    }

    public ImmersionBar statusBarColor(@ColorRes int color) {
        bar().statusBarColor(color);
        return this;
    }

    /** A colour written as "#rrggbb" or "#aarrggbb". */
    public ImmersionBar statusBarColor(String color) {
        bar().statusBarColor(color);
        return this;
    }

    public ImmersionBar navigationBarColor(@ColorRes int color) {
        bar().navigationBarColor(color);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        bar().statusBarDarkFont(isDarkFont);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        bar().statusBarDarkFont(isDarkFont, statusAlpha);
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        bar().fitsSystemWindows(fits);
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        bar().keyboardEnable(enable);
        return this;
    }

    public ImmersionBar transparentBar() {
        bar().transparentBar();
        return this;
    }

    public ImmersionBar fullScreen(boolean isFullScreen) {
        bar().fullScreen(isFullScreen);
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        bar().hideBar(barHide.served());
        return this;
    }

    public void init() {
        bar().init();
    }

    /** 3.x destroys its bar with the activity, so there is nothing left to do here. */
    public void destroy() {
    }
}

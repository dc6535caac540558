package com.pellavia.www.company.mllx.base;

import android.content.Intent;

/**
 * @Description: mvp模式baseview
 *
 */
public interface BaseView {

    // 显示加载
    void showLoading();

    // 显示加载
    void showLoading(int resId);

    // 隐藏加载
    void hideLoading();

    // 展示消息
    void showMessage(String message);

    // 展示消息
    void showMessage(int resId);

    // Intent 页面跳转
    void launchActivity(Intent intent);

    // 结束Activity
    void killMyself();

    // activity是否处于start生命周期
    boolean isActive();

    //判断是否需要透明底色，影响到loading效果
    boolean isDark();
}

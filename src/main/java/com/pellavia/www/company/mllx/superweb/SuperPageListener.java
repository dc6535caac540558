package com.pellavia.www.company.mllx.superweb;

import android.graphics.Bitmap;

import com.uzmap.pkg.openapi.WebViewProvider;

/**
 * 描述 页面加载回调监听
 */
public interface SuperPageListener {
  /**
   * 页面开始加载回调
   *
   * @param provider 内部WebViewProvider
   * @param url      加载的url链接
   * @param favicon  页面画面
   */
  void onPageStarted(WebViewProvider provider, String url, Bitmap favicon);

  /**
   * 页面加载完成回调
   *
   * @param provider 内部WebViewProvider
   * @param url      加载的url链接
   */
  void onPageFinished(WebViewProvider provider, String url);

  /**
   * 页面加载进度回调
   *
   * @param provider 内部WebViewProvider
   * @param progress 进度
   */
  void onProgressChanged(WebViewProvider provider, int progress);

  /**
   * 接收到页面标题
   *
   * @param provider 内部WebViewProvider
   * @param title    页面标题
   */
  void onReceivedTitle(WebViewProvider provider, String title);

  /**
   * 协议拦截
   *
   * @param url     链接地址
   * @param errMsg  错误信息标识
   * @param errCode 错误码
   * @return 是否拦截 true拦截
   */
  boolean shouldForbiddenAccess(String url, String errMsg, String errCode);

  /**
   * 重新拦截加载操作
   *
   * @param provider 内部WebViewProvider
   * @param url      链接地址
   * @return 是否拦截 true拦截
   */
  boolean shouldOverrideUrlLoading(WebViewProvider provider, String url);
}

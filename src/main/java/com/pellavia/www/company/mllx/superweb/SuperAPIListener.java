/*
 * Receives page and bridge callbacks from one SuperWebview, logs each under TAG, and forwards page
 * events to an optional SuperPageListener that can be set to null or replaced at any time. Bridge
 * requests from page script are passed to the shared SuperWebProvider, which answers them by name.
 * When the webview is set, navigation to URLs starting with "http" is taken over and opened in a
 * new EasyWebActivity instead of loading in place. Other URLs, and every other page callback, are
 * left to the page listener or to the default behaviour.
 */
package com.pellavia.www.company.mllx.superweb;

import android.graphics.Bitmap;

import com.cyrolor.CyroLor;
import com.pellavia.www.company.mllx.comm.view.EasyWebActivity;
import com.uzmap.pkg.openapi.APIListener;
import com.uzmap.pkg.openapi.SuperWebview;
import com.uzmap.pkg.openapi.WebViewProvider;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;

public class SuperAPIListener extends APIListener {

  public static final String TAG = "SuperWebview";
  private SuperWebview mSuperWebview;
  private SuperPageListener mSuperPageListener;

  public SuperAPIListener(SuperWebview superWebview) {
    this(superWebview, null);
  }

  /**
   * 构造函数
   *
   * @param superWebview     superWebview
   * @param superPageListener 页面监听，为null不进行监听
   */
  public SuperAPIListener(SuperWebview superWebview, SuperPageListener superPageListener) {
    mSuperWebview = superWebview;
    setSuperPageListener(superPageListener);
  }

  /**
   * 设置页面监听，用于拦截协议
   *
   * @param superPageListener 页面监听，为null不进行监听
   */
  public void setSuperPageListener(SuperPageListener superPageListener) {
    mSuperPageListener = superPageListener;
  }

  /**
   * 监听事件方法
   */
  @Override
  protected boolean onHtml5AccessRequest(WebViewProvider webViewProvider, UZModuleContext uzModuleContext) {
    printMsg("onHtml5AccessRequest--> " + webViewProvider + " > " + uzModuleContext);
    try {
      // The provider singleton is created on the first call with this webview's context; a
      // JSONException, such as one from a malformed extra, is logged and reported as not handled
      // by returning false.
      return SuperWebProvider.getInstance(mSuperWebview.getContext()).handleCallEvent(mSuperWebview, uzModuleContext);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  protected void onPageStarted(WebViewProvider webViewProvider, String url, Bitmap favicon) {
    printMsg("onPageStarted--> " + webViewProvider + " > " + url + " > " + favicon);
    if (mSuperPageListener != null) mSuperPageListener.onPageStarted(webViewProvider, url, favicon);
  }

  @Override
  protected void onPageFinished(WebViewProvider webViewProvider, String url) {
    printMsg("onPageFinished--> " + webViewProvider + " > " + url);
    if (mSuperPageListener != null) mSuperPageListener.onPageFinished(webViewProvider, url);
  }

  @Override
  protected void onProgressChanged(WebViewProvider webViewProvider, int progress) {
    printMsg("onProgressChanged--> " + webViewProvider + " > " + progress);
    if (mSuperPageListener != null) mSuperPageListener.onProgressChanged(webViewProvider, progress);
  }

  @Override
  protected void onReceivedTitle(WebViewProvider webViewProvider, String title) {
    printMsg("onReceivedTitle--> " + webViewProvider + " > " + title);
    if (mSuperPageListener != null) mSuperPageListener.onReceivedTitle(webViewProvider, title);
  }

  @Override
  protected boolean shouldForbiddenAccess(String url, String code, String method) {
    printMsg("shouldForbiddenAccess--> " + url + " > " + code + " > " + method);
    // With no page listener, access is never forbidden.
    if (mSuperPageListener != null)
      return mSuperPageListener.shouldForbiddenAccess(url, code, method);
    return false;
  }

  @Override
  protected boolean shouldOverrideUrlLoading(WebViewProvider webViewProvider, String url) {
    printMsg("shouldOverrideUrlLoading--> " + url);
    // The prefix test also matches "https"; other schemes such as "tel:" skip this branch and go
    // to the page listener.
    if (url.startsWith("http")) {
      if (mSuperWebview != null) {
        // Posted to the view's queue so the activity starts after this callback returns; returning
        // true stops the webview from loading the URL itself.
        mSuperWebview.post(() -> EasyWebActivity.startWebActivity(mSuperWebview.getContext(), url));
        return true;
      }
    }
    if (mSuperPageListener != null)
      return mSuperPageListener.shouldOverrideUrlLoading(webViewProvider, url);
    return false;
  }

  static void printMsg(String msg) {
    // Concatenating with "" turns a null message into "null" instead of passing null to the
    // logger.
    CyroLor.LogD(TAG, "" + msg);
  }
}

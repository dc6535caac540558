/*
 * Base for fragments that spreads setup over the fragment lifecycle. onCreate builds the loading
 * helper, onCreateView takes the root view from the subclass's initView and binds ButterKnife to
 * it, and onActivityCreated caches the host BaseActivity before calling initData. It implements
 * BaseView like BaseActivity, but killMyself and the transitions act on the cached host, and
 * isActive is true between onStart and onStop. onDestroyView hides the dialog and unbinds views,
 * onDestroy releases the presenter, and onResume and onPause report page start and end to Umeng
 * under the subclass's simple name.
 */
package com.pellavia.www.company.mllx.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrolor.CyroLor;
import com.hjq.toast.ToastUtils;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.utils.HandleBackUtil;
import com.pellavia.www.company.mllx.utils.LoadingUtils;
import com.melnefen.umeng.UmengConfig;

/**
 * @Description: Fragment基类
 * 所有的child fragment的基类, 强烈建议继承这个BaseFragment
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView, HandleBackInterface {

    protected final String TAG = this.getClass().getSimpleName();
    protected BaseActivity mActivity;
    protected P mPresenter;

    protected LoadingUtils loadingUtils; // Loading弹出框

    protected View mRootView;

    private String mPageName;
    private boolean isActive;
    private Unbinder mUnbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        log("onCreate");

        mPageName = this.getClass().getSimpleName();

        loadingUtils = new LoadingUtils(isDark());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initView must return the inflated root itself, since inflater and container are not
        // passed to it. ButterKnife then binds to that root, and the Unbinder is kept for
        // onDestroyView.
        mRootView = initView();
        log("onCreateView");

        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        log("onActivityCreated");

        // The host must be a BaseActivity or this cast throws a ClassCastException. mActivity is
        // null before this point, so startActivity and killMyself throw a NullPointerException if
        // called earlier.
        mActivity = (BaseActivity) getActivity();
        initData();
    }

    protected abstract View initView();

    protected abstract void initData();


    @Override
    public void onDestroyView() {
        // The dialog is hidden before views are unbound. mUnbinder is set to null so that a later
        // onDestroyView does not unbind again.
        loadingUtils.hideProgressDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
        log("onDestroyView");
    }

    @Override
    public boolean isDark() {
        return false;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // The transition goes through the host activity, because a Fragment has no
        // overridePendingTransition of its own.
        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        log("onDestroy");

        if (mPresenter != null) {
            // mPresenter is null unless the subclass assigned it, so it is only released when it
            // is present.
            mPresenter.onDestroy();
        }

    }

    @Override
    public void showLoading() {
        loadingUtils.showTransparentLoadingDialog(getContext());
    }

    @Override
    public void showLoading(int resId) {
        loadingUtils.showTransparentLoadingDialog(getContext(), resId);
    }

    @Override
    public void hideLoading() {
        loadingUtils.hideProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showMessage(int resId) {
        ToastUtils.show(resId);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        mActivity.finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        log("onStart");
        isActive = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        log("onStop");
        isActive = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end is reported on pause and page start on resume, both keyed by mPageName, so
        // every resumed period is bracketed.
        UmengConfig.onPageEnd(mPageName);
        log("onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        UmengConfig.onPageStart(mPageName);
        log("onResume");
    }

    protected void log(String msg) {
        CyroLor.LogD(TAG, getClass().getSimpleName() + "--->" + msg);
    }


    @Override
    public boolean onBackPressed() {
        // Returns HandleBackUtil's decision for this fragment; true tells the caller that the
        // press was consumed.
        return HandleBackUtil.handleBackPress(this);
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

}

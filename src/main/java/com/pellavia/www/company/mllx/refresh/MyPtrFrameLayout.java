/*
 * A pull-to-refresh layout that installs a PtrUserHeader as its header view during every
 * constructor. The same header is also registered as a UI handler, so it receives the layout's
 * refresh state callbacks.
 */
package com.pellavia.www.company.mllx.refresh;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 这是刷新头部的FrameLayout
 */
public class MyPtrFrameLayout extends PtrFrameLayout {

    private PtrUserHeader mPtrClassicHeader;

    public MyPtrFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public MyPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MyPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        mPtrClassicHeader = new PtrUserHeader(getContext());
        // 设置头部
        setHeaderView(mPtrClassicHeader);
        // Without this registration the header would be shown but would not get the reset,
        // prepare, begin, complete or position callbacks.
        addPtrUIHandler(mPtrClassicHeader);
    }

    // 得到头部
    public PtrUserHeader getHeader() {
        return mPtrClassicHeader;
    }


}

/*
 * A footer view for the pull-to-refresh layout that inflates the load-more layout into itself. All
 * five PtrUIHandler callbacks are empty, so it does not react to pull position or refresh state.
 * Its look is whatever that layout shows.
 */
package com.pellavia.www.company.mllx.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.pellavia.www.company.mllx.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 这是底部刷新
 */
public class PtrUserFooter extends FrameLayout implements PtrUIHandler {

    public PtrUserFooter(Context context) {
        super(context);
        initViews(null);
    }

    public PtrUserFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public PtrUserFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(attrs);
    }

    protected void initViews(AttributeSet attrs) {
        // The inflated views are attached directly to this FrameLayout. The attrs argument is not
        // read.
        LayoutInflater.from(getContext()).inflate(R.layout.view_load_more, this);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame, boolean isHeader) {

    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

    }
}

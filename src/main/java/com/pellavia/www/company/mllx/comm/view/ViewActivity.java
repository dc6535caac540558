/*
 * A screen that only shows the view_video_skeleton layout; its presenter, view and data hooks do
 * nothing.
 */
package com.pellavia.www.company.mllx.comm.view;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;

public class ViewActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.view_video_skeleton;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}

/*
 * Shows the static "about" screen with a back button and a title. Tapping the title repeatedly
 * eventually opens DebugActivity.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;

/**
 * describe :关于我们
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView title_tv;

    @OnClick({R.id.back_img, R.id.title_tv})
    public void onClick(View v) {
        if (v.getId() == R.id.back_img)
            onBackPressed();
        else {
            // count starts at 0, and each of the first eight title taps raises it by one, up to 8.
            // From the ninth tap on, count >= 8 holds and every tap launches DebugActivity,
            // because count is never reset.
            if (count >= 8) {//标题点击8次
                this.launchActivity(new Intent(getContext(), DebugActivity.class));
            } else {
                count++;
            }
        }
    }

    @Override
    public void initView() {
        title_tv.setText("关于我们");
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_1;
    }

    @Override
    public void initData() {

    }

    private int count = 0;//标题点击次数
}

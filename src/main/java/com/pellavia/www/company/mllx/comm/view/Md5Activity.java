/*
 * Shows a screen with the string from SystemConfig.getSignMd5Str and the JPush registration ID in
 * two bound text views, filled once in initView, plus a back image that closes the screen.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.config.SystemConfig;

public class Md5Activity extends BaseActivity {
    @BindView(R.id.rid_tv)
    TextView rid_tv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.md5_tv)
    TextView md5_tv;

    @OnClick(R.id.back_img)
    public void onClick(View view) {
                // Reached through the debounced listener that Md5Activity_ViewBinding puts on
                // back_img, which is the only view wired to this method.
                if (view.getId() == R.id.back_img) {
                    onBackPressed();
                }
        }

    @Override
    public void initView() {
                title_tv.setText("查看签名");
                // Appending an empty string turns a null result into the text null, so null is
                // never passed to the format.
                md5_tv.setText(getString(R.string.md5_n_s, SystemConfig.getSignMd5Str(this) + ""));
                rid_tv.setText(getString(R.string.rid_n_s, JPushInterface.getRegistrationID(getApplicationContext())));
        }

    @Override
    public void initPresenter() {
                
        }

    @Override
    public int getLayoutId() {
        return R.layout.activity_md5;
    }

    @Override
    public void initData() {


    }
}

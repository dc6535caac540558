/*
 * Account and security screen: it sets its title and sends clicks on the two rows to onClick.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;

public class SecurityActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.rt_data)
    RelativeLayout rt_data;
    @BindView(R.id.rt_phone)
    RelativeLayout rt_phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_account_security;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The title is fixed text; no presenter or data load is used.
        title_tv.setText("账号与安全");
    }

    @OnClick({R.id.rt_data, R.id.rt_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rt_data:
                break;
        }
    }
}

/*
 * Shows the account screen. The binding fills title_tv and phone_tv, AccountPresenter supplies the
 * phone text through setUserInfo, and onClick handles the back arrow and the phone row.
 */
package com.pellavia.www.company.mllx.comm.view.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.AccountContract;
import com.pellavia.www.company.mllx.comm.presenter.AccountPresenter;

/**
 * Account screen of a logged-in user: the bound phone number, masked, with a row to change it.
 */
public class AccountActivity extends BaseActivity<AccountPresenter> implements AccountContract.IView {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.phone_tv)
    TextView phone_tv;

    @OnClick({R.id.back_img, R.id.rt_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.rt_phone:
                // PhoneActivity opens with no extras here, unlike EditDataActivity.startBindPhone,
                // which passes BOOLEAN true.
                launchActivity(new Intent(getContext(), PhoneActivity.class));
                break;
        }
    }

    @Override
    public void initPresenter() {
        // onResume calls mPresenter without a null check, so this assignment has to happen before
        // the first resume.
        mPresenter = new AccountPresenter(this);
    }

    @Override
    public void initView() {
        title_tv.setText("账号管理");
    }

    @Override
    public void initData() {

    }

    /**
     * Read again on every return, so a number changed in PhoneActivity shows at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.initPhone();
    }

    @Override
    public void setUserInfo(String phone) {
        // The text is shown exactly as the presenter passes it; no formatting happens in the view.
        phone_tv.setText(phone);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }
}

/*
 * Screen for binding or changing the user's phone number with an SMS code. Clicks go to the
 * presenter: tv_ver asks for a code and tv_click submits. The presenter reads the input through
 * getPhone and getVer and drives the countdown label through setSecond. One text watcher on both
 * fields keeps the submit button enabled only when both are filled. The title depends on the
 * BOOLEAN extra and on whether the logged-in user already has an 11-character phone.
 */
package com.pellavia.www.company.mllx.comm.view.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.mine.PhoneContract;
import com.pellavia.www.company.mllx.comm.presenter.mine.PhonePresenter;
import com.pellavia.www.company.mllx.utils.UserHelper;

public class PhoneActivity extends BaseActivity<PhonePresenter> implements PhoneContract.IView {


    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_ver)
    EditText edt_ver;
    @BindView(R.id.tv_ver)
    TextView tv_ver;
    @BindView(R.id.tv_click)
    TextView tv_click;
    @BindView(R.id.phone_title_tv)
    TextView phone_title_tv;

    @OnClick({R.id.back_img, R.id.tv_click, R.id.tv_ver})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.tv_ver:
                mPresenter.getVer();
                break;
            case R.id.tv_click:
                mPresenter.setPhone();
                break;
        }
    }


    @Override
    public void initPresenter() {
        mPresenter = new PhonePresenter(this);
    }

    @Override
    public void initView() {
        edt_phone.addTextChangedListener(textWatcher);
        edt_ver.addTextChangedListener(textWatcher);
        // When the caller sets BOOLEAN, the screen is always titled as binding. Otherwise the
        // stored phone decides the title.
        boolean isBoolean = getIntent().getBooleanExtra("BOOLEAN", false);
        if (isBoolean) {
            phone_title_tv.setText("绑定手机号");
        } else {
            // If no user is logged in, neither branch sets the title, so it keeps the layout's
            // default text.
            if (UserHelper.getInstance().isUser()) {
                String phone = UserHelper.getInstance().getUser().getPhone();
                // For example, an empty phone or one of 10 characters gets the bind title, and
                // exactly 11 characters gets the change title.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    phone_title_tv.setText("绑定手机号");
                } else {
                    phone_title_tv.setText("更换手机号");
                }
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone;
    }

    /**
     * One shared watcher listens on both fields, so an edit to either one re-checks the submit
     * button.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
        }

        @Override
        public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
            setNextEnabled();
        }

        @Override
        public void afterTextChanged(Editable p1) {
        }
    };

    @Override
    public String getPhone() {
        return edt_phone.getText().toString();
    }

    @Override
    public String getVer() {
        return edt_ver.getText().toString();
    }

    @Override
    public void setSecond(int second) {
        // The presenter calls this each tick. A positive value shows the seconds left and blocks a
        // new request; zero or below enables the button again with the send-code text.
        if (second > 0) {
            tv_ver.setEnabled(false);
            tv_ver.setText(second + "秒");
        } else {
            tv_ver.setEnabled(true);
            tv_ver.setText("发送验证码");
        }
    }

    /**
     * 设置按钮是否可以点
     */
    public void setNextEnabled() {
        // Checks only that both fields are non-empty. Format and length are not checked here.
        if (TextUtils.isEmpty(getPhone()) || TextUtils.isEmpty(getVer())) {
            tv_click.setEnabled(false);
        } else {
            tv_click.setEnabled(true);
        }
    }


}

/*
 * Login screen that collects a phone number and a verification code and hands every action to
 * LoginPresenter, which reads the inputs back through getPhone and getCode and drives the code
 * button's countdown through setSecond. A shared TextWatcher keeps the login button enabled only
 * while both fields hold text, and BuildConfig.LOGIN_CONFIG decides which of the QQ, WeChat and
 * Weibo buttons appear. The activity is registered on the default EventBus from initPresenter
 * until onDestroy so UrlConfigEvent can reach it. Activity results are passed to UmengConfig so
 * the social logins started by authLogin can finish.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.BuildConfig;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.LoginContract;
import com.pellavia.www.company.mllx.comm.presenter.LoginPresenter;
import com.pellavia.www.company.mllx.comm.view.mine.EditDataActivity;
import com.pellavia.www.company.mllx.comm.view.mine.PhoneActivity;
import com.pellavia.www.company.mllx.event.UrlConfigEvent;
import com.melnefen.umeng.UmengConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.IView {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.mine_login_yzma)
    TextView mine_login_yzma;
    @BindView(R.id.mine_login_phone)
    EditText mine_login_phone;
    @BindView(R.id.mine_login_yzma_edit)
    EditText mine_login_yzma_edit;
    @BindView(R.id.mine_login_btn)
    TextView mine_login_btn;
    @BindView(R.id.mine_login_qq)
    ImageView mine_login_qq;
    @BindView(R.id.mine_login_weixin)
    ImageView mine_login_weixin;
    @BindView(R.id.mine_login_weibo)
    ImageView mine_login_weibo;

    /**
     *每个控件设置点击监听
     */
    @OnClick({R.id.back_img, R.id.mine_login_btn, R.id.mine_login_qq,R.id.mine_login_weixin,R.id.mine_login_weibo,R.id.mine_login_yzma, R.id.login_agreement_tips})
    public void onClick(View v) {
        // Each bound view id maps to one presenter call; the three social buttons differ only in
        // the SHARE_MEDIA platform passed to authLogin, and an id not listed here does nothing.
        switch (v.getId()) {
            case R.id.mine_login_yzma:
                mPresenter.getCode();
                break;
            case R.id.back_img:
                killMyself();
                break;
            case R.id.login_agreement_tips:
                mPresenter.startUserNotes(getContext());
                break;
            case R.id.mine_login_btn://手机号登录
                mPresenter.phoneLogin();
                break;
            case R.id.mine_login_qq:
                mPresenter.authLogin(this, SHARE_MEDIA.QQ);
                break;
            case R.id.mine_login_weixin:
                mPresenter.authLogin(this, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.mine_login_weibo:
                mPresenter.authLogin(this, SHARE_MEDIA.SINA);
                break;
        }
    }

    @Override
    public String getPhone() {
        return mine_login_phone.getText().toString();
    }

    @Override
    public String getCode() {
        return mine_login_yzma_edit.getText().toString();
    }

    @Override
    public void setSecond(int second) {
        // The view is null once the view binding has been cleared, so a countdown tick arriving
        // after that is dropped instead of throwing.
        if (mine_login_yzma == null) {
            return;
        }
        // Any positive value disables the button and shows the remaining count, e.g. 42 gives
        // "42秒"; zero or a negative value re-enables it and restores the send-code label.
        if (second > 0) {
            mine_login_yzma.setEnabled(false);
            mine_login_yzma.setText(second + "秒");
        } else {
            mine_login_yzma.setEnabled(true);
            mine_login_yzma.setText("发送验证码");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUrlEvent(UrlConfigEvent event) {
        // The loading indicator is hidden whether or not the config load succeeded; the user notes
        // page opens only on success.
        hideLoading();
        if (event.isSuc()) {
            mPresenter.startUserNotes(getContext());
        }
    }

    @Override
    public void startSetUserInfo(boolean bindPhone) {
        Intent intent = new Intent(getContext(), EditDataActivity.class);
        intent.putExtra("BOOLEAN", true);
        // startActivities puts the last intent on top, so with bindPhone the phone screen shows
        // first and backing out of it lands on the profile editor; without it only the profile
        // editor opens.
        if (bindPhone) {
            Intent intent1 = new Intent(getContext(), PhoneActivity.class);
            intent1.putExtra("BOOLEAN", true);
            startActivities(new Intent[]{intent, intent1});
        }
        else{
            startActivity(intent);
        }
    }

    @Override
    public void startBindPhone() {
        Intent intent1 = new Intent(getContext(), PhoneActivity.class);
        intent1.putExtra("BOOLEAN", true);
        launchActivity(intent1);
    }

    @Override
    public void initPresenter() {
        // Registration comes before the presenter is created, and onDestroy pairs it with
        // unregister.
        EventBus.getDefault().register(this);
        mPresenter = new LoginPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        mPresenter.initApi(getContext());
    }

    @Override
    public void initView() {
        mine_login_phone.addTextChangedListener(textWatcher);
        mine_login_yzma_edit.addTextChangedListener(textWatcher);
        // Indexes 0, 1 and 2 of LOGIN_CONFIG switch the QQ, WeChat and Weibo buttons; GONE also
        // removes the space they would take.
        mine_login_qq.setVisibility(BuildConfig.LOGIN_CONFIG[0] ? View.VISIBLE : View.GONE);
        mine_login_weixin.setVisibility(BuildConfig.LOGIN_CONFIG[1] ? View.VISIBLE : View.GONE);
        mine_login_weibo.setVisibility(BuildConfig.LOGIN_CONFIG[2] ? View.VISIBLE : View.GONE);
    }

    /**
     * Built as a field initializer, so it already exists when initView attaches it to both inputs.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Re-evaluated on every change in either field; clearing either one disables login
            // again.
            mine_login_btn.setEnabled(!TextUtils.isEmpty(getPhone()) && !TextUtils.isEmpty(getCode()));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UmengConfig.onActivityResult(this, requestCode, resultCode, data);
    }
}

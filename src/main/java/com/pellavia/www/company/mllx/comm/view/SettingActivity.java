/*
 * Settings screen that displays values and forwards actions to SettingPresenter, which loads and
 * saves them. The activity registers for EventBus events in initPresenter and unregisters in
 * onDestroy. A URL configuration event can reveal the invitation row through showYqhy. initData
 * loads system settings, and onResume refreshes the font-size label and the visibility of the
 * logout buttons. Switches report user changes to the presenter, and the presenter's pushes back
 * use setCheckedNoEvent so they do not loop. Confirming either logout dialog logs out both user
 * helpers and closes the screen.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.SettingContract;
import com.pellavia.www.company.mllx.comm.presenter.SettingPresenter;
import com.pellavia.www.company.mllx.event.UrlConfigEvent;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.utils.VolunteerUserHelper;
import com.pellavia.www.company.mllx.weight.dialog.ExitDialog;
import com.pellavia.www.company.mllx.weight.dialog.UpdatePopup;
import com.kyleduo.switchbutton.SwitchButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.IView {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.item3_content)
    TextView item3_content;
    @BindView(R.id.item4_switch)
    SwitchButton item4_switch;
    @BindView(R.id.item5_switch)
    SwitchButton item5_switch;
    @BindView(R.id.exit_login_tv)
    TextView exit_login_tv;
    @BindView(R.id.logout_tv)
    TextView logout_tv;

    @BindView(R.id.item6)
    LinearLayout item6;
    @BindView(R.id.item9)
    LinearLayout item9;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
        // Registration happens here and unregistration in onDestroy. EventBus rejects registering
        // the same object twice.
        EventBus.getDefault().register(this);
        mPresenter = new SettingPresenter(this);
    }

    /**
     * Delivered on the main thread because it touches views. Loading is hidden for every event,
     * but only a successful one calls initYqhy.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onUrlEvent(UrlConfigEvent event) {
        hideLoading();
        if(event.isSuc()){
            mPresenter.initYqhy();
        }
    }

    @Override
    public void initData() {
        mPresenter.getSystemSetting();
    }

    @Override
    public void initView() {
        title_tv.setText(R.string.setting_title);
        // These listeners fire only for user toggles. setPush and setNoImageMode update the
        // switches without firing them.
        item4_switch.setOnCheckedChangeListener((buttonView, isChecked) -> mPresenter.onPushSwitch(isChecked));
        item5_switch.setOnCheckedChangeListener((buttonView, isChecked) -> mPresenter.onNoImageSwitch(isChecked));
    }

    @OnClick({R.id.back_img, R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item8, R.id.item9, R.id.item6, R.id.item7, R.id.exit_login_tv, R.id.logout_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;

            case R.id.item1:
                mPresenter.startAccount(getContext());
                break;

            case R.id.item2:
                mPresenter.startUpdateSbm(getContext());
                break;

            case R.id.item3:
                launchActivity(new Intent(getContext(), FontSizeActivity.class));
                break;

            case R.id.item6:
                mPresenter.startInvitation(getContext());
                break;

            case R.id.item7:
                launchActivity(new Intent(getContext(), AboutActivity.class));
                break;

            case R.id.item8:
                mPresenter.startPrivacyProtocol(getContext());
                break;

            case R.id.item9:
                mPresenter.startUserNotes(getContext());
                break;

            case R.id.exit_login_tv:
                // The two buttons open the same dialog with different messages, and confirming
                // either one does the same thing.
                showExitLogin(getString(R.string.exit_login_message, getString(R.string.app_name)));
                break;

            case R.id.logout_tv:
                showExitLogin(getString(R.string.logout_message));
                break;
        }
    }

    private void showExitLogin(String message) {
        ExitDialog dialog = new ExitDialog(this, message);
        dialog.setOnDialogClickListener(new ExitDialog.OnDialogClickListener() {
            @Override
            public void onClick(Dialog dialog1, ExitDialog.DialogType type) {
                // The dialog is cancelled for every button. Only Confirm logs out both helpers and
                // then closes this screen with killMyself.
                dialog1.cancel();
                if (type == ExitDialog.DialogType.Confirm) {
                    VolunteerUserHelper.getInstance().logout();
                    UserHelper.getInstance().logout();
                    killMyself();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void launchActivityForResult(int requestCode, Intent intent) {
        // Reorders the arguments to match startActivityForResult.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showYqhy() {
        // Shows the invitation row and sets item9's top margin to 0. The params are set again so
        // the layout applies the new margin.
        item6.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item9.getLayoutParams();
        layoutParams.topMargin = 0;
        item9.setLayoutParams(layoutParams);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with RESULT_OK is handled, and its "CONTENT" extra goes to
        // updateCode.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            mPresenter.updateCode(data.getStringExtra("CONTENT"));
        }
    }

    @Override
    public void setFontSize(int index) {
        // Index 1 is small, 2 standard and 3 big. Any other value, such as 0 or 4, shows the
        // maximum label.
        if (index == 1) {
            item3_content.setText(R.string.setting_small_text);
        } else if (index == 2) {
            item3_content.setText(R.string.setting_standard_text);
        } else if (index == 3) {
            item3_content.setText(R.string.setting_big_text);
        } else {
            item3_content.setText(R.string.setting_max_text);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from FontSizeActivity or logging in elsewhere updates
        // the font label and logout buttons.
        mPresenter.getFontSize();
        isShowExitLogin();
    }

    @Override
    public void setNoImageMode(boolean isNoImage) {
        item5_switch.setCheckedNoEvent(isNoImage);
    }

    @Override
    public void setPush(boolean isOpen) {
        item4_switch.setCheckedNoEvent(isOpen);
    }

    private void isShowExitLogin() {
        // Both buttons are shown only while a user is logged in, and are hidden otherwise.
        exit_login_tv.setVisibility(UserHelper.getInstance().isLogin() ? View.VISIBLE : View.GONE);
        logout_tv.setVisibility(UserHelper.getInstance().isLogin() ? View.VISIBLE : View.GONE);
    }

    private UpdatePopup popup;

    @Override
    public void showUpdateCode(UpdatePopup.OnUpdateListener listener) {
        // The popup is created once and reused. The hint and listener are set again on each call,
        // so the latest listener wins.
        if (popup == null) popup = new UpdatePopup(this, "");
        popup.setHint("此处输入识别码")
                .setOnUpdateListener(listener)
                .showPopupWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in initPresenter, so no events reach the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}

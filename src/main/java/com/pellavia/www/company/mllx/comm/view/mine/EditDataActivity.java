/*
 * Shows and edits the user's profile. Each row tap goes to EditDataPresenter, which opens a picker
 * back through this view's show* methods and writes the chosen value through the set* methods. The
 * presenter receives the launching Intent, and initData asks it to fill the rows. Save in the
 * title bar and the next button both call commit; showNext decides which of the two is visible.
 * The code row is filled from SbmActivity's result in onActivityResult.
 */
package com.pellavia.www.company.mllx.comm.view.mine;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.UserSettingEntity;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.mine.EditDataContract;
import com.pellavia.www.company.mllx.comm.presenter.mine.EditDataPresenter;
import com.pellavia.www.company.mllx.image.ImageLoader;
import com.pellavia.www.company.mllx.image.MediaPicker;
import com.pellavia.www.company.mllx.weight.citypicker.CityPickerPopup;
import com.pellavia.www.company.mllx.weight.citypicker.OnCityItemClickListener;
import com.pellavia.www.company.mllx.weight.dialog.InputDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile editing: avatar, nickname, sex, birthday, city, education and industry. With a true
 * "BOOLEAN" extra it is the first-login setup, with a next button and the code row.
 */
public class EditDataActivity extends BaseActivity<EditDataPresenter> implements EditDataContract.IView {

    /**
     * Request code of SbmActivity, which returns the code under "CONTENT".
     */
    private static final int SBM_CODE = 1;

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.menu_tv)
    TextView menu_tv;
    @BindView(R.id.head_img)
    ImageView head_img;
    @BindView(R.id.head_hint_tv)
    TextView head_hint_tv;
    @BindView(R.id.nickname_tv)
    TextView nickname_tv;
    @BindView(R.id.gender_tv)
    TextView gender_tv;
    @BindView(R.id.birthday_tv)
    TextView birthday_tv;
    @BindView(R.id.city_tv)
    TextView city_tv;
    @BindView(R.id.school_tv)
    TextView school_tv;
    @BindView(R.id.industry_tv)
    TextView industry_tv;
    @BindView(R.id.rt_sbm)
    RelativeLayout rt_sbm;
    @BindView(R.id.sbm_tv)
    TextView sbm_tv;
    @BindView(R.id.tv_next)
    TextView tv_next;

    @OnClick({R.id.back_img, R.id.menu_tv, R.id.tv_next, R.id.rt_head, R.id.rt_nickname, R.id.rt_gender,
            R.id.rt_birthday, R.id.rt_city, R.id.rt_school, R.id.rt_industry, R.id.rt_sbm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            // Save and next share one path; showNext decides which of the two buttons is shown.
            case R.id.menu_tv:
            case R.id.tv_next:
                mPresenter.commit();
                break;
            case R.id.rt_head:
                // One picture from the album, or a new photo.
                MediaPicker.picker(MediaPicker.Builder.create(this).capture(true).maxSelectable(1)
                        .type(MediaPicker.TYPE_IMAGE), new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        // A cancelled pick or an empty list passes nothing on, so the avatar stays
                        // as it was. Only the first path is used, which fits maxSelectable(1).
                        if (paths != null && !paths.isEmpty()) {
                            mPresenter.setImage(paths.get(0));
                        }
                    }
                });
                break;
            case R.id.rt_nickname:
                mPresenter.showNickNameDialog();
                break;
            case R.id.rt_gender:
                mPresenter.showGenderDialog();
                break;
            case R.id.rt_birthday:
                mPresenter.showDateDialog();
                break;
            case R.id.rt_city:
                mPresenter.showCityPicker();
                break;
            case R.id.rt_school:
                mPresenter.showEducationDialog();
                break;
            case R.id.rt_industry:
                mPresenter.showIndustryDialog();
                break;
            case R.id.rt_sbm:
                // The answer comes back through onActivityResult, matched by SBM_CODE.
                startActivityForResult(new Intent(getContext(), SbmActivity.class), SBM_CODE);
                break;
        }
    }

    @Override
    public void initPresenter() {
        // Along with the launching Intent, the presenter receives every extra this screen was
        // started with.
        mPresenter = new EditDataPresenter(this, getIntent());
    }

    @Override
    public void initView() {
        // BOOLEAN defaults to false when absent, so a plain launch gets the edit title.
        title_tv.setText(getIntent().getBooleanExtra("BOOLEAN", false) ? "完善资料" : "编辑资料");
        menu_tv.setText("保存");
    }

    @Override
    public void initData() {
        mPresenter.setUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling, returning without data, or a different request code all leave the code row
        // untouched.
        if (requestCode == SBM_CODE && resultCode == RESULT_OK && data != null) {
            mPresenter.setSbm(data.getStringExtra("CONTENT"));
        }
    }

    @Override
    public void setImage(String url) {
        // Concatenating with an empty string turns a null url into the text "null" instead of
        // passing null to the loader. Setting an image hides the hint; setImageHint shows it
        // again.
        ImageLoader.displayImage(this, "" + url, head_img, R.drawable.ic_mine_defult_head);
        head_hint_tv.setVisibility(View.GONE);
    }

    @Override
    public void setNickName(String name) {
        nickname_tv.setText(name);
    }

    @Override
    public void setBirthday(String date) {
        birthday_tv.setText(date);
    }

    @Override
    public void setGender(String text) {
        gender_tv.setText(text);
    }

    @Override
    public void setIndustry(String text) {
        industry_tv.setText(text);
    }

    @Override
    public void setCity(String text) {
        city_tv.setText(text);
    }

    @Override
    public void setSchool(String text) {
        school_tv.setText(text);
    }

    /**
     * First login closes with the next button; a normal edit with save in the title bar.
     */
    @Override
    public void showNext(boolean visible) {
        tv_next.setVisibility(visible ? View.VISIBLE : View.GONE);
        menu_tv.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * The list's names in order, so which is the index into item. type is one of the presenter's
     * GENDER_TYPE, EDUCATION_TYPE and INDUSTRY_TYPE and picks the title.
     */
    @Override
    public void showSelectDialog(int gender, List<UserSettingEntity.ItemBean> item, DialogInterface.OnClickListener listener) {
        // A null item list gives a dialog with no entries instead of throwing. Array order follows
        // the list, so the listener's which index maps back to item.
        String[] names = new String[item == null ? 0 : item.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = item.get(i).getName();
        }
        String title;
        // Any type other than GENDER_TYPE or EDUCATION_TYPE gets the industry title, so a new type
        // needs its own branch here.
        if (gender == EditDataPresenter.GENDER_TYPE) {
            title = "性别";
        } else if (gender == EditDataPresenter.EDUCATION_TYPE) {
            title = "学历";
        } else {
            title = "行业";
        }
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setItems(names, listener)
                .show();
    }

    @Override
    public void showCityDialog(UserSettingEntity.UserSettingData data, OnCityItemClickListener listener) {
        // The whole settings data goes to the popup; the chosen city reaches the presenter only
        // through listener.
        CityPickerPopup popup = new CityPickerPopup(this, data);
        popup.setOnCityItemClickListener(listener);
        popup.showPopupWindow();
    }

    @Override
    public void showDataPickerDialog(int year, int month, int day, DatePickerDialog.OnDateSetListener listener) {
        // DatePickerDialog counts months from 0, so the caller must pass a zero-based month, for
        // example 2 for March, and its listener also receives one.
        new DatePickerDialog(this, listener, year, month, day).show();
    }

    @Override
    public void setNextEnabled(boolean isAbility) {
        // Only tv_next is disabled; menu_tv still calls commit when visible.
        tv_next.setEnabled(isAbility);
    }

    @Override
    public void setImageHint(int type) {
        head_hint_tv.setVisibility(View.VISIBLE);
        // type is a string resource id because setText(int) looks up a resource; an id missing
        // from the resources throws Resources.NotFoundException.
        head_hint_tv.setText(type);
    }

    /**
     * The entered text is handed on only when not empty.
     */
    @Override
    public void showNicknameDialog(String nickname, EditDataContract.OnCallEditTextListener editTextListener) {
        InputDialog dialog = new InputDialog(this);
        dialog.setOnDialogClickListener(new InputDialog.OnDialogClickListener() {
            @Override
            public void onSend(Dialog dialog, String content) {
                // The dialog closes on every send, including an empty one that hands nothing on.
                dialog.dismiss();
                if (!TextUtils.isEmpty(content)) {
                    editTextListener.OnText(content);
                }
            }
        });
        dialog.show();
        // The hint and the current name are set after show(); a null nickname shows as empty text.
        dialog.setHintAndContent("昵称", nickname == null ? "" : nickname);
    }

    @Override
    public void setNickNameHint(int type) {
        // As in setImageHint, type is a string resource id, not literal text.
        nickname_tv.setHint(type);
    }

    @Override
    public void setSbm(String sbm) {
        sbm_tv.setText(sbm);
    }

    @Override
    public void showSbm(boolean visible) {
        // Hiding rt_sbm also removes its click target, since this layout is the view wired to
        // onClick.
        rt_sbm.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void startBindPhone() {
        Intent intent = new Intent(getContext(), PhoneActivity.class);
        // Sends the same BOOLEAN extra that switches this screen into first-login mode;
        // AccountActivity opens PhoneActivity without it.
        intent.putExtra("BOOLEAN", true);
        launchActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_data;
    }
}

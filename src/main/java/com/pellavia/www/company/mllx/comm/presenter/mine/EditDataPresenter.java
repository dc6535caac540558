/*
 * Backs a profile-editing screen used both after a first login and for later edits. Picker dialogs
 * and setters store the chosen values in fields, with untouched choice ids left at -1. commit
 * either closes the screen when nothing changed or uploads everything in one updateUserInfo call.
 * Gender, education, industry and city choices come from a settings object taken from the local
 * config or fetched on demand. On first login the next button is enabled only once an avatar and
 * nickname are both set, and a successful upload posts a user update event and closes the screen.
 */
package com.pellavia.www.company.mllx.comm.presenter.mine;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.DatePicker;

import com.cyrolor.GTimeTransform;
import com.cyrolor.CyroLor;
import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.DefaultObserver;
import com.pellavia.www.company.mllx.api.entity.UserEntity;
import com.pellavia.www.company.mllx.api.entity.UserSettingEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.mine.EditDataContract;
import com.pellavia.www.company.mllx.config.UserConfig;
import com.pellavia.www.company.mllx.event.UserEvent;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.weight.citypicker.CityBean;
import com.pellavia.www.company.mllx.weight.citypicker.OnCityItemClickListener;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class EditDataPresenter extends BasePresenter<BaseModel, EditDataContract.IView> implements EditDataContract.IPresenter {
    /**
     * Snapshot of the stored user taken at construction, used only to fill the form for later
     * edits.
     */
    private UserEntity user;
    private String image;
    private String nickname;
    private String sbm;
    /**
     * Baseline nickname: the stored name on later edits, or the nickname dialog's last text;
     * commit compares nickname against it to detect a typed change.
     */
    private String twoNickname;
    private boolean isFirstLogin = false;

    private String birthday;
    private String city, city1, city2;
    private int year;
    private int month;
    private int day;

    public static final int GENDER_TYPE = 0x01;//性别
    public static final int EDUCATION_TYPE = 0x02;//学历
    public static final int INDUSTRY_TYPE = 0x03;//行业

    /**
     * -1 means no choice was made; upload then sends the string "-1".
     */
    private int genderID = -1;
    private int xueliID = -1;
    private int hangyeID = -1;

    public EditDataPresenter(EditDataContract.IView view, Intent intent) {
        super(view);
        isFirstLogin = intent.getBooleanExtra("BOOLEAN", false);
        user = UserHelper.getInstance().getUser();
        GTimeTransform time = new GTimeTransform();
        // The picker's starting date comes from a new GTimeTransform; month is kept 1-based in
        // this class.
        year = time.getYear();
        month = time.getMonth();
        day = time.getDay();

        // When a config is already stored locally, setting is ready at once and the choice dialogs
        // open on the first tap.
        if (UserConfig.getInstance().isLocalConfig()) {
            setting = UserConfig.getInstance().getUserConfig().getData();
        }
    }

    private UserSettingEntity.UserSettingData setting;

    /**
     * Fetches and caches the settings; callers do not reopen their dialog, so the user taps again
     * once setting is filled. Loading is hidden on completion or error, and errors are only
     * logged.
     */
    private void getConfig() {
        mRootView.showLoading();
        addSubscrebe(ApiHelper.getUserConfig(new Observer<UserSettingEntity>() {
            @Override
            public void onCompleted() {
                mRootView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                CyroLor.LogD(e.getMessage());
                mRootView.hideLoading();
            }

            @Override
            public void onNext(UserSettingEntity userSettingEntity) {
                UserConfig.getInstance().setConfig(userSettingEntity);
                setting = UserConfig.getInstance().getUserConfig().getData();
            }
        }));
    }

    @Override
    public void commit() {
        // First login always uploads. Later edits upload only if some field changed, e.g. typing a
        // new name through setNickName makes nickname differ from twoNickname and forces an
        // upload; otherwise the screen just closes.
        if (isFirstLogin) {
            upload();
        } else {
            if (TextUtils.isEmpty(image) && TextUtils.equals(nickname, twoNickname) && TextUtils.isEmpty(sbm) && TextUtils.isEmpty(birthday) && TextUtils.isEmpty(city) && genderID == -1 && xueliID == -1 && hangyeID == -1) {
                mRootView.killMyself();
            } else {
                upload();
            }
        }
    }

    private void upload() {
        mRootView.showLoading(R.string.upload_loading);
        // The file is created only when an image path was chosen, so no avatar is sent otherwise.
        File file = null;
        if (!TextUtils.isEmpty(image))
            try {
                file = new File(image);
            } catch (Exception e) {
                e.printStackTrace();
            }
        // Choice ids are turned into strings, so an untouched choice goes out as "-1"; text fields
        // that were never set go out as null.
        addSubscrebe(ApiHelper.updateUserInfo(sbm, nickname, file, genderID + "", birthday, city, city1, city2, xueliID + "", hangyeID + "", new DefaultObserver<WrapperRspEntity>() {

            @Override
            public void onException(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(e.getMessage());
            }

            @Override
            public void onNext(WrapperRspEntity wrapperRspEntity) {
                mRootView.hideLoading();
                mRootView.showMessage(wrapperRspEntity.getMsg());
                // Other screens learn of the change through this event before the editor closes.
                EventBus.getDefault().post(new UserEvent(UserEvent.UserState.UPDATE));
                mRootView.killMyself();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    public void startBindPhone() {
        // Only offered on first login, for a logged-in user whose getPhone_flag() returns 0.
        if (!isFirstLogin) return;
        if (UserHelper.getInstance().isLogin()) {
            if (UserHelper.getInstance().getLogin().getPhone_flag() == 0) {
                mRootView.startBindPhone();
            }
        }
    }

    public void showCityPicker() {
        // Without settings, the tap only starts a fetch.
        if (setting != null)
            mRootView.showCityDialog(setting, new OnCityItemClickListener() {
                @Override
                public void onSelected(CityBean province, CityBean cityName, CityBean districtName) {
                    // Province and city codes are always set, but the district is optional. city2
                    // is null when no district is given, and the label then ends with an
                    // empty part.
                    city = province.getAdcode();
                    city1 = cityName.getAdcode();
                    city2 = null;

                    String districtStr = "";
                    if (districtName != null) {
                        districtStr = districtName.getName();
                        city2 = districtName.getAdcode();
                    }
                    mRootView.setCity(province.getName() + " " + cityName.getName() + " " + districtStr);
                }
            });
        else
            getConfig();
    }

    public void showNickNameDialog() {
        // The dialog is seeded with the baseline nickname; its result updates both nickname and
        // the baseline and refreshes the next button.
        mRootView.showNicknameDialog(twoNickname, new EditDataContract.OnCallEditTextListener() {
            @Override
            public void OnText(String text) {
                nickname = text;
                twoNickname = text;
                mRootView.setNickName(nickname);
                setNextEnabled();
            }
        });
    }

    public void setNickName(String s) {
        this.nickname = s;
        setNextEnabled();
    }

    public void showGenderDialog() {
        if (setting != null)
            mRootView.showSelectDialog(GENDER_TYPE, setting.getSexList(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which is an index into the same sex list handed to the dialog, so the id and
                    // label come from that entry; the education and industry dialogs map the same
                    // way.
                    UserSettingEntity.ItemBean item = setting.getSexList().get(which);
                    genderID = item.getId();
                    mRootView.setGender(item.getName());
                }
            });
        else
            getConfig();
    }

    public void showDateDialog() {
        // The picker takes a 0-based month, so the 1-based field is shifted down by one.
        mRootView.showDataPickerDialog(year, month - 1, day, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                EditDataPresenter.this.year = year;
                // Stored 1-based: picking the 5th of March gives month 2 from the picker, stored
                // as 3, and a birthday string ending "-3-5" with no zero padding.
                EditDataPresenter.this.month = month + 1;
                EditDataPresenter.this.day = day;
                birthday = EditDataPresenter.this.year + "-" + EditDataPresenter.this.month + "-" + EditDataPresenter.this.day;
                mRootView.setBirthday(birthday);
            }
        });
    }

    public void showEducationDialog() {
        if (setting != null)
            mRootView.showSelectDialog(EDUCATION_TYPE, setting.getXueLiList(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UserSettingEntity.ItemBean item = setting.getXueLiList().get(which);
                    xueliID = item.getId();
                    mRootView.setSchool(item.getName());
                }
            });
        else
            getConfig();
    }

    public void showIndustryDialog() {
        if (setting != null)
            mRootView.showSelectDialog(INDUSTRY_TYPE, setting.getHangYeList(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UserSettingEntity.ItemBean item = setting.getHangYeList().get(which);
                    hangyeID = item.getId();
                    mRootView.setIndustry(item.getName());
                }
            });
        else
            getConfig();
    }

    public void setImage(String content) {
        this.image = content;
        mRootView.setImage(image);
        setNextEnabled();
    }

    public void setUserInfo() {
        if (isFirstLogin) {
            mRootView.setImageHint(R.string.edit_data_head_need);
            mRootView.setNickNameHint(R.string.edit_data_nick_name_need);
        } else {
            // Later edits prefill from the stored user and set the nickname baseline; first login
            // only shows the required-field hints.
            mRootView.setImage(user.getImg());
            mRootView.setNickName(user.getName());
            mRootView.setGender(user.getSex());
            mRootView.setBirthday(user.getBrith());
            mRootView.setCity(user.getCity());
            mRootView.setSchool(user.getXueli());
            mRootView.setIndustry(user.getHangye());
            twoNickname = user.getName();
        }
        // The next button and sbm field appear only on first login.
        mRootView.showNext(isFirstLogin);
        mRootView.showSbm(isFirstLogin);
    }

    private void setNextEnabled() {
        // Enabled only when both an avatar path and a nickname are non-empty.
        mRootView.setNextEnabled(!TextUtils.isEmpty(image) && !TextUtils.isEmpty(nickname));
    }

    public void setSbm(String content) {
        this.sbm = content;
        mRootView.setSbm(sbm);
    }
}

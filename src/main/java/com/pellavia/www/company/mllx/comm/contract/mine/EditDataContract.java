/*
 * Declares the presenter, view and text callback for a user-data editing screen. The view shows
 * fields such as image, nickname, birthday, gender, industry, city and school, and opens pickers
 * that report back through listeners. The presenter exposes a single commit step.
 */
package com.pellavia.www.company.mllx.comm.contract.mine;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.pellavia.www.company.mllx.api.entity.UserSettingEntity;
import com.pellavia.www.company.mllx.base.BaseView;
import com.pellavia.www.company.mllx.weight.citypicker.OnCityItemClickListener;

import java.util.List;

public class EditDataContract {

    public interface IPresenter {
        void commit();
    }//IPresenter

    /**
     * Single-method callback that hands back one String; showNicknameDialog takes one to return
     * the entered text.
     */
    public interface OnCallEditTextListener {
        void OnText(String text);
    }

    public interface IView extends BaseView {

        void setImage(String url);

        void setNickName(String name);

        void setBirthday(String date);

        void setGender(String text);

        void setIndustry(String text);

        void setCity(String text);

        void setSchool(String text);

        void showNext(boolean visible);

        /**
         * The int and item list arrive with a standard DialogInterface click listener, whose
         * onClick reports the chosen index as which.
         */
        void showSelectDialog(int gender, List<UserSettingEntity.ItemBean> item, DialogInterface.OnClickListener listener);

        void showCityDialog(UserSettingEntity.UserSettingData data, OnCityItemClickListener listener);

        /**
         * The framework's OnDateSetListener reports months from 0 to 11, unlike the usual 1 to 12.
         */
        void showDataPickerDialog(int year, int month, int day, DatePickerDialog.OnDateSetListener listener);

        void setNextEnabled(boolean isAbility);

        void setImageHint(int type);

        void showNicknameDialog(String nickname, OnCallEditTextListener editTextListener);

        void setNickNameHint(int type);

        void setSbm(String sbm);

        void showSbm(boolean visible);

        void startBindPhone();
    }//IView
}

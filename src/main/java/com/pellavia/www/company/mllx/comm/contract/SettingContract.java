/*
 * Pairs a presenter that fetches system settings with a view that shows push, font-size and
 * no-image values, launches screens for a result and shows update and Yqhy prompts.
 */
package com.pellavia.www.company.mllx.comm.contract;

import android.content.Intent;

import com.pellavia.www.company.mllx.base.BaseView;
import com.pellavia.www.company.mllx.weight.dialog.UpdatePopup;

public class SettingContract {
    public interface IPresenter {

        void getSystemSetting();

    }

    public interface IView extends BaseView {

        void setPush(boolean push);

        void setFontSize(int fontSize);

        void setNoImageMode(boolean noImageMode);

        /**
         * Takes requestCode first and then the Intent, the reverse of
         * Activity.startActivityForResult's argument order.
         */
        void launchActivityForResult(int requestCode, Intent intent);

        void showUpdateCode(UpdatePopup.OnUpdateListener listener);

        void showYqhy();
    }
}

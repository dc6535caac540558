/*
 * Declares a view with a message-taking error call, a scan call taking an int code, two setInfo
 * overloads of two and three strings, and setMessage; the presenter declares nothing.
 */
package com.pellavia.www.company.mllx.comm.contract.volunter;

import com.pellavia.www.company.mllx.base.BaseView;

/**
 * <b>类名称:</b>VolunteerPunchContract<br>
 */
public class VolunteerPunchContract {

    public interface IPresenter {
    }

    public interface IView extends BaseView {

        void shoError(String message);

        void scan(int code);

        void setInfo(String info, String key);

        void setInfo(String top, String middle, String bottom);

        void setMessage(String message);
    }

}

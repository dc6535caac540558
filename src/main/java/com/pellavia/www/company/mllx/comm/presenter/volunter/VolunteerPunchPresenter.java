/*
 * Handles a volunteer's punch-in and punch-out for a project. The launching intent's "TYPE" extra
 * selects the mode and FLAG_PUNCH, the code sent to the server, and "pid" gives the project.
 * Requests start from loadData, or from doPunch after the view returns a scanned id; both sign the
 * same fields with a digest applied twice. punchObserver shows server errors. On success it stores
 * or clears the punch state in VolunteerUserHelper, which VolunteerMainPresenter reads to choose
 * between scanning and opening this screen.
 */
package com.pellavia.www.company.mllx.comm.presenter.volunter;

import android.content.Intent;
import android.text.TextUtils;

import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.LoginEntity;
import com.pellavia.www.company.mllx.api.entity.PunchEntity;
import com.pellavia.www.company.mllx.api.entity.VolunteerUserEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.volunter.VolunteerPunchContract;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.utils.VolunteerUserHelper;

import rx.Observer;

public class VolunteerPunchPresenter extends BasePresenter<BaseModel, VolunteerPunchContract.IView>
        implements VolunteerPunchContract.IPresenter {

    public static final int PUNCH_TYPE = 1;
    public static final int PUNCH_EXIT_TYPE = 2;
    private int type = PUNCH_TYPE;
    private int FLAG_PUNCH = PUNCH_TYPE;

    public VolunteerPunchPresenter(VolunteerPunchContract.IView rootView, Intent intent) {
        super(rootView);
        type = intent.getIntExtra("TYPE", PUNCH_TYPE);
        // Any TYPE other than 1 is treated as punch-out, so FLAG_PUNCH becomes 2.
        if (type == PUNCH_TYPE) {
            FLAG_PUNCH = 1;
        } else {
            FLAG_PUNCH = 2;
        }
        pid = intent.getStringExtra("pid");
        // helper is usable here although it is declared below, because its field initializer runs
        // before the constructor body.
        info = helper.getUser();
        login = UserHelper.getInstance().getLogin();
    }

    private String pid;
    private VolunteerUserEntity info;
    private VolunteerUserHelper helper = VolunteerUserHelper.getInstance();
    private LoginEntity login;

    public void loadData() {

        // In punch-in mode, a stored flag means the user is already punched in, so the saved
        // title, start time and message are shown without a request. Punch-out mode always calls
        // the server.
        if (type == PUNCH_TYPE) {
            if (!helper.isPunchFlag()) {
                punchInfo();
            } else {
                String message = helper.getPunchMessage();

                if (!TextUtils.isEmpty(message)) mRootView.setMessage(message);

                mRootView.setInfo(helper.getPunchTitle(), helper.getPunchStartTime());
            }

        } else {
            punchInfo();
        }


    }

    private boolean hasLogin() {
        // A missing login is fetched again lazily. If it is still absent, the screen shows the
        // login-expired message and closes, and callers skip their request.
        if (login == null)
            login = UserHelper.getInstance().isLogin() ? UserHelper.getInstance().getLogin() : null;
        if (login == null) {
            mRootView.showMessage("登录失效，请重新登录");
            mRootView.killMyself();
        }
        return login != null;
    }

    private void punchInfo() {

        if (hasLogin()) {
            mRootView.showLoading();

            // The signed string joins pid, getThirdUid, getZ_id and the flag with "+". For
            // example, pid "12", uid 5, z id "3" and flag 1 give "12+5+3+1", which then goes
            // through getMessageDigest twice.
            String digest = VolunteerUserHelper.getMessageDigest(VolunteerUserHelper.getMessageDigest(pid + "+" + login.getThirdUid() + "+" +
                    login.getZ_id() + "+" + FLAG_PUNCH));

            addSubscrebe(ApiHelper.volunteerPunch(pid, login.getThirdUid() + "", login.getZ_id(), digest, FLAG_PUNCH + "",
                    login.getC_id(), login.getA_id(), punchObserver));

        }
    }

    public void punch(int index) {
        // Index 0 chooses punch-in and every other index chooses punch-out. For punch-out, the
        // screen closes right after the scan is requested.
        if (index == 0) {
            FLAG_PUNCH = PUNCH_TYPE;
        } else {
            FLAG_PUNCH = PUNCH_EXIT_TYPE;
        }
        mRootView.scan(FLAG_PUNCH);

        if (FLAG_PUNCH != PUNCH_TYPE) mRootView.killMyself();
    }

    public void doPunch(Intent intent) {

        if (!hasLogin()) {
            return;
        }

        // The scanned id, read from the result intent's "pid" extra, replaces the stored pid in
        // both the digest and the request.
        String scan = intent.getStringExtra("pid");

        mRootView.showLoading();

        String digest = VolunteerUserHelper.getMessageDigest(VolunteerUserHelper.getMessageDigest(scan + "+" + login.getThirdUid() + "+" +
                login.getZ_id() + "+" + FLAG_PUNCH));

        addSubscrebe(ApiHelper.volunteerPunch(scan, login.getThirdUid() + "", login.getZ_id(), digest, FLAG_PUNCH + "",
                login.getC_id(), login.getA_id(), punchObserver));


    }

    private Observer<PunchEntity> punchObserver = new Observer<PunchEntity>() {
        @Override
        public void onCompleted() {
            mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(PunchEntity entity) {
            if (entity == null) return;


            String error = entity.getError();

            // An empty error or "0" counts as success. Otherwise every "error：" text, written with
            // a full-width colon, is removed before display.
            if (!TextUtils.isEmpty(error) && !TextUtils.equals("0", error)) {
                if (error.contains("error：")) {
                    error = error.replace("error：", "");
                }
                mRootView.shoError(error);
                return;
            }


            // This branch follows the screen's type, not FLAG_PUNCH. Punch-out shows the start
            // time saved at punch-in next to the returned end time, and then clears the flag.
            if (type == PUNCH_TYPE) {
                mRootView.setInfo(entity.getProject_name(), entity.getTime_start());

                helper.setPunchFlag(true);
                helper.setPunchStartTime(entity.getTime_start());
                helper.setPunchTitle(entity.getProject_name());
                helper.setPunchMessage(entity.getMessage());

                String message = helper.getPunchMessage();
                if (!TextUtils.isEmpty(message)) mRootView.setMessage(message);

            } else {
                String start = helper.getPunchStartTime();

                mRootView.setInfo(entity.getProject_name(), start, entity.getTime_end());

                helper.setPunchFlag(false);
            }


        }
    };
}

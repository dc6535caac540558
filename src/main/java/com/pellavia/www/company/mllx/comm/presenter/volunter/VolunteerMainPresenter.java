/*
 * Drives the volunteer home screen. On creation it reads the cached volunteer user and login,
 * closes the screen when either is missing, and otherwise shows the user's name and service time.
 * initAdapter builds a fixed menu whose positions start the punch flow or open the project,
 * user-data and user-list screens. loadData requests the volunteer's info keyed by
 * login.getThirdUid(). The mineInfo observer then writes the returned service time into the cached
 * user and refreshes the header.
 */
package com.pellavia.www.company.mllx.comm.presenter.volunter;

import android.content.Context;
import android.content.Intent;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.adapter.VolunteerMainAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.LoginEntity;
import com.pellavia.www.company.mllx.api.entity.VolunteerUserEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.volunter.VolunteerMainContract;
import com.pellavia.www.company.mllx.comm.view.volunter.VolunteerProjectActivity;
import com.pellavia.www.company.mllx.comm.view.volunter.VolunteerPunchActivity;
import com.pellavia.www.company.mllx.comm.view.volunter.VolunteerUserDataActivity;
import com.pellavia.www.company.mllx.comm.view.volunter.VolunteerUserListActivity;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.utils.VolunteerUserHelper;

import rx.Observer;

public class VolunteerMainPresenter extends BasePresenter<BaseModel, VolunteerMainContract.IView>
        implements VolunteerMainContract.IPresenter {

    public VolunteerMainPresenter(VolunteerMainContract.IView rootView) {
        super(rootView);
        // info and login are already set here, because Java runs field initializers after super()
        // and before this body, even when they are written below the constructor.
        if (info == null) {
            mRootView.killMyself();
            mRootView.showMessage("登录失效，请重新登录");
            return;
        }

        if (login == null) {
            mRootView.killMyself();
            mRootView.showMessage("登录失效，请重新登录");
        }
        mRootView.setInfo(info.getUsernames(), info.getServicetime());
    }

    private VolunteerMainAdapter adapter;


    private Observer<WrapperRspEntity<VolunteerUserEntity>> mineInfo = new Observer<WrapperRspEntity<VolunteerUserEntity>>() {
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
        public void onNext(WrapperRspEntity<VolunteerUserEntity> entity) {
            // The cached user is read again rather than reusing the field, so the service time is
            // merged into the stored copy, which is then saved back through updateUser.
            info = VolunteerUserHelper.getInstance().getUser();
            if (info != null) {
                info.setServicetime(entity.getData().getServicetime());
                mRootView.setInfo(info.getUsernames(), info.getServicetime());
            }
            VolunteerUserHelper.getInstance().updateUser(info);
        }
    };


    @Override
    public void initAdapter(Context context) {
        adapter = new VolunteerMainAdapter(context);
        mRootView.setAdapter(adapter);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions follow a fixed menu order: 0 is punch, 1 is projects, 2 is user data
                // and 3 is the user list; any other position does nothing.
                switch (position) {
                    case 0: {
                        makePunch(context);
                        break;
                    }
                    case 1: {
                        mRootView.launchActivity(new Intent(context, VolunteerProjectActivity.class));
                        break;
                    }

                    case 2: {
                        mRootView.launchActivity(new Intent(context, VolunteerUserDataActivity.class));
                        break;
                    }
                    case 3: {
                        mRootView.launchActivity(new Intent(context, VolunteerUserListActivity.class));
                        break;
                    }

                }

            }
        });
    }

    private VolunteerUserEntity info = VolunteerUserHelper.getInstance().getUser();
    private LoginEntity login = UserHelper.getInstance().getLogin();

    public void makePunch(Context context) {
        // VolunteerPunchPresenter sets this flag after a successful punch-in and clears it after
        // punch-out. While it is unset, the view is asked to scan instead of opening the punch
        // screen.
        if (!VolunteerUserHelper.getInstance().isPunchFlag()) {
            mRootView.scan();
            return;
        }
        mRootView.launchActivity(new Intent(context, VolunteerPunchActivity.class));

    }

    public void loadData() {

        // Appending the uid to an empty string gives the String the request takes; the response
        // flows to mineInfo.
        addSubscrebe(ApiHelper.volunteerInfo(login.getThirdUid() + "", mineInfo));
    }
}

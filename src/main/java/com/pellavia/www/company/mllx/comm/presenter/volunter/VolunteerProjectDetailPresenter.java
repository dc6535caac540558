/*
 * Loads one volunteer project's details using the launching intent's "pid" extra and hands the
 * entity to the view. It also forwards the same id when the user opens the comment screen.
 * loadData shows loading before the request, and the observer hides it either after setData or
 * after showing the error message.
 */
package com.pellavia.www.company.mllx.comm.presenter.volunter;

import android.content.Context;
import android.content.Intent;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.VolunteerProjectEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.volunter.VolunteerProjectDetailContract;
import com.pellavia.www.company.mllx.comm.view.volunter.VolunteerProjectCommentActivity;

import rx.Observer;

public class VolunteerProjectDetailPresenter extends BasePresenter<BaseModel, VolunteerProjectDetailContract.IView>
        implements VolunteerProjectDetailContract.IPresenter {

    private String pid;

    public VolunteerProjectDetailPresenter(VolunteerProjectDetailContract.IView rootView, Intent intent) {
        super(rootView);
        pid = intent.getStringExtra("pid");
    }

    public void loadData() {
        mRootView.showLoading();
        // getStringExtra gives null when the extra is absent, and in that case the request is made
        // with a null pid; the response goes to observer.
        addSubscrebe(ApiHelper.volunteerProjectDetail(pid, observer));

    }

    private Observer<WrapperRspEntity<VolunteerProjectEntity>> observer = new Observer<WrapperRspEntity<VolunteerProjectEntity>>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());

        }

        @Override
        public void onNext(WrapperRspEntity<VolunteerProjectEntity> entity) {
            mRootView.setData(entity.getData());
            mRootView.hideLoading();
        }
    };

    /**
     * The id goes under the same "pid" key that VolunteerProjectCommentPresenter reads in its
     * constructor.
     */
    public void startComment(Context context) {
        Intent intent = new Intent(context, VolunteerProjectCommentActivity.class);
        intent.putExtra("pid", pid);
        mRootView.launchActivity(intent);
    }
}

/*
 * Shows the resumes part of one id's details response as a list that is loaded in a single request
 * rather than page by page. initAdapter must run first, because it creates the ResumeAdapter and
 * hands it to the view. getData then replaces the adapter's contents with the response, or it
 * switches the view to its empty or error state.
 */
package com.pellavia.www.company.mllx.comm.presenter.politics;

import android.app.Activity;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.adapter.ResumeAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.DateilsEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.politics.ResumeContract;

import rx.Observer;

public class ResumePresenter extends BasePresenter<BaseModel, ResumeContract.IView> implements ResumeContract.IPresenter {

    private int page = 1;
    /**
     * No load-more hook is registered and page is not advanced anywhere in this class, so only the
     * first 100 entries are ever requested.
     */
    private int pageSize = 100;
    private int officer_id;//部章id
    private ResumeAdapter adapter;

    public ResumePresenter(ResumeContract.IView mRootView, int id) {
        super(mRootView);
        officer_id = id;
    }

    @Override
    public void initAdapter(Activity launcher) {
        adapter = new ResumeAdapter(launcher);
        mRootView.setAdapter(adapter);
    }

    public void getData(boolean isPull) {
        if (isPull)
            page = 1;
        addSubscrebe(ApiHelper.getDetailsMore(page + "", pageSize + "",
                officer_id + "", new Observer<WrapperRspEntity<DateilsEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error state, loading stop and message are all sent to the view; this
                        // presenter keeps no footer to pause.
                        mRootView.showError();
                        mRootView.hideLoading();
                        mRootView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(WrapperRspEntity<DateilsEntity> detailsEntityWrapperRspEntity) {
                        // On an empty list the view switches to its empty state and returns before
                        // clear, so the adapter keeps whatever it held before.
                        if (detailsEntityWrapperRspEntity.getData().getResumesList().isEmpty()) {
                            mRootView.showEmpty();
                            mRootView.hideLoading();
                            return;
                        }
                        // Clearing before adding makes each successful load replace the list, so
                        // repeated refreshes do not duplicate entries.
                        adapter.clear();
                        adapter.addAll(detailsEntityWrapperRspEntity.getData().getResumesList());

                        mRootView.showContent();
                        mRootView.hideLoading();
                    }
                }));
    }
}

/*
 * Fetches one record for the id that the launching Intent carried and passes it to the view. The
 * constructor reads the id once. loadData sends it as a string to ApiHelper.getDetails and
 * registers the call through addSubscrebe. The observer then hands the view either the unwrapped
 * payload or the error.
 */
package com.pellavia.www.company.mllx.comm.presenter.politics;

import android.content.Intent;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.DetailsMoreEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.politics.DetailsMoreContract;

import rx.Observer;

public class DetailsMorePresenter extends BasePresenter<BaseModel, DetailsMoreContract.IView> implements DetailsMoreContract.IPresenter{
    private int officer_id;//部章id
    private DetailsMoreEntity entity;

    public DetailsMorePresenter(DetailsMoreContract.IView mRootView, Intent intent) {
        super(mRootView);
        // A missing "id" extra gives 0, and that 0 is sent to the server as "0" rather than being
        // rejected here.
        officer_id = intent.getIntExtra("id", 0);
    }

    public void loadData() {
        addSubscrebe(ApiHelper.getDetails(officer_id + "", new Observer<WrapperRspEntity<DetailsMoreEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The error text is shown before the view switches to its error state; onCompleted
                // does nothing, so the view keeps whatever state onNext or onError left it in.
                mRootView.showMessage(e.getMessage());
                mRootView.showError();
            }

            @Override
            public void onNext(WrapperRspEntity<DetailsMoreEntity> detailsMoreEntityWrapperRspEntity) {
                entity = detailsMoreEntityWrapperRspEntity.getData();
                // The payload is bound to the view before showContent, so the content appears only
                // once it already holds data.
                mRootView.loadData(detailsMoreEntityWrapperRspEntity.getData());
                mRootView.showContent();
            }
        }));
    }
}

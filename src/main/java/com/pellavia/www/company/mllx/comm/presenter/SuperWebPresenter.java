/*
 * Loads a program page for display. It reads the program id from the intent, fetches the program
 * from the API and passes it to WebCacheHelper, whose progress callbacks drive the view. Download
 * progress is reported as stage 1 and unzipping as stage 2, and the finished cache's url is shown
 * as content.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.content.Intent;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.ProgramEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.SuperWebContract;
import com.pellavia.www.company.mllx.superweb.WebCacheHelper;

import rx.Observer;

public class SuperWebPresenter extends BasePresenter<BaseModel, SuperWebContract.IView> implements SuperWebContract.IPresenter {
    public SuperWebPresenter(SuperWebContract.IView rootView) {
        super(rootView);
    }

    public void loadData(Intent intent) {
        // -1 marks a missing id. Both that case and any request failure show error 1, while cache
        // failures pass on their own reason code.
        int programId = intent.getIntExtra("ID", -1);
        if (programId != -1) {
            addSubscrebe(ApiHelper.getProgramById(programId, new Observer<WrapperRspEntity<ProgramEntity>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    mRootView.showError(1);
                }

                @Override
                public void onNext(WrapperRspEntity<ProgramEntity> programEntityWrapperRspEntity) {
                    // Caching starts only once the program arrives, and the url from onDone, not
                    // the intent, decides what the view loads.
                    WebCacheHelper.getInstance().startCache(programEntityWrapperRspEntity.getData(), new WebCacheHelper.WebCacheProgressListener() {
                        @Override
                        public void onDownloading(int progress, int all) {
                            mRootView.showProgress(progress, all, 1);
                        }

                        @Override
                        public void onUnzipping(int progress, int all) {
                            mRootView.showProgress(progress, all, 2);
                        }

                        @Override
                        public void onDone(String url) {
                            mRootView.showContent(url);
                        }

                        @Override
                        public void onError(int reason) {
                            mRootView.showError(reason);
                        }
                    });
                }
            }));
        }else {
            mRootView.showError(1);
        }
    }
}

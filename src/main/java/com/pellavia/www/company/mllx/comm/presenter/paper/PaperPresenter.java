/*
 * Loads a paper page for a fragment. The constructor takes the channel id, paper id and column
 * flag from the arguments Bundle. loadData sends them to getPager together with the screen width,
 * url and timeid. setDate and setPaper change the query, show the loading state and reload.
 */
package com.pellavia.www.company.mllx.comm.presenter.paper;

import android.os.Bundle;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.PaperEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.paper.PaperContact;
import com.pellavia.www.company.mllx.comm.view.paper.PaperFragment;

import rx.Observer;

public class PaperPresenter extends BasePresenter<BaseModel, PaperContact.IView> implements PaperContact.IPresenter {

    private String url = "";
    private String channelId = "";
    private String paperId = "";
    /**
     * Empty means no date is sent; setDate fills it and setPaper clears it.
     */
    private String timeid ="";
    private boolean isColumn =false;
    public PaperPresenter(PaperContact.IView mRootView, Bundle arguments) {
        super(mRootView);
        if (arguments != null){
            // getString returns null for a missing key, which then goes out as "null" because of
            // the string appends in loadData.
            channelId = arguments.getString("DATA");
            paperId = arguments.getString("ID");
            isColumn = arguments.getBoolean("BOOLEAN");
        }

    }

    public boolean isColumn() {
        return isColumn;
    }

    public void loadData() {

        // Every parameter is turned into a String with +"", so a null field is sent as the text
        // "null".
        addSubscrebe(ApiHelper.getPager(PaperFragment.screenW+"",url+"",paperId+"",timeid
                +"",channelId+"",new Observer<WrapperRspEntity<PaperEntity>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the view shows its error state with no message, unlike a success
                // which calls showContent.
                mRootView.showError();
                mRootView.hideLoading();
            }

            @Override
            public void onNext(WrapperRspEntity<PaperEntity> entity) {
                mRootView.setFragment(entity.getData());
                mRootView.showContent();
                mRootView.hideLoading();
            }
        }));

    }

    /**
     * Keeps the current paper and channel, changes only the date and reloads.
     */
    public void setDate(String date) {
        timeid = date;
        mRootView.showLoading();
        loadData();
    }

    /**
     * Switches paper and resets timeid to empty, so the new paper is requested without the
     * previous date.
     */
    public void setPaper(String id) {
        timeid = "";
        paperId = id;
        mRootView.showLoading();
        loadData();
    }
}

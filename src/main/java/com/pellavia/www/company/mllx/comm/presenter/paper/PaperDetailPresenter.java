/*
 * Shows the detail of one paper and lets the user share it, report it and collect it. The
 * constructor reads two int ids from the launching Intent. loadData fetches the detail, keeps it
 * in entity, and pushes the title and HTML result to the view. The stored entity is shared state:
 * showSharePopup and collection return early until loadData has filled it, and they read or flip
 * its collect flag. The lifecycle hooks forward the content id to RuleManager.
 */
package com.pellavia.www.company.mllx.comm.presenter.paper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.DefaultObserver;
import com.pellavia.www.company.mllx.api.entity.PaperDetailEntity;
import com.pellavia.www.company.mllx.api.entity.ServerShareEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.paper.PaperDetailContract;
import com.pellavia.www.company.mllx.comm.view.LoginActivity;
import com.pellavia.www.company.mllx.event.ReportEvent;
import com.pellavia.www.company.mllx.rule.RuleManager;
import com.pellavia.www.company.mllx.share.ShareEntity;
import com.pellavia.www.company.mllx.share.SharePopup;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.weight.dialog.ReportDialog;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class PaperDetailPresenter extends BasePresenter<BaseModel, PaperDetailContract.IView> implements
        PaperDetailContract.IPresenter {

    /**
     * Taken from the "ID" extra and used as the content id in every request and every RuleManager
     * call.
     */
    private int contentid;
    /**
     * Taken from the "DATA" extra and used only by getPaperDetail.
     */
    private int paperId;
    /**
     * Null until a detail response arrives, and replaced on each later loadData.
     */
    private PaperDetailEntity entity;

    public PaperDetailPresenter(PaperDetailContract.IView mRootView, Intent intent) {
        super(mRootView);
        // getIntExtra falls back to 0 when an extra is absent, so a missing id is sent as 0.
        this.contentid = intent.getIntExtra("ID",0);
        this.paperId = intent.getIntExtra("DATA",0);

    }

    public void loadData() {

        addSubscrebe(ApiHelper.getPaperDetail(contentid, paperId, new Observer<WrapperRspEntity<PaperDetailEntity>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the view switches to its error state, drops the loading indicator and
                // shows the exception message.
                mRootView.showError();
                mRootView.hideLoading();
                mRootView.showMessage(e.getMessage());
            }

            @Override
            public void onNext(WrapperRspEntity<PaperDetailEntity> entity) {
                mRootView.hideLoading();
                // Kept so that the share popup and the collection toggle can read the share data
                // and the collect flag later.
                PaperDetailPresenter.this.entity = entity.getData();
                String data = PaperDetailPresenter.this.entity.getResult();
                mRootView.setPaperTitle(PaperDetailPresenter.this.entity.getTitle());
                // Appending "" turns a null result into the text "null" rather than passing null
                // to the view.
                mRootView.loadDataWithBaseURL(data+"");
                // The read is reported only after a detail has been delivered, with "0" as the
                // second argument.
                RuleManager.readNews(contentid+"","0");

            }
        }));
    }

    /**
     * Copies the server share fields into a ShareEntity for the popup. It does nothing if the
     * detail has not loaded or carries no share data.
     */
    public void showSharePopup(Activity context){
        if (entity==null){
            return;
        }
        ServerShareEntity share = entity.getShare();
        if (share==null){
            return;
        }
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setTitle(share.getTitle());
        shareEntity.setUrl(share.getWebLink());
        shareEntity.setDescription(share.getContent());
        shareEntity.setThumb_img(share.getTitlePic());
        SharePopup popup = new SharePopup(context,true);
        // The popup's collect state starts from the entity. Tapping collect dismisses the popup
        // before toggling through collection. A report result is posted on the EventBus as a
        // ReportEvent with the content id and type 1.
        popup.setCollection(entity.isCollect())
                .setOnCollectionListener(isC->{popup.dismiss();collection(context);})
                .setData(shareEntity)
                .setOnReportListener((res)->{
                    EventBus.getDefault().post(new ReportEvent(contentid+"", 1,res, ""));
                }, ReportDialog.ReportType.NEWS);
        popup.showPopupWindow();
    }


    /**
     * A logged-out user is sent to login and nothing else happens. Otherwise deleteCollect or
     * addCollect is chosen from the current flag, both with the content id and 3, and the flag
     * changes only inside the callbacks.
     */
    public void collection(Context context) {
        if (login(context)){
            if (entity==null){
                return;
            }
            if (entity.isCollect()){
                mRootView.showLoading(R.string.un_collect_loading);
                addSubscrebe(ApiHelper.deleteCollect(contentid, 3, new DefaultObserver<WrapperRspEntity>() {
                    @Override
                    public void onException(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(e.getMessage());

                    }

                    @Override
                    public void onNext(WrapperRspEntity value) {
                        mRootView.hideLoading();
                        mRootView.showMessage(value.getMsg());
                        // The flag flips to false only after the server has answered, so the next
                        // call adds again.
                        entity.setCollect(false);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
            }else {

                mRootView.showLoading(R.string.collect_loading);
                addSubscrebe(ApiHelper.addCollect(contentid, 3, new DefaultObserver<WrapperRspEntity>() {
                    @Override
                    public void onException(Throwable e) {
                        mRootView.hideLoading();
                        // After a failed add the flag stays false, so the next toggle tries to add
                        // again.
                        entity.setCollect(false);
                    }

                    @Override
                    public void onNext(WrapperRspEntity value) {
                        mRootView.hideLoading();
                        mRootView.showMessage(value.getMsg());
                        entity.setCollect(true);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
            }

        }
    }

    /**
     * Returns false after launching LoginActivity when no user is logged in, and callers stop on
     * false.
     */
    public boolean login(Context context) {
        if (!UserHelper.getInstance().isLogin()) {
            mRootView.launchActivity(new Intent(context, LoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * For a logged-out user the flag is just cleared, with no request. Otherwise any value
     * reaching onNext marks the paper as collected. Both branches need entity to be loaded
     * already.
     */
    public void isCollect(){
        if (!UserHelper.getInstance().isLogin()) {

            entity.setCollect(false);
            return;
        }else{
            mRootView.showLoading();
            addSubscrebe(ApiHelper.isCollect(contentid, 3, new DefaultObserver<WrapperRspEntity>() {
                @Override
                public void onException(Throwable e) {
                    mRootView.hideLoading();
                    mRootView.showMessage(e.getMessage());

                }

                @Override
                public void onNext(WrapperRspEntity value) {
                    mRootView.hideLoading();
                    entity.setCollect(true);
                }

                @Override
                public void onCompleted() {

                }
            }));
        }

    }

    public void onPause() {
        // The touch is reported before the pause, and only when the view says it was scrolled.
        if (mRootView.isScroll()){
            RuleManager.onTouch(contentid+"");
        }
        RuleManager.onPause(contentid+"");
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before RuleManager is told the content was destroyed.
        super.onDestroy();
        RuleManager.onDestroy(contentid+"");
    }

    public void onRestart() {
        RuleManager.onRestart(contentid+"");
    }
}

/*
 * Drives an image-gallery detail screen. It reads an item id from the launching Intent, fetches
 * the gallery through ApiHelper, fills an AtlasAdapter for the ViewPager, and pushes collect
 * state, page count and current index to the view. The fetched entity is the shared state that
 * sharing, commenting and collect toggling read. initAdapter has to run before loadData's result
 * arrives, because that result is added straight into the adapter. Collect and comment actions
 * pass through login, which sends a logged-out user to the login screen instead, and lifecycle
 * hooks forward the id as a string to RuleManager and VoicePanelManager.
 */
package com.pellavia.www.company.mllx.comm.presenter.atlas;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.AtlasAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.DefaultObserver;
import com.pellavia.www.company.mllx.api.entity.AtlasDataEntity;
import com.pellavia.www.company.mllx.api.entity.ServerShareEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.atlas.AtlasContract;
import com.pellavia.www.company.mllx.comm.view.EasyWebActivity;
import com.pellavia.www.company.mllx.comm.view.LoginActivity;
import com.pellavia.www.company.mllx.constant.AppConstant;
import com.pellavia.www.company.mllx.event.ReportEvent;
import com.pellavia.www.company.mllx.rule.RuleManager;
import com.pellavia.www.company.mllx.share.ShareEntity;
import com.pellavia.www.company.mllx.share.SharePopup;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.weight.dialog.InputDialog;
import com.pellavia.www.company.mllx.weight.dialog.ReportDialog;
import com.melnefen.voicepanel.VoicePanelManager;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class AtlasPresenter extends BasePresenter<BaseModel, AtlasContract.IView> implements AtlasContract.IPresenter {
    /**
     * Null until loadData's onNext runs; openShare, sendComment and collection return early while
     * it is null.
     */
    private AtlasDataEntity entity;
    private AtlasAdapter adapter;
    private int id;

    public AtlasPresenter(AtlasContract.IView view, Intent intent) {
        super(view);
        // Defaults to 0 when the Intent carries no "ID" extra; the same id is reused for every
        // request and RuleManager call below.
        id = intent.getIntExtra("ID", 0);
    }

    @Override
    public void initAdapter(Context context, ViewPager viewPager) {
        adapter = new AtlasAdapter(context, viewPager);
        mRootView.setAdapter(adapter);
        // Photo taps and scale changes both pass the adapter's flag to setShow, and page changes
        // report position and total to setIndex.
        adapter.setOnClickListener(new AtlasAdapter.OnClickListener() {
            @Override
            public void onPhotoClick(boolean click) {
                mRootView.setShow(click);
            }

            @Override
            public void onPhotoScaleChanged(boolean click) {
                mRootView.setShow(click);
            }

            @Override
            public void onPhotoSelect(int position, int mMaxNumber) {
                mRootView.setIndex(position, mMaxNumber);
            }
        });
    }

    public void loadData() {
        addSubscrebe(ApiHelper.getAtlasDetail(id, new Observer<WrapperRspEntity<AtlasDataEntity>>() {
            @Override
            public void onCompleted() {

            }

            // A failed load shows the error and closes the screen, since the gallery and every
            // action depend on the loaded entity.
            @Override
            public void onError(Throwable e) {
                mRootView.showMessage(e.getMessage());
                mRootView.killMyself();
            }

            @Override
            public void onNext(WrapperRspEntity<AtlasDataEntity> entityWrapperRspEntity) {
                // Order matters: entity is stored before the adapter is filled, and the page count
                // is read only after addAll, so a 5-image gallery gives setLimit(5) and
                // setIndex(0, 5).
                entity = entityWrapperRspEntity.getData();
                mRootView.setCollect(entity.isIsCollect());
                adapter.addAll(entity.getGallerys());
                mRootView.setLimit(adapter.getCount());
                mRootView.setIndex(0, adapter.getCount());
                // Ids become strings by concatenation with an empty string, the same form every
                // RuleManager call here uses.
                RuleManager.readNews("" + id, "" + entity.getChannelId());
            }
        }));
    }

    public void openShare(Activity context) {
        // Sharing is skipped without feedback until data has loaded and the server supplied share
        // details.
        if (entity == null) return;
        ServerShareEntity share = entity.getShare();
        if (share == null) return;

        // Maps server share fields onto the popup's entity: content becomes the description and
        // titlePic the thumbnail.
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setTitle(share.getTitle());
        shareEntity.setDescription(share.getContent());
        shareEntity.setUrl(share.getWebLink());
        shareEntity.setThumb_img(share.getTitlePic());
        SharePopup sharePopup = new SharePopup(context);
        sharePopup.setData(shareEntity);
        sharePopup.setDark(true);
        // A report chosen in the popup is not sent from here; it is posted as a ReportEvent on the
        // default EventBus for a subscriber to handle.
        sharePopup.setOnReportListener(content -> {
            EventBus.getDefault().post(new ReportEvent("" + id, 1, content, ""));
        }, ReportDialog.ReportType.NEWS);
        sharePopup.showPopupWindow();
    }

    public void sendComment(Context context, String s) {
        // Needs the loaded entity for its channel id; the loading indicator is hidden on both
        // success and failure, and the server's message is shown on success.
        if (entity == null) return;
        mRootView.showLoading(R.string.send_loading);
        addSubscrebe(ApiHelper.addAtlasComment(id, entity.getChannelId(), 0, s, new DefaultObserver<WrapperRspEntity>() {
            @Override
            public void onException(Throwable e) {
                mRootView.hideLoading();
                mRootView.showMessage(e.getMessage());
            }

            @Override
            public void onNext(WrapperRspEntity wrapperRspEntity) {
                mRootView.hideLoading();
                mRootView.showMessage(wrapperRspEntity.getMsg());
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    public void collection(Context context) {
        // When this is false, login() has already opened the login screen, so nothing else
        // happens.
        if (login(context)) {
            if (entity == null) return;
            // Chooses remove or add from the local flag; the flag and the view change only in
            // onNext, so a failed request leaves both as they were.
            if (entity.isIsCollect()) {
                mRootView.showLoading(R.string.un_collect_loading);
                addSubscrebe(ApiHelper.deleteCollect(id, 1, new DefaultObserver<WrapperRspEntity>() {
                    @Override
                    public void onException(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(WrapperRspEntity wrapperRspEntity) {
                        mRootView.hideLoading();
                        mRootView.showMessage(wrapperRspEntity.getMsg());
                        entity.setIsCollect(false);
                        mRootView.setCollect(entity.isIsCollect());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
            } else {
                mRootView.showLoading(R.string.collect_loading);
                addSubscrebe(ApiHelper.addCollect(id, 1, new DefaultObserver<WrapperRspEntity>() {
                    @Override
                    public void onException(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(WrapperRspEntity wrapperRspEntity) {
                        mRootView.hideLoading();
                        mRootView.showMessage(wrapperRspEntity.getMsg());
                        entity.setIsCollect(true);
                        mRootView.setCollect(entity.isIsCollect());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
            }
        }
    }

    public void isCollect() {
        // Logged-out users are shown as not collected without a request; for logged-in users any
        // successful response counts as collected and any exception as not collected.
        if (UserHelper.getInstance().isLogin()) {
            mRootView.showLoading();
            addSubscrebe(ApiHelper.isCollect(id, 1, new DefaultObserver<WrapperRspEntity>() {
                @Override
                public void onException(Throwable e) {
                    mRootView.hideLoading();
                    entity.setIsCollect(false);
                    mRootView.setCollect(entity.isIsCollect());
                }

                @Override
                public void onNext(WrapperRspEntity wrapperRspEntity) {
                    mRootView.hideLoading();
                    entity.setIsCollect(true);
                    mRootView.setCollect(entity.isIsCollect());
                }

                @Override
                public void onCompleted() {

                }
            }));
        } else {
            entity.setIsCollect(false);
            mRootView.setCollect(entity.isIsCollect());
        }
    }

    /**
     * Returns true when logged in; otherwise starts LoginActivity through the view and returns
     * false, which callers use as a guard.
     */
    public boolean login(Context context) {
        if (!UserHelper.getInstance().isLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            mRootView.launchActivity(intent);
            return false;
        }
        return true;
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Pause and resume go to VoicePanelManager, while pause, touch, restart and destroy go to
     * RuleManager, each keyed by the id string.
     */
    public void onPause() {
        VoicePanelManager.onPause();
        RuleManager.onPause("" + id);
    }

    public void onTouch() {
        RuleManager.onTouch("" + id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RuleManager.onDestroy("" + id);
    }

    public void onRestart() {
        RuleManager.onRestart("" + id);
    }

    public void onResume() {
        VoicePanelManager.onResume("" + id);
    }

    public void openComment(Context from) {
        if (login(from)) {
            InputDialog inputDialog = new InputDialog(from, true);
            inputDialog.setOnDialogClickListener(new InputDialog.OnDialogClickListener() {
                @Override
                public void onSend(Dialog dialog, String text) {
                    // The dialog closes before the text is checked, so sending empty text just
                    // dismisses it without a request.
                    dialog.dismiss();
                    if (TextUtils.isEmpty(text)) return;
                    sendComment(from, text);
                }
            });
            inputDialog.show();
            // Hint and an empty initial content are set after show().
            inputDialog.setHintAndContent("我要跟帖", "");
        }
    }

    public void openCommentUrl(Context from) {
        // Opens the comment list as a web page, with the id formatted into
        // AppConstant.COMMENT_URL.
        EasyWebActivity.startWebActivity(from, "查看评论", false, String.format(AppConstant.COMMENT_URL, id));
    }
}

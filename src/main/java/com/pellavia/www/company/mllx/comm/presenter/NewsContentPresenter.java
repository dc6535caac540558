/*
 * Presenter for a single news article screen. It takes the article id from the launching intent,
 * loads the article detail and keeps the returned entity. Comment sending, sharing, collecting and
 * the collect-status check all read that entity, and each returns early while it is null, so they
 * only act once loadData has delivered. The collected flag is held both in the entity and on the
 * view, and is updated only after a server reply. The lifecycle hooks pass the content id, as a
 * string, to RuleManager and VoicePanelManager.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.DefaultObserver;
import com.pellavia.www.company.mllx.api.entity.News2DetailEntity;
import com.pellavia.www.company.mllx.api.entity.ServerShareEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.NewsContentContract;
import com.pellavia.www.company.mllx.comm.view.LoginActivity;
import com.pellavia.www.company.mllx.constant.AppConstant;
import com.pellavia.www.company.mllx.event.ReportEvent;
import com.pellavia.www.company.mllx.rule.RuleManager;
import com.pellavia.www.company.mllx.share.ShareEntity;
import com.pellavia.www.company.mllx.share.SharePopup;
import com.pellavia.www.company.mllx.utils.DebugUtils;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.weight.dialog.InputDialog;
import com.pellavia.www.company.mllx.weight.dialog.ReportDialog;
import com.melnefen.voicepanel.VoicePanelManager;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class NewsContentPresenter extends BasePresenter<BaseModel, NewsContentContract.IView> implements NewsContentContract.IPresenter {

    /**
     * Detail from the last successful loadData, or null before that; sendComment, openShare,
     * collection and isCollect all return without effect while it is null.
     */
    private News2DetailEntity entity;
    /**
     * Read from the intent's "ID" extra, defaulting to 0 when absent; used as the article id in
     * every request here and passed as a string to RuleManager and VoicePanelManager.
     */
    private int contentId;

    public NewsContentPresenter(NewsContentContract.IView rootView, Intent intent) {
        super(rootView);
        contentId = intent.getIntExtra("ID", 0);
    }

    /**
     * Posts the text as a comment on this article under the loaded entity's channel id, with 0
     * passed as the third argument. Both outcomes hide the loading view and show either the
     * server's message or the exception's message.
     */
    public void sendComment(final Context context, String content) {
        if (entity == null) return;
        mRootView.showLoading(R.string.send_loading);
        addSubscrebe(ApiHelper.addAtlasComment(contentId, entity.getChannelId(), 0, content, new DefaultObserver<WrapperRspEntity>() {
            @Override
            public void onException(Throwable t) {
                mRootView.hideLoading();
                mRootView.showMessage(t.getMessage());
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

    public void loadData() {

        // Requests the detail with the news model id from DebugUtils. A plain Observer is used
        // here, so a failure goes to onError, which switches the view to its error state and also
        // shows the message.
        addSubscrebe(ApiHelper.getNewsDetail(contentId, DebugUtils.getInstance().getNewsModelId(), new Observer<WrapperRspEntity<News2DetailEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mRootView.showError();
                mRootView.hideLoading();
                mRootView.showMessage(e.getMessage());
            }

            @Override
            public void onNext(WrapperRspEntity<News2DetailEntity> newsEntityWrapperRspEntity) {
                mRootView.hideLoading();
                // From here on the other actions have an entity to work on, and the view's collect
                // icon follows the server's flag.
                entity = newsEntityWrapperRspEntity.getData();
                String result = entity.getData();
                mRootView.setCollect(entity.isCollect());

                // Only on RK3399 devices, reports the device maker, model and returned body to
                // Bugly as a caught exception; the app keeps running.
                if (AppConstant.isRK3399()) {
                    CrashReport.postCatchedException(new Exception("osname=" + Build.MANUFACTURER + " " + Build.MODEL + "&result=" + result));
                }

                // Concatenating with "" turns a null body into the text "null" rather than passing
                // null to the view.
                mRootView.loadDataWithBaseURL(result + "");
                // The read is recorded with RuleManager only after the page has been handed to the
                // view.
                RuleManager.readNews(contentId + "", entity.getChannelId() + "");
            }
        }));
    }

    /**
     * 分享
     */
    public void openShare(Activity activity) {
        // Sharing needs both a loaded detail and a share block in it; otherwise the call does
        // nothing.
        if (entity == null) return;
        ServerShareEntity serverShareEntity = entity.getShare();
        if (serverShareEntity == null) return;
        ShareEntity mShareEntity = new ShareEntity();
        mShareEntity.setTitle(serverShareEntity.getTitle());
        mShareEntity.setDescription(serverShareEntity.getContent());
        mShareEntity.setUrl(serverShareEntity.getWebLink());
        mShareEntity.setThumb_img(serverShareEntity.getTitlePic());
        SharePopup popupWindow = new SharePopup(activity);
        popupWindow.setData(mShareEntity);
        // A report reason chosen in the popup is posted on EventBus as a ReportEvent carrying the
        // content id string, type 1 and an empty last field.
        popupWindow.setOnReportListener(reason -> {

            EventBus.getDefault().post(new ReportEvent(contentId + "", 1, reason, ""));
        }, ReportDialog.ReportType.NEWS);
        popupWindow.showPopupWindow();

    }

    //收藏
    public void collection(Context context) {
        // When logged out, login opens the login screen and returns false, so tapping collect then
        // only leads to login.
        if (login(context)) {
            if (entity == null) return;
            // Toggles the state: deletes the collect when it is currently set and adds it
            // otherwise. The local flag changes only in onNext, so a failed request leaves the
            // icon as it was.
            if (entity.isCollect()) {
                mRootView.showLoading(R.string.un_collect_loading);
                addSubscrebe(ApiHelper.deleteCollect(contentId, 1, new DefaultObserver<WrapperRspEntity>() {
                    @Override
                    public void onException(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(t.getMessage());
                    }

                    @Override
                    public void onNext(WrapperRspEntity wrapperRspEntity) {
                        mRootView.hideLoading();
                        mRootView.showMessage(wrapperRspEntity.getMsg());
                        entity.setCollect(false);
                        mRootView.setCollect(entity.isCollect());

                    }

                    @Override
                    public void onCompleted() {

                    }
                }));

            } else {
                mRootView.showLoading(R.string.collect_loading);
                addSubscrebe(ApiHelper.addCollect(contentId, 1, new DefaultObserver<WrapperRspEntity>() {
                    @Override
                    public void onException(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(t.getMessage());
                    }

                    @Override
                    public void onNext(WrapperRspEntity wrapperRspEntity) {
                        mRootView.hideLoading();
                        mRootView.showMessage(wrapperRspEntity.getMsg());
                        entity.setCollect(true);
                        mRootView.setCollect(entity.isCollect());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
            }

        }
    }

    /**
     * Returns true for a logged-in user; otherwise starts LoginActivity through the view and
     * returns false so that callers abort.
     */
    public boolean login(Context context) {
        // 自动去登录
        if (UserHelper.getInstance().isLogin() == false) {

            mRootView.launchActivity(new Intent(context, LoginActivity.class));
            return false;
        }
        return true;
    }


    /**
     * Asks the server whether this article is collected. Any delivered response counts as
     * collected and any exception as not collected. Logged-out users are shown as not collected
     * without a request.
     */
    public void isCollect() {
        if (entity == null) return;
        if (UserHelper.getInstance().isLogin()) {
            mRootView.showLoading();
            addSubscrebe(ApiHelper.isCollect(contentId, 1, new DefaultObserver<WrapperRspEntity>() {
                @Override
                public void onException(Throwable t) {
                    mRootView.hideLoading();
                    entity.setCollect(false);
                    mRootView.setCollect(entity.isCollect());
                }

                @Override
                public void onNext(WrapperRspEntity wrapperRspEntity) {
                    mRootView.hideLoading();
                    entity.setCollect(true);
                    mRootView.setCollect(entity.isCollect());

                }

                @Override
                public void onCompleted() {

                }
            }));
        } else {
            entity.setCollect(false);
            mRootView.setCollect(entity.isCollect());
        }
    }

    public void onResume() {
        VoicePanelManager.onResume(contentId + "");
    }

    public void onPause() {
        // A touch is reported to RuleManager only if the view was scrolled, and it is sent before
        // the pause.
        if (mRootView.isScroll()) {
            RuleManager.onTouch(contentId + "");
        }
        RuleManager.onPause(contentId + "");
        VoicePanelManager.onPause();
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then RuleManager is told the content is gone.
        super.onDestroy();
        RuleManager.onDestroy(contentId + "");
    }

    public void onRestart() {
        RuleManager.onRestart(contentId + "");
    }

    public void openComment(final Context context) {

        // Only a logged-in user gets the input dialog. On send the dialog closes, empty text is
        // dropped and anything else goes to sendComment.
        if (login(context)) {
            //发送评论
            InputDialog inputDialog = new InputDialog(context);
            inputDialog.setOnDialogClickListener(new InputDialog.OnDialogClickListener() {
                @Override
                public void onSend(Dialog dialog, String content) {
                    dialog.dismiss();
                    if (TextUtils.isEmpty(content)) return;
                    sendComment(context, content);
                }
            });
            inputDialog.show();
            inputDialog.setHintAndContent("我要跟帖", "");

        }

    }

    /**
     * Argument for the next callScroll. It starts at true and flips after each call, so successive
     * calls pass true, false, true and so on.
     */
    private boolean isComment = true;

    public void callScrollComment() {
        mRootView.callScroll(isComment);
        isComment = !isComment;
    }
}

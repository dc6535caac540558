/*
 * Drives a video article detail screen: loadData fetches the detail for the id from the launching
 * Intent, caches it in entity, and pushes the video, collect state and HTML body to the view.
 * Share, collect toggling and commenting all read that cached entity, so they return early until
 * loadData's first result has arrived. Collecting and commenting first send logged-out users to
 * the login screen. The lifecycle methods forward the content id as a string to RuleManager and
 * VoicePanelManager so both can track this item. Every network call is registered through
 * addSubscrebe.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.DefaultObserver;
import com.pellavia.www.company.mllx.api.entity.News2DetailEntity;
import com.pellavia.www.company.mllx.api.entity.ServerShareEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.VideoContentContract;
import com.pellavia.www.company.mllx.comm.view.LoginActivity;
import com.pellavia.www.company.mllx.event.ReportEvent;
import com.pellavia.www.company.mllx.rule.RuleManager;
import com.pellavia.www.company.mllx.share.ShareEntity;
import com.pellavia.www.company.mllx.share.SharePopup;
import com.pellavia.www.company.mllx.utils.DebugUtils;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.weight.dialog.InputDialog;
import com.pellavia.www.company.mllx.weight.dialog.ReportDialog;
import com.melnefen.voicepanel.VoicePanelManager;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class VideoContentPresenter extends BasePresenter<BaseModel, VideoContentContract.IView> implements VideoContentContract.IPresenter {
    /**
     * Content id read from the "ID" Intent extra, 0 when absent; sent with every request and, as a
     * string, to RuleManager, VoicePanelManager and report events.
     */
    private int contentId;
    /**
     * Last detail delivered by loadData; null until the first onNext, which is why the share,
     * collect and comment paths check it.
     */
    private News2DetailEntity entity;

    /**
     * Direction flag handed to callScroll; flipped after each call so successive calls pass true,
     * false, true, and so on.
     */
    private boolean isComment = true;

    public VideoContentPresenter(VideoContentContract.IView view, Intent intent) {
        super(view);
        contentId = intent.getIntExtra("ID", 0);
    }

    /**
     * Requests the detail with the video model id from DebugUtils; on failure the error state is
     * shown before the message, and nothing is cached.
     */
    public void loadData() {
        addSubscrebe(ApiHelper.getVideoDetail(contentId,
                DebugUtils.getInstance().getVideoModelId(),
                new Observer<WrapperRspEntity<News2DetailEntity>>() {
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
                    public void onNext(WrapperRspEntity<News2DetailEntity> entity) {
                        mRootView.hideLoading();
                        // Stored before any view call so that share, collect and comment calls
                        // made from the view already see the new detail.
                        VideoContentPresenter.this.entity = entity.getData();
                        String data = VideoContentPresenter.this.entity.getData();
                        mRootView.setVideo(VideoContentPresenter.this.entity.getVideo());
                        mRootView.setCollect(VideoContentPresenter.this.entity.isCollect());
                        // Concatenating with "" turns a null body into the text "null" instead of
                        // passing null to the view.
                        mRootView.loadDataWithBaseURL("" + data);
                        // Reports the read to RuleManager, passing the content and channel ids as
                        // strings.
                        RuleManager.readNews("" + contentId, "" + VideoContentPresenter.this.entity.getChannelId());
                    }
                })
        );
    }

    /**
     * Returns silently when the detail or its share block is missing; otherwise maps content to
     * description, webLink to url and titlePic to thumbnail, and a report chosen in the popup is
     * posted on EventBus with this content id.
     */
    public void openShare(Activity activity) {
        if (entity == null) {
            return;
        }
        ServerShareEntity share = entity.getShare();
        if (share == null) {
            return;
        }
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setTitle(share.getTitle());
        shareEntity.setDescription(share.getContent());
        shareEntity.setUrl(share.getWebLink());
        shareEntity.setThumb_img(share.getTitlePic());
        SharePopup popup = new SharePopup(activity);
        popup.setData(shareEntity);
        popup.setOnReportListener(type ->
                EventBus.getDefault().post(new ReportEvent("" + contentId, 1, type, "")), ReportDialog.ReportType.NEWS);
        popup.showPopupWindow();
    }

    /**
     * The login check runs first, so a logged-out user is sent to login even before data loads;
     * the cached flag picks deleteCollect when collected, addCollect otherwise.
     */
    public void collection(Context context) {
        if (!login(context)) return;
        if (entity == null) return;
        if (entity.isCollect()) {
            mRootView.showLoading(R.string.un_collect_loading);
            addSubscrebe(
                    ApiHelper.deleteCollect(contentId
                            , 2
                            , new DefaultObserver<WrapperRspEntity>() {
                                @Override
                                public void onException(Throwable t) {
                                    mRootView.hideLoading();
                                    mRootView.showMessage(t.getMessage());
                                }

                                @Override
                                public void onNext(WrapperRspEntity entity) {
                                    mRootView.hideLoading();
                                    mRootView.showMessage(entity.getMsg());
                                    // The callback parameter shadows the field, hence the
                                    // qualified access; the local flag changes only on success, so
                                    // a failed request leaves it as it was.
                                    VideoContentPresenter.this.entity.setCollect(false);
                                    mRootView.setCollect(VideoContentPresenter.this.entity.isCollect());
                                }

                                @Override
                                public void onCompleted() {
                                }
                            }));
        } else {
            mRootView.showLoading(R.string.collect_loading);
            addSubscrebe(
                    ApiHelper.addCollect(contentId
                            , 2
                            , new DefaultObserver<WrapperRspEntity>() {
                                @Override
                                public void onException(Throwable t) {
                                    mRootView.hideLoading();
                                    mRootView.showMessage(t.getMessage());
                                }

                                @Override
                                public void onNext(WrapperRspEntity entity) {
                                    mRootView.hideLoading();
                                    mRootView.showMessage(entity.getMsg());
                                    VideoContentPresenter.this.entity.setCollect(true);
                                    mRootView.setCollect(VideoContentPresenter.this.entity.isCollect());
                                }

                                @Override
                                public void onCompleted() {
                                }
                            }));
        }

    }

    /**
     * Returns true for a logged-in user; otherwise launches LoginActivity and returns false so the
     * caller stops.
     */
    public boolean login(Context context) {
        if (!UserHelper.getInstance().isLogin()) {
            mRootView.launchActivity(new Intent(context, LoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * Expects entity to be loaded, as both branches dereference it. Logged out means false without
     * a request; when logged in, any successful response marks the item collected and any
     * exception marks it not collected, without reading the response body.
     */
    public void isCollect() {
        if (!UserHelper.getInstance().isLogin()) {
            entity.setCollect(false);
            mRootView.setCollect(entity.isCollect());
            return;
        }
        mRootView.showLoading();
        addSubscrebe(
                ApiHelper.isCollect(contentId
                        , 2
                        , new DefaultObserver<WrapperRspEntity>() {
                            @Override
                            public void onException(Throwable t) {
                                mRootView.hideLoading();
                                VideoContentPresenter.this.entity.setCollect(false);
                                mRootView.setCollect(VideoContentPresenter.this.entity.isCollect());
                            }

                            @Override
                            public void onNext(WrapperRspEntity entity) {
                                mRootView.hideLoading();
                                VideoContentPresenter.this.entity.setCollect(true);
                                mRootView.setCollect(VideoContentPresenter.this.entity.isCollect());
                            }

                            @Override
                            public void onCompleted() {
                            }
                        })
        );
    }

    public void onPause() {
        // When the view reports scrolling, a touch is recorded before the pause so it is counted
        // for this item.
        if (mRootView.isScroll()) {
            RuleManager.onTouch("" + contentId);
        }
        RuleManager.onPause("" + contentId);
        VoicePanelManager.onPause();
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then RuleManager is told this item is gone.
        super.onDestroy();
        RuleManager.onDestroy("" + contentId);
    }

    public void onRestart() {
        RuleManager.onRestart("" + contentId);
    }

    /**
     * Requires login; the dialog is dismissed on every send, empty text is dropped, and anything
     * else goes to sendComment.
     */
    public void openComment(final Context context) {
        if (!login(context)) return;
        InputDialog dialog = new InputDialog(context);
        dialog.setOnDialogClickListener(new InputDialog.OnDialogClickListener() {
            @Override
            public void onSend(Dialog sendDialog, String str) {
                sendDialog.dismiss();
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                sendComment(context, str);
            }
        });
        dialog.show();
        dialog.setHintAndContent("我要跟帖", "");
    }

    /**
     * 发表评论
     */
    public void sendComment(Context context, String content) {
        // Needs the cached detail for its channel id, so it does nothing before loadData succeeds;
        // on success only the server message is shown.
        if (entity == null) return;
        mRootView.showLoading(R.string.send_loading);
        addSubscrebe(ApiHelper.addAtlasComment(contentId, entity.getChannelId(), 0, content, new DefaultObserver<WrapperRspEntity>() {
            @Override
            public void onException(Throwable t) {
                mRootView.hideLoading();
                mRootView.showMessage(t.getMessage());
            }

            @Override
            public void onNext(WrapperRspEntity entity) {
                mRootView.hideLoading();
                mRootView.showMessage(entity.getMsg());
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * 滚动到评论
     */
    public void callScrollComment() {
        // The view receives the flag's current value, then it is inverted for the next call.
        mRootView.callScroll(isComment);
        isComment = !isComment;
    }

    /**
     * Only resume passes the content id to VoicePanelManager; onPause calls it without one.
     */
    public void onResume() {
        VoicePanelManager.onResume("" + contentId);
    }
}

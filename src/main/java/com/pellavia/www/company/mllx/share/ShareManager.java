/*
 * Shares one ShareEntity through the Umeng share SDK from a given Activity. The caller sets the
 * entity with setEntity, then calls share with a SHARE_MEDIA. share posts a statistic event,
 * checks that the platform client is installed, and builds a web or video payload, filling in a
 * default thumbnail, title and description. The shared listener shows a loading dialog while
 * sharing, toasts the outcome, and reports successful shares to RuleManager. The order of medias
 * is relied on by getName here and by SharePopup's indices.
 */
package com.pellavia.www.company.mllx.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.event.ShareStatisticEvent;
import com.pellavia.www.company.mllx.rule.RuleManager;
import com.pellavia.www.company.mllx.utils.LoadingUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe :  分享管理类
 */
public class ShareManager {
    /**
     * Positions are meaningful: getName maps them to display names, and SharePopup picks platforms
     * by index 0 to 4.
     */
    public static SHARE_MEDIA[] medias = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE
    };
    private ShareAction action;
    private Context context;
    private ShareEntity entity;
    private LoadingUtils loadingUtils;

    /**
     * The Activity is stored as a Context; share casts it back to Activity for the install check.
     */
    public ShareManager(Activity activity) {
        context = activity;
        action = new ShareAction(activity);
        loadingUtils = new LoadingUtils(false);
    }

    public void showToast(String tips) {
        ToastUtils.show(tips);
    }

    /**
     * onStart shows the loading dialog, and each of the other three callbacks hides it before
     * toasting.
     */
    private UMShareListener listener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            loadingUtils.showTransparentLoadingDialog(context, R.string.share_loading);
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            loadingUtils.hideProgressDialog();
            showToast(getName(platform) + "分享成功!");
            // The entity is read when the result arrives, so a setEntity call made after share
            // changes the URL reported to RuleManager.
            if (entity != null)
                RuleManager.shareNews(entity.getUrl(), getName(platform)); // 分享任务
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t        错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            loadingUtils.hideProgressDialog();
            showToast(getName(platform) + "分享失败 \n错误信息:" + t.getMessage());
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            loadingUtils.hideProgressDialog();
            showToast("取消" + getName(platform) + "分享");
        }
    };

    /**
     * Compares the platform against medias by position; any platform outside the array yields an
     * empty name, so toasts show no platform.
     */
    public static String getName(SHARE_MEDIA media) {
        return media == medias[0] ? "微信" :
                media == medias[1] ? "朋友圈" :
                        media == medias[2] ? "微博" :
                                media == medias[3] ? "QQ" :
                                        media == medias[4] ? "QQ空间" : "";
    }

    /**
     * Returns this so the call can be chained straight into share, as SharePopup does.
     */
    public ShareManager setEntity(ShareEntity entity) {
        this.entity = entity;
        return this;
    }

    public void share(SHARE_MEDIA media) {
        // Without an entity nothing happens, not even the statistic event.
        if (entity == null)
            return;
        // 统计分享
        EventBus.getDefault().post(new ShareStatisticEvent(media.toString(), entity.getUrl()));

        // The statistic event above is posted before this check, so an attempt is counted even
        // when the client is missing. The cast needs the Activity given to the constructor.
        if (!UMShareAPI.get(context).isInstall((Activity)  context, media)) {
            showToast("请安装" + getName(media) + "客户端");
        } else {
            // Only TEXT_IMG and VIDEO are handled; any other type does nothing after the statistic
            // event.
            if (entity.getType() == ShareEntity.ShareType.TEXT_IMG) {
                // An empty thumbnail URL falls back to the bundled share icon.
                UMImage image = TextUtils.isEmpty(entity.getThumb_img()) ? new UMImage(context, R.drawable.share_icon) : new UMImage(context, entity.getThumb_img());
                UMWeb web = new UMWeb(entity.getUrl());
                web.setThumb(image); //缩略图
                if (TextUtils.isEmpty(entity.getTitle())) {
                    // Writes the default title back into the caller's entity, so it persists after
                    // this share.
                    entity.setTitle(context.getString(R.string.app_name));
                }
                web.setTitle(entity.getTitle());//标题
                // The description falls back to the title; an entity titled "News" with no
                // description is shared with "News" as its description.
                if (TextUtils.isEmpty(entity.getDescription())) {
                    web.setDescription(entity.getTitle());//描述
                } else {
                    web.setDescription(entity.getDescription());//描述
                }
                action.withMedia(web).setPlatform(media).setCallback(listener).share();
            } else if (entity.getType() == ShareEntity.ShareType.VIDEO) {
                UMVideo video = new UMVideo(entity.getUrl());
                video.setThumb(TextUtils.isEmpty(entity.getThumb_img()) ? new UMImage(context, R.drawable.share_icon) : new UMImage(context, entity.getThumb_img()));
                if (TextUtils.isEmpty(entity.getTitle())) {
                    entity.setTitle(context.getString(R.string.app_name));
                }
                video.setTitle(entity.getTitle());//标题
                if (TextUtils.isEmpty(entity.getDescription())) {
                    video.setDescription(entity.getTitle());//描述
                } else {
                    video.setDescription(entity.getDescription());//描述
                }
                action.withMedia(video).setPlatform(media).setCallback(listener).share();
            }
        }
    }
}

/*
 * Sends the app's content records to the screen that shows them: media entries, news items and
 * their buttons, raw type/id pairs, push payloads and scanned QR codes. Most entry points first
 * check their inputs for null, then switch on a type code and call the target activity's static
 * starter; a code with no case does nothing. Push payloads are first turned into an Intent by
 * startIntent, which start then launches. Two helpers are shared across branches: login, which
 * gates member-only screens, and openWeChatProgram, which runs after the caller has checked that
 * WeChat is installed. The class holds no state.
 */
package com.pellavia.www.company.mllx.comm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cyrolor.GActivityManager;
import com.cyrolor.CyroLor;
import com.hjq.toast.ToastUtils;
import com.pellavia.www.company.mllx.api.entity.AllMediaEntity;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.comm.view.AudioActivity;
import com.pellavia.www.company.mllx.comm.view.EasyWebActivity;
import com.pellavia.www.company.mllx.comm.view.LiveWebActivity;
import com.pellavia.www.company.mllx.comm.view.LocationActivity;
import com.pellavia.www.company.mllx.comm.view.LoginActivity;
import com.pellavia.www.company.mllx.comm.view.NewsContentActivity;
import com.pellavia.www.company.mllx.comm.view.TvLiveActivity;
import com.pellavia.www.company.mllx.comm.view.VideoContentActivity;
import com.pellavia.www.company.mllx.comm.view.WeChatListActivity;
import com.pellavia.www.company.mllx.comm.view.atlas.AtlasActivity;
import com.pellavia.www.company.mllx.comm.view.paper.PaperActivity;
import com.pellavia.www.company.mllx.comm.view.paper.PaperDetailActivity;
import com.pellavia.www.company.mllx.comm.view.party.MyPartyActivity;
import com.pellavia.www.company.mllx.comm.view.party.PartyEndNameActivity;
import com.pellavia.www.company.mllx.comm.view.politics.PoliticsActivity;
import com.pellavia.www.company.mllx.comm.view.special.SpecialDetailActivity;
import com.pellavia.www.company.mllx.mult.MainUtils;
import com.pellavia.www.company.mllx.share.ShareManager;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.melnefen.jpush.JPushEntity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Iterator;

/**
 * 界面跳转调度
 */
public class ActivitySwitch {

    /**
     * entity.type is a String, so the switch matches it against the string constants in
     * MediaTypes. The TV, FM and list screens receive the type along with the channel id, while
     * the link type opens entity.url in a web page titled with entity.name.
     */
    public static void startMedia(Context context, AllMediaEntity entity) {
        if (context != null && entity != null) {
            switch (entity.type) {
                case MediaTypes.PAGER_TYPE:
                    PaperActivity.startActivity(context, entity.channelId);
                    break;
                case MediaTypes.TV_TYPE:
                    TvLiveActivity.startActivity(context, entity.type, entity.channelId);
                    break;
                case MediaTypes.FM_TYPE:
                    AudioActivity.startActivity(context, entity.type, entity.channelId);
                    break;
                case MediaTypes.WEIBO_TYPE:
                // Weibo and WeChat entries share one list screen, which tells them apart by the
                // type passed in.
                case MediaTypes.WECHAT_TYPE:
                    WeChatListActivity.startActivity(context, entity.type, entity.channelId);
                    break;
                case MediaTypes.LINK_TYPE:
                    EasyWebActivity.startWebActivity(context, entity.name, entity.url);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Maps the integer entity.type to a screen. Codes 1, 2, 3 and 14 open by contentid, 4 and 5
     * open entity.webLink, and 15 launches a WeChat mini program. Any other code is ignored.
     */
    public static void startNews(Context context, News2Entity entity) {
        if (context != null && entity != null) {
            switch (entity.type) {
                case 1:
                    NewsContentActivity.startActivity(context, entity.contentid);
                    break;
                case 2:
                    SpecialDetailActivity.startActivity(context, entity.contentid);
                    break;
                case 3:
                    AtlasActivity.startActivity(context, entity.contentid);
                    break;
                case 4:
                    // Concatenating with "" hands the web screen a String even when webLink is
                    // null; in that case it becomes the text "null".
                    EasyWebActivity.startWebActivity(context, "" + entity.webLink);
                    break;
                case 5:
                    LiveWebActivity.startWebActivity(context, "" + entity.webLink);
                    break;
                case 14:
                    // The paper detail screen also receives the entity's comment count along with
                    // its id.
                    PaperDetailActivity.startActivity(context, entity.contentid, entity.commentNum);
                    break;
                case 15:
                    // Requires the context to be an Activity, because it is cast for the UMeng
                    // install check. When WeChat is missing, a toast is shown and the method
                    // returns before openWeChatProgram is called.
                    if (!UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                        showToast("请安装" + ShareManager.getName(SHARE_MEDIA.WEIXIN) + "客户端");
                        return;
                    }
                    openWeChatProgram(context, "" + entity.wxid, "" + entity.wxpath);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Same mapping as the entity overload for codes 1-5 and 15, but it reads from the button's
     * getters. It adds codes 9-12 for location, politics and the two party screens, and it has no
     * case for 14.
     */
    public static void startNews(Context context, News2Entity.NewsButton button) {
        if (context != null && button != null) {
            switch (button.getType()) {
                //1-新闻2-专题3-图集4-第三方网页5-直播9-附近10-政事11-我的党务12-党员风采15-小程序
                case 1:
                    NewsContentActivity.startActivity(context, button.getId());
                    break;
                case 2:
                    SpecialDetailActivity.startActivity(context, button.getId());
                    break;
                case 3:
                    AtlasActivity.startActivity(context, button.getId());
                    break;
                case 4:
                    EasyWebActivity.startWebActivity(context, "" + button.getUrl());
                    break;
                case 5:
                    LiveWebActivity.startWebActivity(context, "" + button.getUrl());
                    break;
                case 15:
                    if (!UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                        showToast("请安装" + ShareManager.getName(SHARE_MEDIA.WEIXIN) + "客户端");
                        return;
                    }
                    openWeChatProgram(context, "" + button.getWxid(), "" + button.getWxpath());
                    break;
                case 9:
                    ((Activity) context).startActivityForResult(new Intent(context, LocationActivity.class), 0x79);
                    break;
                case 10:
                    context.startActivity(new Intent(context, PoliticsActivity.class));
                    break;
                case 11:
                    // When the user is not logged in, login opens LoginActivity and returns false,
                    // so the party screen is not opened on this tap. Nothing here reopens it after
                    // login.
                    if (login(context))
                        context.startActivity(new Intent(context, MyPartyActivity.class));
                    break;
                case 12:
                    if (login(context))
                        context.startActivity(new Intent(context, PartyEndNameActivity.class));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Thin wrapper so every branch shows messages through ToastUtils.
     */
    public static void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * An empty or null userName returns without creating any API object. A null or empty path is
     * sent as an empty string, and the request always targets the released mini program.
     */
    public static void openWeChatProgram(Context context, String userName, String path) {
        if (TextUtils.isEmpty(userName)) {
            return;
        }
        // A new IWXAPI is built on every call with the fixed app id, and sendReq then hands the
        // request to WeChat.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = TextUtils.isEmpty(path) ? "" : path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;

        api.sendReq(req);
    }

    /**
     * Returns true only for a logged-in user. Otherwise it starts the login screen as a side
     * effect and returns false.
     */
    private static boolean login(Context context) {
        if (!UserHelper.getInstance().isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * contentId arrives as a String. For types 1-3 it is parsed with Integer.valueOf, and a
     * non-numeric id such as "abc" throws NumberFormatException; the catch only logs it, so no
     * screen opens. Types 4 and 5 use contentId itself as the URL. A null or empty contentId does
     * nothing.
     */
    public static void startNews(Context context, int type, String contentId) {
        if (context != null && !TextUtils.isEmpty(contentId)) {
            switch (type) {
                case 1:
                    try {
                        NewsContentActivity.startActivity(context, Integer.valueOf(contentId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 2:
                    try {
                        SpecialDetailActivity.startActivity(context, Integer.valueOf(contentId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 3:
                    try {
                        AtlasActivity.startActivity(context, Integer.valueOf(contentId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 4:
                    EasyWebActivity.startWebActivity(context, "" + contentId);
                    break;
                case 5:
                    LiveWebActivity.startWebActivity(context, "" + contentId);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Ignores a null entity. When startIntent finds no matching news type it returns null, and
     * nothing is started. The context must be non-null.
     */
    public static void start(Context context, JPushEntity entity) {
        if (entity == null) {
            return;
        }
        Intent intent = startIntent(context, entity);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Walks GActivityManager's activity stack and compares class names with
     * MainUtils.getMainClz(). It returns true as soon as any stacked activity is of the main
     * class.
     */
    public static boolean isHasMain() {
        Iterator<Activity> it = GActivityManager.getActivityStack().iterator();
        while (it.hasNext()) {
            if (it.next().getClass().getName().equals(MainUtils.getMainClz().getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the Intent without starting it, so callers decide how to launch it. Types 4 and 5
     * both open LiveWebActivity with the push URL. Any other type leaves intent null. The entity
     * must be non-null, since it is read without a check.
     */
    public static Intent startIntent(Context context, JPushEntity entity) {
        Intent intent = null;
        switch (entity.getNewsType()) {// 1：新闻 2：专题 3：图集 4：直播 5:第三方网页
            case 1:
                intent = NewsContentActivity.startActivityIntent(context, entity.getNewsId());
                break;
            case 2:
                intent = SpecialDetailActivity.startActivityIntent(context, entity.getNewsId());
                break;
            case 3:
                intent = AtlasActivity.startActivityIntent(context, entity.getNewsId());
                break;
            case 4:
            case 5:
                intent = LiveWebActivity.startWebIntent(context, "" + entity.getNewsUrl());
                break;
        }
        // Both paths return the same value; the check only limits the debug log to cases where a
        // screen matched.
        if (intent != null) {
            CyroLor.LogD("打开推送");
            return intent;
        }
        return null;
    }


    public static boolean startQRCodeNews(Context context, String code) {
        if (context == null) {
            return false;
        }
        if (code.startsWith("ganpoyun") && code.contains("@@@")) {
            String[] strings = code.split("@@@");
            // At least three parts are needed, because the type is at index 1 and the id at index
            // 2.
            if (strings.length > 2) {
                String type = strings[1];
                String ID = strings[2];
                //1图文2视频3图集4专题5网页6直播
                try {
                    // A non-numeric type or id throws inside this try, and the method falls
                    // through to return false.
                    switch (Integer.valueOf(type)) {
                        case 1:
                            NewsContentActivity.startActivity(context, Integer.valueOf(ID));
                            break;
                        case 2:
                            VideoContentActivity.startActivity(context, Integer.valueOf(ID));
                            break;
                        case 3:
                            AtlasActivity.startActivity(context, Integer.valueOf(ID));
                            break;
                        case 4:
                            SpecialDetailActivity.startActivity(context, Integer.valueOf(ID));
                            break;
                        case 5:
                            EasyWebActivity.startWebActivity(context, "" + ID);
                            break;
                        case 6:
                            LiveWebActivity.startWebActivity(context, "" + ID);
                            break;
                    }
                    // Reached for any numeric type, including codes that no case matches, so an
                    // unknown code still reports true.
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
            return false;
        } else {
            // Every string without the prefix and separator is treated as a link and opened in
            // whatever app handles it.
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // The browsable category, together with an explicitly cleared component and
                // selector, limits resolution to browsable activities matched only by action,
                // category and the parsed data.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                Uri content_url = Uri.parse(code);
                intent.setData(content_url);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returns true even when startActivity threw, for example when no app handles the URI,
            // because the catch only logs the error.
            return true;
        }
    }

    /**
     * String codes compared against AllMediaEntity.type in startMedia; they are strings because
     * that switch is on a String field.
     */
    public class MediaTypes {
        public final static String PAGER_TYPE = "1";
        public final static String TV_TYPE = "2";
        public final static String FM_TYPE = "3";
        public final static String WEIBO_TYPE = "4";
        public final static String WECHAT_TYPE = "5";
        public final static String LINK_TYPE = "6";
    }

}

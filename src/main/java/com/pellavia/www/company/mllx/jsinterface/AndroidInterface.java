/*
 * Bridges JavaScript running in a WebView to native Android features: sharing, reporting,
 * navigation, clipboard, login state, key-value storage, payment, image preview, dialing and
 * location. Each @JavascriptInterface method is invoked from the WebView's bridge thread, so work
 * on views, dialogs or activities is posted to the main-thread handler deliver, while plain reads
 * run inline. Results go back to the page through runJsMethod, which wraps a callback name, a
 * string code ("0" success, "-1" failure), a message and a data string in a JsObject and applies
 * it through JsWapCallback on the main thread. Image picking, scanning, volunteer login, reporting
 * and fullscreen are handed off as EventBus events instead. An instance built with only a Context
 * has no WebView and drops every callback.
 */
package com.pellavia.www.company.mllx.jsinterface;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.cyrolor.CyroLor;
import com.hjq.toast.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.LoginEntity;
import com.pellavia.www.company.mllx.api.entity.PayEntity;
import com.pellavia.www.company.mllx.api.entity.UserEntity;
import com.pellavia.www.company.mllx.api.entity.VolunteerUserEntity;
import com.pellavia.www.company.mllx.comm.ActivitySwitch;
import com.pellavia.www.company.mllx.comm.view.EasyWebActivity;
import com.pellavia.www.company.mllx.comm.view.LoginActivity;
import com.pellavia.www.company.mllx.comm.view.NewsListActivity;
import com.pellavia.www.company.mllx.comm.view.PlayActivity;
import com.pellavia.www.company.mllx.comm.view.ProgramListActivity;
import com.pellavia.www.company.mllx.comm.view.SuperWebActivity;
import com.pellavia.www.company.mllx.comm.view.volunter.VolunteerMainActivity;
import com.pellavia.www.company.mllx.event.FullScreenEvent;
import com.pellavia.www.company.mllx.event.PageLoadingEvent;
import com.pellavia.www.company.mllx.event.ReportEvent;
import com.pellavia.www.company.mllx.event.VolunteerLoginEvent;
import com.pellavia.www.company.mllx.image.ImageLoader;
import com.pellavia.www.company.mllx.image.MediaPicker;
import com.pellavia.www.company.mllx.location.BaiduLocationInfos;
import com.pellavia.www.company.mllx.share.ShareEntity;
import com.pellavia.www.company.mllx.share.ShareManager;
import com.pellavia.www.company.mllx.share.SharePopup;
import com.pellavia.www.company.mllx.utils.SettingHelper;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.utils.VolunteerUserHelper;
import com.pellavia.www.company.mllx.weight.dialog.ExitDialog;
import com.pellavia.www.company.mllx.weight.dialog.InputDialog;
import com.pellavia.www.company.mllx.weight.dialog.ReportDialog;
import com.melnefen.voicepanel.VoicePanelManager;
import com.silencedut.taskscheduler.TaskScheduler;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import io.github.mayubao.pay_library.AliPayReq2;
import io.github.mayubao.pay_library.PayAPI;
import io.github.mayubao.pay_library.WechatPayReq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * js 调用 android 方法
 */
public class AndroidInterface {

    /**
     * Main-looper handler; WebView bridge calls arrive off the UI thread, so every dialog,
     * activity start, clipboard write and JavaScript callback here is posted through it.
     */
    private Handler deliver = new Handler(Looper.getMainLooper());
    /**
     * When true, showShare adds a report option to the share popup; changed only through setLive.
     */
    private boolean isLive = false;
    private Context context;
    /**
     * True only for the Context-only constructor; then runJsMethod and downloadImage do nothing,
     * because there is no WebView to call back into.
     */
    private boolean isSuper = false;
    /**
     * Stays null when no AgentWeb is supplied.
     */
    private WebView webView;
    /**
     * Backing store for putValue, getValue and deleteValue, opened under the name "js.sp".
     */
    private SharedPreferences preferences;
    private UZModuleContext moduleContext;

    public void setModuleContext(UZModuleContext moduleContext) {
        this.moduleContext = moduleContext;
    }

    /**
     * agent may be null, leaving webView null; the share, close and payment methods cast the
     * Context to Activity, so it must be one for those to work.
     */
    public AndroidInterface(AgentWeb agent, Context context) {
        this.context = context;
        if (agent != null) {
            webView = agent.getWebCreator().getWebView();
        }

        preferences = CyroLor.getSharedPreference("js." + "sp");
        this.isLive = false;

        this.isSuper = false;
    }

    /**
     * Delegates with a null agent, then sets isSuper after the delegate has set it false, so this
     * instance never calls back into JavaScript.
     */
    public AndroidInterface(Context context) {
        this(null, context);
        this.isSuper = true;
    }

    @JavascriptInterface
    public void openShare(String title, String text, String img, String url, int type) {
        deliver.post(() -> {
            ShareManager share = new ShareManager((Activity) context);
            // Type maps 1 to WEIXIN, 2 to WEIXIN_CIRCLE, 3 to SINA, 4 to QZONE and 5 to QQ; any
            // other value leaves the platform null, and it is passed to share as is.
            SHARE_MEDIA plateform = null;

            if (type == 1) {
                plateform = SHARE_MEDIA.WEIXIN;
            } else if (type == 2) {
                plateform = SHARE_MEDIA.WEIXIN_CIRCLE;
            } else if (type == 3) {
                plateform = SHARE_MEDIA.SINA;
            } else if (type == 4) {
                plateform = SHARE_MEDIA.QZONE;
            } else if (type == 5) {
                plateform = SHARE_MEDIA.QQ;
            }

            // ShareEntity takes url before img, the reverse of this method's parameter order.
            ShareEntity entity = new ShareEntity(title, text, url, img);
            share.setEntity(entity).share(plateform);
        });
    }

    public void setLive(boolean live) {
        isLive = live;
    }


    @JavascriptInterface
    public void showShare(String title, String text, String img, String url) {
        deliver.post(() -> {
            ShareEntity entity = new ShareEntity(title, text, url, img);
            SharePopup popup = new SharePopup((Activity) context).setData(entity);

            // Only in live mode does the popup get a report hook; the report is posted as type 3
            // with the shared url as id and an empty title, and url + "" turns a null url into
            // "null".
            if (AndroidInterface.this.isLive) {
                popup.setOnReportListener(report -> {
                    EventBus.getDefault().post(new ReportEvent(url + "", 3, report, ""));
                }, ReportDialog.ReportType.LINK);
            }

            popup.showPopupWindow();
        });
    }

    @JavascriptInterface
    public void showReport(String id, String title, int type) {
        deliver.post(() -> {
            // Type 1 is a news report, 2 a comment report, anything else a link report; the
            // original int type, not the mapped enum, goes into the ReportEvent.
            ReportDialog.ReportType t;

            if (type == 1) {
                t = ReportDialog.ReportType.NEWS;
            } else if (type == 2) {
                t = ReportDialog.ReportType.COMMENT;
            } else {
                t = ReportDialog.ReportType.LINK;
            }

            // The second post queues the dialog for a later pass of the main loop, after the
            // runnable that chose the type has finished.
            deliver.post(() -> {
                ReportDialog dialog = new ReportDialog(context, t);
                dialog.show();
                dialog.setOnReportListener(report -> {
                    EventBus.getDefault().post(new ReportEvent(id, type, report, title));
                });
            });
        });
    }

    @JavascriptInterface
    public void openNews(String id, String type) {
        // Integer.valueOf throws on a non-numeric type string; the catch keeps that, and any
        // launch failure, from escaping the main-thread runnable.
        deliver.post(() -> {
            try {
                ActivitySwitch.startNews(context, Integer.valueOf(type), id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @JavascriptInterface
    public void openNewsList(String id, String name, int type, String images) {
        // Launch failures are printed and swallowed, so the page gets no signal.
        deliver.post(() -> {
            try {
                NewsListActivity.startActivity(context, name, id, type, images);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @JavascriptInterface
    public void openVoice(String id, String name, String images, String type) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Failures are logged through CyroLor and swallowed; the page gets no result.
                    VoicePanelManager.getInstance(context).setData(id, name, images, type);
                } catch (Exception e) {
                    CyroLor.LogD(e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 显示吐司
     *
     * @param txt
     */
    @JavascriptInterface
    public void showToast(String txt) {
        // Not posted to deliver; the toast library is called directly from whatever thread invoked
        // this.
        ToastUtils.show(txt);
    }


    /**
     * 返回经纬度:
     * 格式：纬度 ||经度 ||城市代码||城市名称
     */
    @JavascriptInterface
    public void startLocation(String callback) {
        // Builds "lat||lng||cityCode||city", e.g. "30.1||120.2||179||CityName"; each part goes
        // through + "" so a null part shows as "null", and the callback code is still 0; only an
        // exception skips the callback entirely.
        try {
            CyroLor.LogD("getLocation", "获取当前经纬度", new Object[0]);
            BaiduLocationInfos locationInfos = BaiduLocationInfos.getInstance();
            String info = "";
            info += locationInfos.getLocationInfo(BaiduLocationInfos.LocationType.Latitude) + "";
            info += "||";
            info += locationInfos.getLocationInfo(BaiduLocationInfos.LocationType.Longitude) + "";
            info += "||";
            info += locationInfos.getLocationInfo(BaiduLocationInfos.LocationType.CityCode) + "";
            info += "||";
            info += locationInfos.getLocationInfo(BaiduLocationInfos.LocationType.City) + "";

            runJsMethod(getJsObject(callback, 0, "获取定位信息", info + ""));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @JavascriptInterface
    public void onPageFinished() {
        // Signal to EventBus subscribers that the page reports itself loaded; nothing is sent back
        // to JavaScript.
        EventBus.getDefault().post(new PageLoadingEvent());
    }


    /**
     * 复制功能
     *
     * @param txt
     */
    @JavascriptInterface
    public void copy(String txt) {
        deliver.post(() -> {
            // Uses the android.text ClipboardManager; the confirming toast runs after setText on
            // the main thread.
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(txt);
            showToast("已成功复制到剪切板");
        });
    }

    /**
     * 退出登录
     */
    @JavascriptInterface
    public void signout() {
        deliver.post(() -> {
            ExitDialog dialog = new ExitDialog(context, context.getString(R.string.exit_login_message, context.getString(R.string.app_name)));
            dialog.setOnDialogClickListener(new ExitDialog.OnDialogClickListener() {
                @Override
                public void onClick(Dialog dialog, ExitDialog.DialogType type) {
                    // The dialog is cancelled on any button; only Confirm logs out both the
                    // volunteer and the regular user and then finishes the hosting activity
                    // through closeActivity.
                    dialog.cancel();

                    if (type == ExitDialog.DialogType.Confirm) {
                        VolunteerUserHelper.getInstance().logout();
                        UserHelper.getInstance().logout();
                        closeActivity();
                    }
                }
            });
            dialog.show();
        });
    }

    @JavascriptInterface
    public void openWeChatProgram(String programId, String page) {
        deliver.post(() -> {
            ActivitySwitch.openWeChatProgram(context, programId, page);
        });
    }


    @JavascriptInterface
    public void jumpgetcvInfo(String msg, String callback) {
        // Passes msg straight back to the named callback without a JsObject envelope.
        runJsMethod(callback, msg);
    }

    /**
     * 志愿者登录方法
     *
     * @param username
     * @param password
     */
    @JavascriptInterface
    public void jumpVolLogin(String username, String password, String callback) {
        // Only emptiness is checked here on the bridge thread; the login itself is done by a
        // VolunteerLoginEvent subscriber, which also receives the callback name.
        if (TextUtils.isEmpty(username)) {
            showToast("请输入用户名");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }

        EventBus.getDefault().post(new VolunteerLoginEvent(username, password, callback));
    }

    /**
     * 进入志愿者打卡页
     */
    @JavascriptInterface
    public void jumpJinRuDaKa(String callback) {
        deliver.post(() -> context.startActivity(new Intent(context, VolunteerMainActivity.class)));
    }

    /**
     * 直播节目列表
     */
    @JavascriptInterface
    public void jumpProgramList() {
        deliver.post(() -> context.startActivity(new Intent(context, ProgramListActivity.class)));
    }


    @JavascriptInterface
    public void jumpProgram(int id) {
        deliver.post(() -> SuperWebActivity.startSuperActivity(context, id));
    }

    @JavascriptInterface
    public void jumpgetvlInfo(String callback) {
        String userinfo = "";
        // Both the volunteer and the regular login must be present, giving e.g. "name***uid";
        // otherwise an empty string is returned, still with code 0.
        if (VolunteerUserHelper.getInstance().isLogin() && UserHelper.getInstance().isLogin()) {
            VolunteerUserEntity entity = VolunteerUserHelper.getInstance().getUser();
            LoginEntity userentity = UserHelper.getInstance().getLogin();
            userinfo = entity.getUsernames() + "***" + userentity.getThirdUid();
        }

        runJsMethod(getJsObject(callback, 0, "获取志愿者信息", userinfo));
    }

    @JavascriptInterface
    public void jumpLoginout(String callback) {
        // Logs out both accounts directly, without the confirmation dialog that signout shows, and
        // does not finish the activity.
        VolunteerUserHelper.getInstance().logout();
        UserHelper.getInstance().logout();
        showToast("退出成功");
    }

    /**
     * 关闭页面
     */
    @JavascriptInterface
    public void closeActivity() {
        // The cast fails if the Context is not an Activity; the catch only prints it.
        deliver.post(() -> {
            try {
                ((Activity) context).finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 跳转页面
     *
     * @param url   地址
     * @param title 标题
     */
    @JavascriptInterface
    public void openActivity(String url, String title) {
        deliver.post(() -> {
            // The title comes second in the JavaScript signature but first in startWebActivity.
            EasyWebActivity.startWebActivity(context, title, url);
        });
    }

    @JavascriptInterface
    public void jumpLogin() {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                context.startActivity(new Intent(context, LoginActivity.class));
            }
        });
    }

    @JavascriptInterface
    public void getUserInfo(String callback) {
        // isUser gates this; userinfo is "userId***username***name***img" only when the UserEntity
        // exists, otherwise an empty string, and either way the callback gets code 0.
        boolean isLogin = UserHelper.getInstance().isUser();
        String userinfo = "";
        if (isLogin) {
            UserEntity entity = UserHelper.getInstance().getUser();
            LoginEntity userentity = UserHelper.getInstance().getLogin();

            if (entity != null) {
                userinfo = entity.getUserId() + "***" + userentity.getUsername() + "***" + entity.getName() + "***" + entity.getImg();
            }

            runJsMethod(getJsObject(callback, 0, "获取用户信息", userinfo));
        } else {
            runJsMethod(getJsObject(callback, 0, "获取用户信息", userinfo));
        }
    }

    /**
     * 获取字体大小
     */
    @JavascriptInterface
    public void getSystemFont(String callback) {
        // The font size is sent as its string form.
        runJsMethod(getJsObject(callback, 0, "获取字体大小", SettingHelper.getInstance().getFontSize() + ""));
    }


    //是否开启无图模式
    @JavascriptInterface
    public void isNotImageMode(String callback) {
        // "0" means images are shown: on Wi-Fi, or when no-image mode is off; "1" only when off
        // Wi-Fi with no-image mode on.
        String mode = (CyroLor.isWifi() || !ImageLoader.isNotImageMode()) ? "0" : "1";
        runJsMethod(getJsObject(callback, 0, "获取无图模式", mode));
    }


    //正文跳转
    @JavascriptInterface
    public void callScrollNews(String guid) {
        // The callback name is fixed to "callScroll"; the guid travels as data.
        runJsMethod(getJsObject("callScroll", 0, "正文滑动跳转", guid));
    }


    @JavascriptInterface
    public void openInput(String callback, String hint, String text) {
        deliver.post(() -> {
            InputDialog dialog = new InputDialog(context);
            dialog.setOnDialogClickListener(new InputDialog.OnDialogClickListener() {
                @Override
                public void onSend(Dialog dialog, String value) {
                    // The dialog is dismissed before any callback; an empty value is dropped, so
                    // the page hears nothing for it.
                    dialog.dismiss();
                    if (!TextUtils.isEmpty(value)) {
                        runJsMethod(getJsObject(callback, 0, "输入内容", value));
                    }
                }
            });
            dialog.show();
            // Hint and text are applied after show.
            dialog.setHintAndContent(hint, text);
        });
    }

    @JavascriptInterface
    public void openWeb(String url, String title) {
        deliver.post(() -> {
            // Same launch as openActivity, with the title passed first to startWebActivity.
            EasyWebActivity.startWebActivity(context, title, url);
        });
    }


    /**
     * 用于视频播放
     *
     * @param url
     * @param name
     */
    @JavascriptInterface
    public void openVideo(String name, String url) {
        // An empty url is dropped on the bridge thread without posting anything.
        if (!TextUtils.isEmpty(url)) {
            deliver.post(() -> PlayActivity.start(context, url, name));
        }
    }

    @JavascriptInterface
    public void openActivity2(String url) {
        // Overload with no title.
        deliver.post(() -> EasyWebActivity.startWebActivity(context, url));
    }

    /**
     * 选择图片
     */
    @JavascriptInterface
    public void getImage(int type, String callback) {
        // Picking is done by an EventBus subscriber for IMAGE events; type is carried unchanged,
        // and the result goes back through the callback name in the event.
        EventBus.getDefault().post(new JsEvent(JsEvent.JsAction.IMAGE, callback, type));
    }

    /**
     * 扫描
     */
    @JavascriptInterface
    public void openScan(String callback) {
        // The scan event carries no type, so its getType returns 0.
        EventBus.getDefault().post(new JsEvent(JsEvent.JsAction.SCAN, callback));
    }

    /**
     * 跳转浏览器页面
     *
     * @param url 地址
     */
    @JavascriptInterface
    public void openBrowser(String url) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A parse failure or a missing app to view the URI is printed and swallowed.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void getDeviceId(String callback) {
        // Concatenation turns a null UUID into "null", so the -1 branch runs only for an empty id.
        String id = CyroLor.getUUID() + "";
        if (!TextUtils.isEmpty(id)) {
            runJsMethod(getJsObject(callback, 0, "获取设备号", id));
        } else {
            runJsMethod(getJsObject(callback, -1, "获取设备号", ""));
        }
    }


    /**
     * 保存图片到本地
     */
    @JavascriptInterface
    public void downloadImage(String name, String callback, String imageUrl) {
        // Saving runs on TaskScheduler with the main handler and a callback wrapper for reporting
        // back; a Context-only instance skips it without any callback.
        if (!isSuper) {
            JsWapCallback wapCallback = new JsWapCallback(webView);
            TaskScheduler.execute(new SaveBitmapToDiskAsyncTask(context, deliver, wapCallback, callback, name, imageUrl));
        }
    }


    /**
     * 存儲数据 到闪存
     *
     * @param name
     * @param text
     * @param callback
     */
    @JavascriptInterface
    public void putValue(String name, String text, String callback) {
        try {
            // apply updates memory at once and writes to disk asynchronously, so a later getValue
            // already sees the value; success is reported before the disk write finishes.
            preferences.edit().putString(name, text).apply();
            runJsMethod(getJsObject(callback, 0, "存数据到闪存", "成功"));
        } catch (Exception e) {
            runJsMethod(getJsObject(callback, -1, "存数据到闪存", "失败"));
        }
    }


    /**
     * 删除数据
     *
     * @param name
     * @param callback
     */
    @JavascriptInterface
    public void deleteValue(String name, String callback) {
        try {
            // Removing an absent key still reports success.
            preferences.edit().remove(name).apply();
            runJsMethod(getJsObject(callback, 0, "删除数据成功", "成功"));
        } catch (Exception e) {
            runJsMethod(getJsObject(callback, -1, "删除数据失败", "失败"));
        }
    }

    @JavascriptInterface
    public void getValue(String name, String callback) {
        // A missing key and a stored empty string both return code -1 with an empty data string.
        String value = preferences.getString(name, "");
        if (!TextUtils.isEmpty(value)) {
            runJsMethod(getJsObject(callback, 0, "到闪存取数据", value));
        } else {
            runJsMethod(getJsObject(callback, -1, "到闪存取数据", value));
        }
    }

    /**
     * 调起支付 type 2:微信 其他:支付宝
     */
    @JavascriptInterface
    public void openPay(int type, String json) {
        deliver.post(() -> {
            CyroLor.LogD("pay", "调起了手机支付", new Object[0]);
            PayEntity entity = null;
            // Malformed JSON leaves entity null; then no payment starts and nothing is reported to
            // the page.
            try {
                entity = ApiHelper.getGson().fromJson(json, PayEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (entity != null && entity.getData() != null) {
                if (type == 2) {
                    // WeChat path: an empty return_code does nothing, "FAIL" shows return_msg in a
                    // toast, and any other code sends a request built from the partner id, prepay
                    // id, nonce, timestamp and sign.
                    if (!TextUtils.isEmpty(entity.getData().getReturn_code())) {
                        if (TextUtils.equals("FAIL", entity.getData().getReturn_code())) {
                            showToast("支付失败! 错误码:" + entity.getData().getReturn_msg());
                        } else {
                            final WechatPayReq wechatPayReq = new WechatPayReq.Builder()
                                    .with((Activity) context)
                                    .setAppId("YOUR_WECHAT_APP_ID")
                                    .setPartnerId(entity.getData().getPartnerid())
                                    .setPrepayId(entity.getData().getPrepay_id())
                                    .setNonceStr(entity.getData().getNoncestr())
                                    .setTimeStamp(entity.getData().getTimeStamp())
                                    .setSign(entity.getData().getSign())
                                    .create();

                            PayAPI.getInstance().sendPayRequest(wechatPayReq);
                        }
                    }
                } else {
                    // Any type other than 2 goes to Alipay with the already-signed order string
                    // from response.
                    AliPayReq2 aliPayReq = new AliPayReq2.Builder()
                            .with((Activity) context)
                            .setHaveSign(true)
                            .setSignedAliPayOrderInfo(entity.getData().getResponse())
                            .create();

                    PayAPI.getInstance().sendPayRequest(aliPayReq);
                }
            }
        });
    }

    /**
     * 预览网络图片
     *
     * @param list     图片列表组合,
     * @param position 点击的下标
     */
    @JavascriptInterface
    public void jumpgetclickimg(String list, String position) {
        deliver.post(() -> {
            // Image URLs are joined by ",,,", e.g. "a.jpg,,,b.jpg" with position "1" previews
            // both, starting at b.jpg.
            String[] strings = list.split(",,,");
            int count = Integer.parseInt(position);
            ArrayList<String> listimg = new ArrayList<>(Arrays.asList(strings));
            MediaPicker.preview(context, listimg, count, true);
        });
    }

    @JavascriptInterface
    public void openCall(String tell) {
        deliver.post(() -> {
            try {
                Intent intent = new Intent();
                // DIAL opens the dialer with the number filled in; it does not place the call.
                intent.setAction("android.intent.action.DIAL");
                Uri content_url = Uri.parse("tel:" + tell);
                intent.setData(content_url);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * 全屏 横屏
     */
    @JavascriptInterface
    public void fullScreen(int type) {
        CyroLor.LogD("" + type);
        // Fullscreen handling is left to FullScreenEvent subscribers; type is passed unchanged.
        EventBus.getDefault().post(new FullScreenEvent(type));
    }


    /**
     * 横屏显示
     */
    @JavascriptInterface
    public void setVideoRote(String callback, int type) {
        // Echoes type back as a string to the named callback.
        runJsMethod(callback, "" + type);
    }


    /**
     * Envelope variant: a null jsObject or a Context-only instance is ignored; the wrapper is
     * built on the caller's thread but applied on the main thread, where WebView calls must run,
     * and apply failures are printed, not reported.
     */
    public void runJsMethod(JsObject jsObject) {
        if (jsObject == null) {
            return;
        }

        if (isSuper) return;
        JsWapCallback wapCallback = new JsWapCallback(webView);


        CyroLor.LogD("js", "callback=" + jsObject.getCallback() + "\n" +
                ",msg=" + jsObject.getMsg() + "\n" +
                ",code=" + jsObject.getCode() + "\n" +
                ",data=" + jsObject.getData(), new Object[0]);

        deliver.post(() -> {
            try {
                wapCallback.apply(jsObject);
            } catch (JsWapCallback.JsCallbackException e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Raw variant: hands data to the callback as is, with no code or message.
     */
    public void runJsMethod(String callback, String data) {

        if (isSuper) return;
        JsWapCallback wapCallback = new JsWapCallback(webView);
        deliver.post(() -> {
            try {
                wapCallback.apply(callback, data);
            } catch (JsWapCallback.JsCallbackException e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * code becomes its string form, so 0 is "0" and -1 is "-1".
     */
    public JsObject getJsObject(String callback, int code, String msg, String data) {
        JsObject jsObject = new JsObject(code + "", msg, data);
        jsObject.setCallback(callback);
        return jsObject;
    }
}

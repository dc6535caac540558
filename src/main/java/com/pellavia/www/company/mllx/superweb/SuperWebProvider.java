/*
 * Process-wide singleton that links page script with native code in two ways. For one-way events,
 * the constructor builds one Html5EventListener per event name, register and unregister attach or
 * detach that whole set for an activity, and each received payload is parsed as JSON and
 * dispatched by name to AndroidInterface or EventBus. For request and reply calls, handleCallEvent
 * reads name, callback and extra from a UZModuleContext and answers either through the context's
 * success or by sending an event named by callback back to the page. Replies are wrapped by toJOB
 * or getError in a WrapperRspEntity with code 0 or -1.
 */
package com.pellavia.www.company.mllx.superweb;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.LoginEntity;
import com.pellavia.www.company.mllx.api.entity.UserEntity;
import com.pellavia.www.company.mllx.event.SuperStatusBarEvent;
import com.pellavia.www.company.mllx.jsinterface.AndroidInterface;
import com.pellavia.www.company.mllx.location.BaiduLocationInfos;
import com.pellavia.www.company.mllx.utils.SettingHelper;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.pellavia.www.company.mllx.weight.dialog.InputDialog;
import com.uzmap.pkg.openapi.APIEventCenter;
import com.uzmap.pkg.openapi.Html5EventListener;
import com.uzmap.pkg.openapi.SuperWebview;
import com.uzmap.pkg.openapi.WebViewProvider;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SuperWebProvider {
  /**
   * volatile together with the double check in getInstance makes other threads see a fully built
   * instance.
   */
  private static volatile SuperWebProvider provider;
  private AndroidInterface androidInterface;
  private List<Html5EventListener> listeners;

  /**
   * Only the context given to the first getInstance call reaches AndroidInterface; contexts from
   * later calls are ignored.
   */
  private SuperWebProvider(Context context) {
    androidInterface = new AndroidInterface(context);
    listeners = new ArrayList<>();
    // The names registered here are values from EventNameConstants; getUserInfo, getLocation,
    // openInput and getSystemFont are not registered, because they arrive through handleCallEvent
    // instead. A name added here without a matching case in handleEvent is received but ignored.
    addListener("showToast");
    addListener("openUrl");

    addListener("openShare");
    addListener("showReport");
    addListener("showShare");
    addListener("openNews");
    addListener(EventNameConstants.OPEN_NEWS_LIST);
    addListener("openWeChatProgram");
    addListener("jumpLogin");
    addListener("signout");

    addListener("jumpgetclickimg");
    addListener("openVoice");
    addListener("closeActivity");
    addListener("openVideo");

    addListener("openBrowser");
    addListener("openCall");

    addListener("settingStatusBar");
  }

  public static SuperWebProvider getInstance(Context context) {
    if (provider == null) {
      synchronized (SuperWebProvider.class) {
        // Checked again inside the lock, because two threads can both pass the outer check before
        // either creates the instance.
        if (provider == null) {
          provider = new SuperWebProvider(context);
        }
      }
    }
    return provider;
  }

  private void addListener(final String eventName) {
    // The captured eventName lets one handler body serve every event; a JSONException from a
    // missing key is printed and that event is dropped.
    listeners.add(new Html5EventListener(eventName) {
      @Override
      public void onReceive(WebViewProvider provider, Object object) {
        try {
          handleEvent(eventName, object);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    });
  }

  private void handleEvent(String eventName, Object object)
      throws JSONException {
    if (androidInterface == null) return;
    // A payload that is not valid JSON leaves this null, so events that need fields do nothing,
    // while jumpLogin, signout and closeActivity still run because they read no payload.
    JSONObject jsonObject = null;
    try {
      jsonObject = new JSONObject(object.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    switch (eventName) {
      case EventNameConstants.SHOW_TOAST:
        // getString throws JSONException when the key is missing; the exception propagates to the
        // listener, which drops the event.
        if (jsonObject != null) androidInterface.showToast(jsonObject.getString("content"));
        break;
      case EventNameConstants.OPEN_URL: // 打开连接
        if (jsonObject != null) {
          // The title is optional and passed as null when absent; the url is required.
          androidInterface.openActivity(jsonObject.has("title") ? jsonObject.getString("title") : null, jsonObject.getString("url"));
        }
        break;
      case EventNameConstants.OPEN_SHARE: // 打开分享
        if (jsonObject != null) {
          androidInterface.openShare(jsonObject.getString("title"), jsonObject.getString("content")
              , jsonObject.getString("titleImgUrl"), jsonObject.getString("url"), jsonObject.getInt("type"));
        }
        break;
      case EventNameConstants.SHOW_REPORT:
        if (jsonObject != null) {
          androidInterface.showReport(jsonObject.getString("tagId"), jsonObject.getString("commentId"),
              jsonObject.getInt("type"));
        }
        break;
      case EventNameConstants.SHOW_SHARE:
        if (jsonObject != null) {
          androidInterface.showShare(jsonObject.getString("title"), jsonObject.getString("content")
              , jsonObject.getString("titleImgUrl"), jsonObject.getString("url"));
        }
        break;
      case EventNameConstants.OPEN_NEWS: // 跳转文章
        if (jsonObject != null) {
          // Android's getString also turns numbers into text, so {"type":1,"targetId":42} calls
          // openNews("1", "42").
          androidInterface.openNews(jsonObject.getString("type"), jsonObject.getString("targetId"));
        }
        break;
      case EventNameConstants.OPEN_NEWS_LIST: // 跳新闻列表
        if (jsonObject != null) {
          androidInterface.openNewsList(jsonObject.getString("title"), jsonObject.getString("columnId"),
              jsonObject.getInt("type"), jsonObject.getString("modelId"));
        }
        break;
      case EventNameConstants.OPEN_WECHAT_PROGRAM: // 微信小程序
        if (jsonObject != null) {
          androidInterface.openWeChatProgram(jsonObject.getString("programId"), jsonObject.getString("path"));
        }
        break;
      case EventNameConstants.JUMP_LOGIN: // 跳转登录界面
        androidInterface.jumpLogin();
        break;
      case EventNameConstants.SIGNOUT: // 退出登录
        androidInterface.signout();
        break;
      case EventNameConstants.JUMP_GET_CLICK_IMG:
        if (jsonObject != null) {
          androidInterface.jumpgetclickimg(jsonObject.getString("urls"), jsonObject.getString("index"));
        }
        break;
      case EventNameConstants.OPEN_VOICE: // 语音播报
        if (jsonObject != null) {
          androidInterface.openVoice(jsonObject.getString("text"), jsonObject.getString("title"),
              jsonObject.getString("type"), jsonObject.getString("targetId"));
        }
        break;
      case EventNameConstants.CLOSE_ACTIVITY: // 关闭
        androidInterface.closeActivity();
        break;
      case EventNameConstants.OPEN_VIDEO: // 播放视频
        if (jsonObject != null) {
          androidInterface.openVideo(jsonObject.getString("title"), jsonObject.getString("url"));
        }
        break;
      case EventNameConstants.OPEN_BROWSER: // 在浏览器中打开
        if (jsonObject != null) {
          androidInterface.openBrowser(jsonObject.getString("url"));
        }
        break;
      case EventNameConstants.OPEN_CALL: // 拨打电话
        if (jsonObject != null) {
          androidInterface.openCall(jsonObject.getString("phone"));
        }
        break;
      case EventNameConstants.SETTING_STATUS_BAR:
        if (jsonObject != null) {
          // The status bar is not changed here; the event goes to whatever EventBus subscriber
          // handles SuperStatusBarEvent, and isDarkFont must be a JSON boolean or getBoolean
          // throws.
          EventBus.getDefault().post(new SuperStatusBarEvent(jsonObject.getString("color"), jsonObject.getBoolean("isDarkFont")));
        }
        break;
    }
  }

  public boolean handleCallEvent(SuperWebview webview, UZModuleContext uzModuleContext) throws JSONException {
    // false is returned only for a null context or a missing interface; every name after that,
    // including an unknown one, returns true.
    if (uzModuleContext == null) {
      return false;
    }
    if (androidInterface == null) {
      return false;
    }
    String scriptName = uzModuleContext.optString("name");
    String scriptCall = uzModuleContext.optString("callback"), extras = uzModuleContext.optString("extra");
    switch (scriptName) { // 不同的函数名执行不同的操作
      case EventNameConstants.GET_USER_INFO: // 登录用户
        UserEntity entity = UserHelper.getInstance().getUser();
        LoginEntity loginEntity = UserHelper.getInstance().getLogin();

        if (entity != null) {
          UserLoginInfo userLoginInfo = new UserLoginInfo();
          userLoginInfo.login = loginEntity;
          userLoginInfo.user = entity;
          // An empty callback name means the reply goes through the module context; otherwise it
          // is sent to the page as an event with that name.
          if (TextUtils.isEmpty(scriptCall)) {
            uzModuleContext.success(toJOB(userLoginInfo), true);
          } else
            webview.sendEventToHtml5(scriptCall, toJOB(userLoginInfo));
        } else { // 报错
          // With no stored user, the code -1 error reaches the page by the same two reply paths.
          if (TextUtils.isEmpty(scriptCall))
            uzModuleContext.success(getError(), true);
          else
            webview.sendEventToHtml5(scriptCall, getError());
        }
        break;
      case EventNameConstants.GET_LOCATION: // 获取当前地址信息
        // The four values are joined with "||" in the order latitude, longitude, city code, city,
        // giving for example "lat||lng||code||city"; a null value appears as the text "null".
        String position = "" + BaiduLocationInfos.getInstance()
            .getLocationInfo(BaiduLocationInfos.LocationType.Latitude)
            + "||" + BaiduLocationInfos.getInstance()
            .getLocationInfo(BaiduLocationInfos.LocationType.Longitude)
            + "||" + BaiduLocationInfos.getInstance()
            .getLocationInfo(BaiduLocationInfos.LocationType.CityCode)
            + "||" + BaiduLocationInfos.getInstance()
            .getLocationInfo(BaiduLocationInfos.LocationType.City);
        if (TextUtils.isEmpty(scriptCall))
          uzModuleContext.success(toJOB(position), true);
        else
          webview.sendEventToHtml5(scriptCall, toJOB(position));
        break;
      case EventNameConstants.OPEN_INPUT: // 打开输入框
        // extra is parsed before posting, so malformed extra throws out of handleCallEvent instead
        // of failing later inside the posted task.
        JSONObject jsonObject = new JSONObject(extras);
        // The dialog is built and shown through the main-looper handler, so it lands on the UI
        // thread whichever thread this call arrives on.
        deliver.post(() -> {
          InputDialog inputDialog = new InputDialog(webview.getContext());
          inputDialog.setOnDialogClickListener((dialog, content) -> {
            dialog.dismiss();
            // Submitting empty text sends no reply at all, so the page gets nothing back.
            if (TextUtils.isEmpty(content)) return;
            if (TextUtils.isEmpty(scriptCall))
              try {
                uzModuleContext.success(toJOB(content), true);
              } catch (JSONException e) {
                e.printStackTrace();
              }
            else
              try {
                webview.sendEventToHtml5(scriptCall, toJOB(content));
              } catch (JSONException e) {
                e.printStackTrace();
              }
          });
          inputDialog.show();
          try {
            // Hint and content are set after show; a missing key falls back to an empty string.
            inputDialog.setHintAndContent(jsonObject.has("hint")
                ? jsonObject.getString("hint") : "", jsonObject.has("content") ? jsonObject.getString("content") : "");
          } catch (JSONException e) {
            e.printStackTrace();
          }
        });
        break;
      case EventNameConstants.GET_FONT_SIZE: // 获取系统字体大小设置
        String fontSize = "" + SettingHelper.getInstance().getFontSize();
        if (TextUtils.isEmpty(scriptCall))
          uzModuleContext.success(toJOB(fontSize), true);
        else
          webview.sendEventToHtml5(scriptCall, toJOB(fontSize));
        break;
    }
    return true;
  }

  /**
   * Wraps any value as data with code 0, serializes it with the app's Gson and parses the text
   * back, producing the JSONObject that success and sendEventToHtml5 accept.
   */
  private <T> JSONObject toJOB(T content) throws JSONException {
    Gson gson = ApiHelper.getGson();
    WrapperRspEntity<T> wrapperRspEntity = new WrapperRspEntity<>();
    wrapperRspEntity.setData(content);
    wrapperRspEntity.setCode(0);
    return new JSONObject(gson.toJson(wrapperRspEntity));
  }

  /**
   * Same envelope as toJOB, but with code -1 and no data set.
   */
  private JSONObject getError() throws JSONException {
    Gson gson = ApiHelper.getGson();
    WrapperRspEntity wrapperRspEntity = new WrapperRspEntity();
    wrapperRspEntity.setCode(-1);
    return new JSONObject(gson.toJson(wrapperRspEntity));
  }

  /**
   * Bound to the main looper, so tasks posted in handleCallEvent run on the UI thread.
   */
  private Handler deliver = new Handler(Looper.getMainLooper());

  /**
   * The same listener objects are shared by every activity; each activity that registers must call
   * unregister with itself to detach them.
   */
  public void register(Activity activity) { // 注册事件
    if (listeners == null || listeners.isEmpty()) return;
    for (int i = 0; i < listeners.size(); i++) {
      APIEventCenter.get().addHtml5EventListener(activity, listeners.get(i));
    }
  }

  public void unregister(Activity activity) { // 解除注册
    if (listeners == null || listeners.isEmpty()) return;
    for (int i = 0; i < listeners.size(); i++) {
      APIEventCenter.get().removeHtml5EventListener(activity, listeners.get(i));
    }
  }
}

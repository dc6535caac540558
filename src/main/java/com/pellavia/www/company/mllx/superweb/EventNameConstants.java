package com.pellavia.www.company.mllx.superweb;

/**
 * JS端发送事件名称
 */
public class EventNameConstants {
  /**
   * 吐司
   */
  public static final String SHOW_TOAST = "showToast";
  /**
   * 打开连接,参数页面标题、连接地址
   */
  public static final String OPEN_URL = "openUrl";
  /**
   * 打开分享,参数title、说明、标题图片、链接地址
   */
  public static final String OPEN_SHARE = "openShare";
  /**
   * 打开举报,参数标签ID、评论ID、type
   */
  public static final String SHOW_REPORT = "showReport";
  /**
   * 打开分享,参数title、说明、标题图片、链接地址
   */
  public static final String SHOW_SHARE = "showShare";
  /**
   * 跳转文章,参数类型type、id
   */
  public static final String OPEN_NEWS = "openNews";
  /**
   * 微信小程序,参数programId、path
   */
  public static final String OPEN_WECHAT_PROGRAM = "openWeChatProgram";
  /**
   * 跳转登录界面
   */
  public static final String JUMP_LOGIN = "jumpLogin";
  /**
   * 退出登录
   */
  public static final String SIGNOUT = "signout";
  /**
   * 查看大图
   */
  public static final String JUMP_GET_CLICK_IMG = "jumpgetclickimg";
  /**
   * 语音播报,参数text、title、type、id
   */
  public static final String OPEN_VOICE = "openVoice";
  /**
   * 关闭Activity
   */
  public static final String CLOSE_ACTIVITY = "closeActivity";
  /**
   * 播放视频,参数title、url
   */
  public static final String OPEN_VIDEO = "openVideo";
  /**
   * 在浏览器中打开,参数url
   */
  public static final String OPEN_BROWSER = "openBrowser";
  /**
   * 拨打电话,参数phone
   */
  public static final String OPEN_CALL = "openCall";
  /**
   * 设置状态栏，参数颜色:color 是否黑色:isDarkFont
   */
  public static final String SETTING_STATUS_BAR = "settingStatusBar";
  /**
   * 跳新闻列表,参数title、columnId、type、modelId
   */
  public static final String OPEN_NEWS_LIST = "openNewsList";
  /**
   * 获取用户信息
   */
  public static final String GET_USER_INFO = "getUserInfo";
  /**
   * 获取定位信息
   */
  public static final String GET_LOCATION = "getLocation";
  /**
   * 打开输入框
   */
  public static final String OPEN_INPUT = "openInput";
  /**
   * 系统字体
   */
  public static final String GET_FONT_SIZE = "getSystemFont";
}

/*
 * Builds the app's network requests against ApiService. Each public static method packs its
 * arguments into a String map, a multipart body or plain arguments. It then gets an ApiService
 * from getService and passes the Observable, with the caller's observer, to getSubscription. The
 * Subscription that comes back lets the caller unsubscribe. Some methods also read shared state at
 * call time: the logged-in user id from UserHelper, coordinates from BaiduLocationInfos, model ids
 * from DebugUtils, and device data from CyroLor and Build. Phone numbers, passwords and codes go
 * through encrypt first, and getNewsList keeps a per-column timestamp in the "index_list"
 * preferences so page 1 sets it and later pages reuse it.
 */
package com.pellavia.www.company.mllx.api;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cyrolor.GTimeTransform;
import com.cyrolor.CyroLor;
import com.cyrolor.retrofit2.GSubscribeManager;
import com.cyrolor.retrofit2.WrapperRspEntity;
import com.pellavia.www.company.mllx.MyApplication;
import com.pellavia.www.company.mllx.api.entity.AllMediaEntity;
import com.pellavia.www.company.mllx.api.entity.AtlasDataEntity;
import com.pellavia.www.company.mllx.api.entity.CodeEntity;
import com.pellavia.www.company.mllx.api.entity.DateilsEntity;
import com.pellavia.www.company.mllx.api.entity.DetailsMoreEntity;
import com.pellavia.www.company.mllx.api.entity.GoldEntity;
import com.pellavia.www.company.mllx.api.entity.LoadingEntity;
import com.pellavia.www.company.mllx.api.entity.LoginEntity;
import com.pellavia.www.company.mllx.api.entity.MessageDetailsEntity;
import com.pellavia.www.company.mllx.api.entity.MsgCommentEntity;
import com.pellavia.www.company.mllx.api.entity.MsgReplyEntity;
import com.pellavia.www.company.mllx.api.entity.NewActivityEntity;
import com.pellavia.www.company.mllx.api.entity.News2DetailEntity;
import com.pellavia.www.company.mllx.api.entity.News2Entity;
import com.pellavia.www.company.mllx.api.entity.PaperDetailEntity;
import com.pellavia.www.company.mllx.api.entity.PaperEntity;
import com.pellavia.www.company.mllx.api.entity.PartyItemEntity;
import com.pellavia.www.company.mllx.api.entity.PoliticsEntity;
import com.pellavia.www.company.mllx.api.entity.ProgramEntity;
import com.pellavia.www.company.mllx.api.entity.PunchEntity;
import com.pellavia.www.company.mllx.api.entity.PushMsgEntity;
import com.pellavia.www.company.mllx.api.entity.RobotDataEntity;
import com.pellavia.www.company.mllx.api.entity.SpecialDetailEntity;
import com.pellavia.www.company.mllx.api.entity.SubscribeEntity;
import com.pellavia.www.company.mllx.api.entity.SystemEntity;
import com.pellavia.www.company.mllx.api.entity.SystemUrlEntity;
import com.pellavia.www.company.mllx.api.entity.TvLiveEntity;
import com.pellavia.www.company.mllx.api.entity.UpdateAppEntity;
import com.pellavia.www.company.mllx.api.entity.UserEntity;
import com.pellavia.www.company.mllx.api.entity.UserSettingEntity;
import com.pellavia.www.company.mllx.api.entity.VolunteerProjectEntity;
import com.pellavia.www.company.mllx.api.entity.VolunteerUserEntity;
import com.pellavia.www.company.mllx.api.entity.VolunteerUserItemEntity;
import com.pellavia.www.company.mllx.api.gson.NullStringEmptyTypeAdapterFactory;
import com.pellavia.www.company.mllx.db.model.Column2Entity;
import com.pellavia.www.company.mllx.location.BaiduLocationInfos;
import com.pellavia.www.company.mllx.rule.NewsReadableDb;
import com.pellavia.www.company.mllx.utils.AESCrypt;
import com.pellavia.www.company.mllx.utils.DebugUtils;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * Every member is static and the class holds no mutable state. Callers use
 * ApiHelper.someRequest(..., observer) and keep the returned Subscription if they need to cancel.
 */
public class ApiHelper {
    public static final String BACKUPS_HOST = "http://api-backup.example/";

    /**
     * Calls create on whatever MyRetrofitHelper.getInstance() returns, once per request. Nothing
     * is cached in this class, so each request method asks for its ApiService again.
     */
    public static ApiService getService() {
        return MyRetrofitHelper.getInstance().create(ApiService.class);
    }

    /**
     * Returns a newly built Gson on every call rather than a shared instance, so callers that hold
     * one keep that configuration.
     */
    public static Gson getGson() {
        GsonBuilder builder = new GsonBuilder();
        // Passing STATIC, FINAL and TRANSIENT replaces Gson's default exclusion set, so final
        // fields are skipped in both reading and writing. serializeNulls writes null fields as
        // JSON null instead of omitting them. The registered NullStringEmptyTypeAdapterFactory is
        // consulted as Gson resolves each type.
        builder.excludeFieldsWithModifiers(
                Modifier.STATIC, Modifier.FINAL, Modifier.TRANSIENT)
                .registerTypeAdapterFactory(new NullStringEmptyTypeAdapterFactory<>())
                .serializeNulls();
        return builder.create();
    }

    /**
     * Single exit point for every request method below. The Observable from ApiService and the
     * caller's observer go to GSubscribeManager.CustomSendSubScribe, and its Subscription is
     * returned unchanged, so any change to how requests are subscribed belongs here.
     */
    private static <T> Subscription getSubscription(Observable<T> observable, rx.Observer<T> subscriber) {
        return GSubscribeManager.CustomSendSubScribe(observable, subscriber);
    }

    /**
     * Creates a fresh AESCrypt for each value and lets any exception propagate. Each caller wraps
     * it in try/catch, prints the exception and reports it through
     * CrashReport.postCatchedException instead of throwing it on.
     */
    private static String encrypt(String content) throws Exception {
        AESCrypt aes = new AESCrypt();
        return aes.encrypt(content);
    }

    /**
     * 获取开屏广告
     */
    public static Subscription getLoadingAdv(Observer<WrapperRspEntity<LoadingEntity>> observer) {
        // The screen height is sent as a decimal string; a height of 1920 becomes "1920" through
        // the "" concatenation.
        Map<String, String> map = new HashMap<>();
        map.put("height", "" + CyroLor.getScreenHeight());
        return getSubscription(getService().getLoadingAdv(map), observer);
    }

    /**
     * 启动数据统计
     */
    public static Subscription postAnalysis(Observer<WrapperRspEntity> observer) {
        // Gathers a snapshot at call time: uuid, coordinates, city code and city name from
        // BaiduLocationInfos, app version, screen size and OS details. Location values are
        // whatever BaiduLocationInfos holds when this runs, so calling it again later can send
        // different values.
        Map<String, String> map = new HashMap<>();
        map.put("uuid", CyroLor.getUUID());
        BaiduLocationInfos infos = BaiduLocationInfos.getInstance();
        map.put("lat", infos.getLocationInfo(BaiduLocationInfos.LocationType.Latitude));
        map.put("lng", infos.getLocationInfo(BaiduLocationInfos.LocationType.Longitude));
        map.put("city", infos.getLocationInfo(BaiduLocationInfos.LocationType.CityCode));
        map.put("location", infos.getLocationInfo(BaiduLocationInfos.LocationType.City));
        map.put("version", CyroLor.getAppVersionName());
        map.put("screenHeight", "" + CyroLor.getScreenHeight());
        map.put("screenWidth", "" + CyroLor.getScreenWidth());
        // osname joins manufacturer and model with one space; manufacturer "ABC" and model "X1"
        // give "ABC X1".
        map.put("osname", Build.MANUFACTURER + " " + Build.MODEL);
        map.put("osversion", Build.VERSION.RELEASE);
        // The push lookup and the CrashReport calls have their own try. If getRegistrationID
        // throws, "pushid" is left out of the map. If a CrashReport call throws, "pushid" is
        // already set. In both cases the request below is still sent.
        try {
            String pushId = JPushInterface.getRegistrationID(MyApplication.getInstance());
            map.put("pushid", pushId);
            CrashReport.setUserSceneTag(MyApplication.getInstance(), 115945);
            // The exception is created only to be posted, never thrown. Its message carries the
            // device name and push id in a query-like form.
            CrashReport.postCatchedException(new Exception("osname=" + Build.MANUFACTURER + " " + Build.MODEL + "&pushid=" + pushId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getSubscription(getService().postAnalysis(map), observer);
    }

    public static Subscription postVideoAnalysis(String modelid, int videoId, Observer<WrapperRspEntity> observer) {
        Map<String, String> map = new HashMap<>();
        // videoId is converted to text, 42 becoming "42"; modelid is passed through as given, so a
        // null stays a null map value.
        map.put("contentid", "" + videoId);
        map.put("modelid", modelid);
        return getSubscription(getService().postVideoAnalysis(map), observer);
    }

    public static Subscription postShare(String channel, String url, Observer<WrapperRspEntity> observer) {
        Map<String, String> map = new HashMap<>();
        // Concatenating with "" turns a null url or channel into the text "null" instead of a null
        // map value.
        map.put("url", "" + url);
        map.put("channel", "" + channel);
        return getSubscription(getService().postShare(map), observer);
    }

    /**
     * 获取城市列表
     */
    public static Subscription getCityColumn(Observer<WrapperRspEntity<List<Column2Entity>>> observer) {
        return getSubscription(getService().getCityColumn(), observer);
    }

    /***获取用户配置*/
    public static Subscription getUserConfig(Observer<UserSettingEntity> observer) {
        // Unlike most methods here, the observer takes UserSettingEntity directly rather than
        // inside WrapperRspEntity, matching the type ApiService.getUserConfig emits.
        return getSubscription(getService().getUserConfig(), observer);
    }

    /**
     * 获取总积分
     */
    public static Subscription getUserIntegral(Observer<WrapperRspEntity<Integer>> observer) {
        // The total is delivered as an Integer inside WrapperRspEntity; no parameters are sent, so
        // the server decides whose total it is.
        return getSubscription(getService().getUserIntegral(), observer);
    }

    public static Subscription getSubscribeColumn(Observer<WrapperRspEntity<SubscribeEntity>> observer) {
        Map<String, String> map = new HashMap<>();
        // modelid comes from DebugUtils' news model id. getVodeoColumn calls the same
        // ApiService.getSubscribeColumn with the video model id, so the two requests differ only
        // in this value.
        map.put("modelid", DebugUtils.getInstance().getNewsModelId());
        // uid is added only while a user is logged in and is read from the current login each
        // time. Anonymous calls send the map without it.
        if (UserHelper.getInstance().isLogin()) {
            map.put("uid", UserHelper.getInstance().getLogin().getId() + "");
        }
        return getSubscription(getService().getSubscribeColumn(map), observer);
    }

    public static Subscription getVodeoColumn(Observer<WrapperRspEntity<SubscribeEntity>> observer) {
        Map<String, String> map = new HashMap<>();
        // Same shape as getSubscribeColumn but with DebugUtils' video model id; the same
        // login-dependent uid rule applies.
        map.put("modelid", DebugUtils.getInstance().getVideoModelId());
        if (UserHelper.getInstance().isLogin()) {
            map.put("uid", UserHelper.getInstance().getLogin().getId() + "");
        }
        return getSubscription(getService().getSubscribeColumn(map), observer);
    }

    public static Subscription setUserColumn(String chnannels, Observer<WrapperRspEntity> observer) {
        Map<String, String> map = new HashMap<>();
        // channelIdStr is forwarded unchanged, so its format is whatever the caller joined
        // together. uid follows the same logged-in-only rule as the column requests above.
        map.put("channelIdStr", chnannels);
        if (UserHelper.getInstance().isLogin()) {
            map.put("uid", "" + UserHelper.getInstance().getLogin().getId());
        }
        return getSubscription(getService().setUserColumn(map), observer);
    }

    public static Subscription getUpdateApp(Observer<WrapperRspEntity<UpdateAppEntity>> observer) {
        return getSubscription(getService().getUpdateApp(), observer);
    }

    public static Subscription getMediaMenu(Observer<WrapperRspEntity<List<AllMediaEntity>>> observer) {
        return getSubscription(getService().getMediaMenu(), observer);
    }

    public static Subscription getNewActivity(Observer<WrapperRspEntity<NewActivityEntity>> observer) {
        return getSubscription(getService().getNewActivity(), observer);
    }

    public static Subscription getSystemConfig(Observer<WrapperRspEntity<SystemUrlEntity>> observer) {
        return getSubscription(getService().getSystemConfig(), observer);
    }

    public static Subscription getUserInfo(Observer<WrapperRspEntity<UserEntity>> observer) {
        return getSubscription(getService().getUserInfo(), observer);
    }

    /***获取 验证码*/
    public static Subscription getCode(String phone, Observer<WrapperRspEntity> observer) {
        Map<String, String> map = new HashMap<>();
        // The phone number is encrypted before being put under "username". An encryption failure
        // is printed and reported to CrashReport rather than thrown to the caller.
        try {
            phone = encrypt(phone);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        map.put("username", phone);
        return getSubscription(getService().getCode(map), observer);
    }

    public static Subscription phoneLogin(String phone, String pwd, Observer<WrapperRspEntity<LoginEntity>> observer) {
        Map<String, String> map = new HashMap<>();
        // phone and pwd are each encrypted separately and sent under "username" and "password",
        // the same keys volunteerLogin uses against a different endpoint.
        try {
            phone = encrypt(phone);
            pwd = encrypt(pwd);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        map.put("username", phone);
        map.put("password", pwd);
        return getSubscription(getService().login(map), observer);
    }

    public static Subscription authLogin(String openid, String nickname,
                                         String photo, String sex, String from, Observer<WrapperRspEntity<LoginEntity>> observer) {
        // The third-party openid is sent as "uid", the avatar as "iconurl" and the login source as
        // "source". Values are not concatenated with "", so a null argument stays a null map
        // value.
        Map<String, String> map = new HashMap<>();
        map.put("uid", openid);
        map.put("name", nickname);
        map.put("iconurl", photo);
        map.put("sex", sex);
        map.put("source", from);
        return getSubscription(getService().authLogin(map), observer);
    }

    public static Subscription getCityCode(String cityName, Observer<WrapperRspEntity<CodeEntity>> observer) {
        Map<String, String> map = new HashMap<>();
        // The city name is sent under "areaname"; the observer receives the matching CodeEntity.
        map.put("areaname", cityName);
        return getSubscription(getService().getCityCode(map), observer);
    }

    public static Subscription updateSbm(String sbm, Observer<WrapperRspEntity> observer) {
        // The string goes straight to ApiService.updateNickName as a single argument, with no map.
        return getSubscription(getService().updateNickName(sbm), observer);
    }

    /******************************************* 报纸******************************************/
    /**
     * 获取报纸信息
     */
    public static Subscription getPager(String width, String height, String timeid, String paperid,
                                        String channelid, Observer<WrapperRspEntity<PaperEntity>> observer) {
        // All five arguments are strings passed through unchanged; width and height are not
        // converted or checked here.
        Map<String, String> map = new HashMap<>();
        map.put("width", width);
        map.put("height", height);
        map.put("paper_id", timeid);
        map.put("paper_time_id", paperid);
        map.put("channelId", channelid);
        return getSubscription(getService().getPager(map), observer);
    }

    /**
     * 获取电视台列表
     *
     * @param city 城市Id
     */
    public static Subscription getTvList(String type, String city, Observer<WrapperRspEntity<List<TvLiveEntity>>> observer) {
        Map<String, String> map = new HashMap<>();
        // city is sent under "channelId" and type as given. getFMList builds the same two keys for
        // its own endpoint.
        map.put("channelId", city);
        map.put("type", type);
        return getSubscription(getService().getTVList(map), observer);
    }

    /**
     * 获取电台列表
     *
     * @param city 城市Id
     */
    public static Subscription getFMList(String type, String city, Observer<WrapperRspEntity<List<TvLiveEntity>>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("channelId", city);
        map.put("type", type);
        return getSubscription(getService().getFMList(map), observer);
    }

    public static Subscription getWeChatList(String type, String city, Observer<WrapperRspEntity<List<TvLiveEntity>>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("channelId", city);
        map.put("type", type);
        return getSubscription(getService().getFMList(map), observer);
    }

    /**
     * 志愿者登陆
     */
    public static Subscription volunteerLogin(String phone, String pwd, Observer<WrapperRspEntity<LoginEntity>> observer) {
        Map<String, String> map = new HashMap<>();
        try {
            phone = encrypt(phone);
            pwd = encrypt(pwd);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        map.put("username", phone);
        map.put("password", pwd);
        return getSubscription(getService().volunteerLogin(map), observer);
    }

    /**
     * 获取志愿者相关信息
     */
    public static Subscription volunteerInfo(String token, Observer<WrapperRspEntity<VolunteerUserEntity>> observer) {
        // The token argument is sent under the key "uid".
        Map<String, String> map = new HashMap<>();
        map.put("uid", token);
        return getSubscription(getService().volunteerInfo(map), observer);
    }

    /**
     * 志愿者签到签退
     */
    public static Subscription volunteerPunch(String id, String uid, String type, String cm,
                                              String bj, String jc, String aid, Observer<PunchEntity> observer) {
        // Coordinates are read from BaiduLocationInfos when this runs, so the punch carries the
        // position held at that moment. Arguments map to keys by position: id to "pid", type to
        // "zid", jc to "cid". uid, cm, bj and aid keep their own names.
        Map<String, String> map = new HashMap<>();
        map.put("pid", id);
        map.put("uid", uid);
        map.put("lat", BaiduLocationInfos.getInstance().getLocationInfo(BaiduLocationInfos.LocationType.Latitude));
        map.put("lng", BaiduLocationInfos.getInstance().getLocationInfo(BaiduLocationInfos.LocationType.Longitude));
        map.put("zid", type);
        map.put("cm", cm);
        map.put("bj", bj);
        map.put("cid", jc);
        map.put("aid", aid);
        // The observer receives PunchEntity itself, not a WrapperRspEntity, matching
        // ApiService.volunteerPunch.
        return getSubscription(getService().volunteerPunch(map), observer);
    }

    /**
     * 获取志愿者项目列表
     */
    public static Subscription volunteerProjectList(String token, int page, int count,
                                                    Observer<WrapperRspEntity<List<VolunteerProjectEntity>>> observer) {
        Map<String, String> map = new HashMap<>();
        // token again goes under "uid". page and count are ints sent as text, so page 2 with count
        // 20 gives "2" and "20".
        map.put("uid", token);
        map.put("page", page + "");
        map.put("pagesize", count + "");
        return getSubscription(getService().volunteerProjectList(map), observer);
    }

    /**
     * 获取志愿者项目详情
     */
    public static Subscription volunteerProjectDetail(String id, Observer<WrapperRspEntity<VolunteerProjectEntity>> observer) {
        Map<String, String> map = new HashMap<>();
        // The project id is sent under "pid", the same key volunteerPunch uses for its id
        // argument.
        map.put("pid", id);
        return getSubscription(getService().volunteerProjectDetail(map), observer);
    }

    /**
     * 志愿者评论
     */
    public static Subscription volunteerProjectComment(String uid, String pid, String
            content, File[] files, Observer<WrapperRspEntity> observer) {
        // Text fields are added first. A null uid, pid or content becomes the text "null" through
        // the "" concatenation.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("uid", "" + uid);
        builder.addFormDataPart("pid", "" + pid);
        builder.addFormDataPart("comment", "" + content);
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                if (files[i] != null) {
                    builder.addFormDataPart("img[]", files[i].getName(), RequestBody.create(MediaType.parse("image/*"), files[i]));
                }
            }
        }
        // MultipartBody.Builder.build throws when no parts were added; uid, pid and comment are
        // always present, so the body has at least three.
        MultipartBody body = builder.build();
        return getSubscription(getService().volunteerProjectComment(body), observer);
    }

    /**
     * 获取志愿者用户列表
     */
    public static Subscription volunteerUsers(String uid,
                                              Observer<WrapperRspEntity<List<VolunteerUserItemEntity>>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        return getSubscription(getService().volunteerUsers(map), observer);
    }

    /******************************************* 志愿者 - end ******************************************/
    /**
     * 用户反馈和曝光功能
     */
    public static Subscription feedback(String content, String type, Observer<WrapperRspEntity> observer) {
        // ApiService.feedback takes type first and content second, the reverse of this method's
        // parameter order.
        return getSubscription(getService().feedback(type, content), observer);
    }

    /******************************************* 分割线******************************************/

    /**
     * 发送验证码
     */
    public static Subscription sendVerificationCode(String phone, Observer<WrapperRspEntity> observer) {
        // The encrypted number goes under "phone" here, whereas getCode sends it as "username".
        Map<String, String> map = new HashMap<>();
        try {
            phone = encrypt(phone);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        map.put("phone", phone);
        return getSubscription(getService().sendVerificationCode(map), observer);
    }

    /**
     * 修改手机号
     */
    public static Subscription updateUserPhone(String phone, String code, Observer<WrapperRspEntity> observer) {
        Map<String, String> map = new HashMap<>();
        // Both the new phone number and the verification code are encrypted before sending; a
        // failure is printed and reported to CrashReport.
        try {
            phone = encrypt(phone);
            code = encrypt(code);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        map.put("phone", phone);
        map.put("code", code);
        return getSubscription(getService().updateUserPhone(map), observer);
    }

    /**
     * 我要爆料
     */
    public static Subscription baoliao(int type, String title, String address, String name,
                                       String phone, String detail, File[] files, Observer<WrapperRspEntity> observer) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                if (files[i] != null) {
                    if (type == 1) {
                        builder.addFormDataPart("imgFile[]", files[i].getName(), RequestBody.create(MediaType.parse("image/*"), files[i]));
                    } else {
                        builder.addFormDataPart("videoFile[]", files[i].getName(), RequestBody.create(MediaType.parse("video/*"), files[i]));
                    }
                }
            }
        }
        // type, title and detail are always added, with null becoming "null". name, phone and
        // address are added only when non-empty, so blank optional fields are absent rather than
        // sent empty.
        builder.addFormDataPart("type", "" + type);
        builder.addFormDataPart("title", "" + title);
        builder.addFormDataPart("detail", "" + detail);
        if (!TextUtils.isEmpty(name)) {
            builder.addFormDataPart("name", "" + name);
        }
        if (!TextUtils.isEmpty(phone)) {
            builder.addFormDataPart("phone", "" + phone);
        }
        if (!TextUtils.isEmpty(address)) {
            builder.addFormDataPart("address", "" + address);
        }
        MultipartBody body = builder.build();
        return getSubscription(getService().baoliao(body), observer);
    }

    /**
     * 修改个人中心信息
     */
    public static Subscription updateUserInfo(String code, String name, File file, String sex,
                                              String birth, String city, String city1, String city2, String xue, String hang,
                                              Observer<WrapperRspEntity> observer) {
        // Every text field is optional. Null or empty strings add no part, so only the values the
        // caller filled in reach the server.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (!TextUtils.isEmpty(code)) {
            builder.addFormDataPart("identiCode", "" + code);
        }
        if (!TextUtils.isEmpty(name)) {
            builder.addFormDataPart("name", "" + name);
        }
        if (!TextUtils.isEmpty(birth)) {
            builder.addFormDataPart("brith", "" + birth);
        }
        if (!TextUtils.isEmpty(city)) {
            builder.addFormDataPart("city", "" + city);
        }
        if (!TextUtils.isEmpty(city1)) {
            builder.addFormDataPart("city1", "" + city1);
        }
        if (!TextUtils.isEmpty(city2)) {
            builder.addFormDataPart("city2", "" + city2);
        }
        // "-1" for sex, xue and hang is treated the same as empty. sex "-1" sends nothing, while
        // "0" is sent as "0".
        if (!TextUtils.isEmpty(sex) && !TextUtils.equals("-1", sex)) {
            builder.addFormDataPart("sex", "" + sex);
        }
        if (!TextUtils.isEmpty(xue) && !TextUtils.equals("-1", xue)) {
            builder.addFormDataPart("xueli", "" + xue);
        }
        if (!TextUtils.isEmpty(hang) && !TextUtils.equals("-1", hang)) {
            builder.addFormDataPart("hangye", "" + hang);
        }
        // isfile tells the server whether an "img" part is present: "1" with the avatar file, "0"
        // without. Because isfile is always added, the body is never empty, which
        // MultipartBody.Builder.build requires.
        if (file != null) {
            builder.addFormDataPart("img", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            builder.addFormDataPart("isfile", "1");
        } else {
            builder.addFormDataPart("isfile", "0");
        }
        MultipartBody body = builder.build();
        return getSubscription(getService().updateUserInfo(body), observer);
    }

    /**
     * 获取更多推送信息
     */
    public static Subscription getPushMessage(int page, int pagesize, Observer<WrapperRspEntity<List<PushMsgEntity>>> observer) {
        // page and pagesize go as text under "page" and "pageSize"; the comment, reply and system
        // message lists below build the same two keys.
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "" + pagesize);
        return getSubscription(getService().getPushMessage(map), observer);
    }

    /**
     * 获取评论消息
     */
    public static Subscription getCommentMessage(int page, int pagesize, Observer<WrapperRspEntity<List<MsgCommentEntity>>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "" + pagesize);
        return getSubscription(getService().getCommentMessage(map), observer);
    }

    /**
     * 获取回复消息
     */
    public static Subscription getReplyMessage(int page, int pagesize, Observer<WrapperRspEntity<List<MsgReplyEntity>>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "" + pagesize);
        return getSubscription(getService().getReplyMessage(map), observer);
    }

    /**
     * 获取系统通知
     */
    public static Subscription getSystemMessage(int page, int pagesize, Observer<WrapperRspEntity<List<SystemEntity>>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "" + pagesize);
        return getSubscription(getService().getSystemMessage(map), observer);
    }

    /**
     * 获取系统通知详情
     *
     * @param mId 系统通知id
     */
    public static Subscription getSystemMessageDetails(int mId, Observer<WrapperRspEntity<MessageDetailsEntity>> observer) {
        // The id is passed straight through as an int argument rather than in a map.
        return getSubscription(getService().getSystemMessageDetails(mId), observer);
    }

    /**
     * 获取消息未读数
     */
    public static Subscription getMessageCount(Observer<WrapperRspEntity<Integer>> observer) {
        // No parameters; the unread count arrives as an Integer inside WrapperRspEntity.
        return getSubscription(getService().getMessageCount(), observer);
    }

    /**
     * 未读消息移除
     */
    public static Subscription clearUnreadMessage(int pMsgId, Observer<WrapperRspEntity> observer) {
        // pMsgId is passed straight through to ApiService.clearUnreadMessage.
        return getSubscription(getService().clearUnreadMessage(pMsgId), observer);
    }

    /*********************************************** 积分 *******************************************/
    /**
     * 统计用户积分
     */
    public static Subscription postIntegral(NewsReadableDb db, Observer<WrapperRspEntity<GoldEntity>> observer) {
        // The record supplies the target id and its channel, the channel being sent as "type".
        // shareChannel is added only when non-empty, so a record without one sends just two keys.
        Map<String, String> map = new HashMap<>();
        map.put("targetId", db.getTargetId());
        map.put("type", db.getChannel());
        if (!TextUtils.isEmpty(db.getShareChannel())) {
            map.put("shareChannel", db.getShareChannel());
        }
        return getSubscription(getService().postIntegral(map), observer);
    }

    /*********************************************** 首页列表 *******************************************/
    /**
     * 获取新闻列表，第一页时刷新该栏目的时间戳
     */
    public static Subscription getNewsList(String categoryId, String mdlieId, String subId, int type, int page,
                                           rx.Observer<WrapperRspEntity<List<News2Entity>>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("type", "" + type);
        map.put("categoryId", mdlieId);
        map.put("modelid", categoryId);
        if (!TextUtils.isEmpty(subId)) {
            map.put("subId", "" + subId);
        }
        // Timestamps live in the "index_list" preferences file, one key per column and optional
        // sub-column. mdlieId "12" gives "12_timestamp", and with subId "3" gives
        // "12_3_timestamp".
        SharedPreferences preferences = CyroLor.getSharedPreference("index_list");
        String key;
        if (TextUtils.isEmpty(subId)) {
            key = mdlieId + "_timestamp";
        } else {
            key = mdlieId + "_" + subId + "_timestamp";
        }
        // Loading page 1 stamps the key with the current GTimeTransform timestamp. Later pages
        // reuse the stored value, so every page of one listing carries the same ts as its page 1.
        // apply() updates the in-memory preferences immediately, so the read below already sees
        // the new value.
        if (page == 1) {
            preferences.edit().putLong(key, new GTimeTransform().getTimestamp()).apply();
        }
        // If page 1 was never loaded for this key, the default 0 is sent as ts.
        long ts = preferences.getLong(key, 0);
        return getSubscription(getService().getNewsList(ts, map), observer);
    }

    /*********************************************** 专题列表  *******************************************/
    public static Subscription getSpecialList(String id, int nPage, rx.Observer<WrapperRspEntity<List<News2Entity>>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + nPage);
        // id is concatenated with "", so a null id is sent as "null".
        map.put("categoryId", "" + id);
        return getSubscription(getService().getSpecialList(map), observer);
    }

    public static Subscription getSpecialDetail(int id, int columnId, int nPage, rx.Observer<WrapperRspEntity<SpecialDetailEntity>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + nPage);
        map.put("topicId", "" + id);
        // classfiyId is sent only for a positive columnId. 0 or a negative value leaves it out, so
        // the request covers the topic without a column filter.
        if (columnId > 0) {
            map.put("classfiyId", "" + columnId);
        }
        return getSubscription(getService().getSpecialDetail(map), observer);
    }

    /**************************************************  图集  **********************************/
    public static Subscription getAtlasDetail(int id, rx.Observer<WrapperRspEntity<AtlasDataEntity>> observer) {
        return getSubscription(getService().getAtlasDetail(id), observer);
    }

    public static Subscription addAtlasComment(int mId, int commentId, int fatherId, String comment, Observer<WrapperRspEntity> observer) {
        Map<String, String> map = new HashMap<>();
        // commentId is sent as "channelId" and fatherId as "parentId". Location values are read
        // now, and a missing one becomes "null" through the "" concatenation.
        map.put("contentid", "" + mId);
        map.put("channelId", "" + commentId);
        map.put("content", "" + comment);
        map.put("parentId", "" + fatherId);
        map.put("longitude", "" + BaiduLocationInfos.getInstance().getLocationInfo(BaiduLocationInfos.LocationType.Longitude));
        map.put("latitude", "" + BaiduLocationInfos.getInstance().getLocationInfo(BaiduLocationInfos.LocationType.Latitude));
        map.put("userCity", "" + BaiduLocationInfos.getInstance().getLocationInfo(BaiduLocationInfos.LocationType.AddrStr));
        return getSubscription(getService().addAtlasComment(map), observer);
    }

    public static Subscription sendRobot(String content, Observer<WrapperRspEntity<RobotDataEntity>> observer) {
        Map<String, String> map = new HashMap<>();
        // A null question is sent as the text "null".
        map.put("question", "" + content);
        return getSubscription(getService().sendRobot(map), observer);
    }

    public static Subscription getcollection(int nPage, int nPageMax, int type
            , Observer<WrapperRspEntity<List<News2Entity>>> observer) {
        // Same three keys as getVideoCollection; only the ApiService endpoint differs.
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + nPage);
        map.put("pageSize", "" + nPageMax);
        map.put("type", "" + type);
        return getSubscription(getService().getcollection(map), observer);
    }

    public static Subscription getVideoCollection(int nPage, int nPageMax, int type
            , Observer<WrapperRspEntity<List<News2Entity>>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + nPage);
        map.put("pageSize", "" + nPageMax);
        map.put("type", "" + type);
        return getSubscription(getService().getVideoCollection(map), observer);
    }

    /**************************  以下为Service API  ********************************/
    public static Subscription getPolitics(String time, String office, Observer<WrapperRspEntity<List<PoliticsEntity>>> observer) {
        // The two strings go under "page" and "pageSize" exactly as given, with no conversion.
        Map<String, String> map = new HashMap<>();
        map.put("page", time);
        map.put("pageSize", office);
        return getSubscription(getService().getPolitics(map), observer);
    }

    public static Subscription getDetailsMore(String time, String office, String officerId, Observer<WrapperRspEntity<DateilsEntity>> observer) {
        // Same paging keys as getPolitics plus "officer_id" for the officer whose items are
        // requested.
        Map<String, String> map = new HashMap<>();
        map.put("page", time);
        map.put("pageSize", office);
        map.put("officer_id", officerId);
        return getSubscription(getService().getDetailsMore(map), observer);
    }

    public static Subscription getDetails(String officerId, Observer<WrapperRspEntity<DetailsMoreEntity>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", officerId);
        return getSubscription(getService().getDetails(map), observer);
    }

    public static Subscription getPartys(Observer<WrapperRspEntity<List<PartyItemEntity>>> observer) {
        // Only uid is ever added, so an anonymous call sends an empty map.
        Map<String, String> map = new HashMap<>();
        if (UserHelper.getInstance().isLogin()) {
            map.put("uid", UserHelper.getInstance().getLogin().getId() + "");
        }
        return getSubscription(getService().getPartys(map), observer);
    }

    public static Subscription getMyPartys(int nPage, int nPageMax, Observer<WrapperRspEntity<List<PartyItemEntity>>> observer) {
        // uid follows the logged-in-only rule; paging ints are sent as text.
        Map<String, String> map = new HashMap<>();
        if (UserHelper.getInstance().isLogin()) {
            map.put("uid", UserHelper.getInstance().getLogin().getId() + "");
        }
        map.put("page", nPage + "");
        map.put("pageSize", nPageMax + "");
        return getSubscription(getService().getMyPartys(map), observer);
    }

    public static Subscription searchPartys(String key, int nPage, int nPageMax, Observer<WrapperRspEntity<List<PartyItemEntity>>> observer) {
        Map<String, String> map = new HashMap<>();
        if (UserHelper.getInstance().isLogin()) {
            map.put("uid", UserHelper.getInstance().getLogin().getId() + "");
        }
        // key + "" turns a null keyword into "null".
        map.put("keyword", key + "");
        map.put("page", nPage + "");
        map.put("pageSize", nPageMax + "");
        return getSubscription(getService().searchPartys(map), observer);
    }

    public static Subscription addHeader(int id, Observer<WrapperRspEntity> observer) {
        // addHeader and disHeader build identical maps (optional uid plus "dingid") and differ
        // only in the endpoint they call.
        Map<String, String> map = new HashMap<>();
        if (UserHelper.getInstance().isLogin()) {
            map.put("uid", UserHelper.getInstance().getLogin().getId() + "");
        }
        map.put("dingid", id + "");
        return getSubscription(getService().addHeader(map), observer);
    }

    public static Subscription disHeader(int id, Observer<WrapperRspEntity> observer) {
        Map<String, String> map = new HashMap<>();
        if (UserHelper.getInstance().isLogin()) {
            map.put("uid", UserHelper.getInstance().getLogin().getId() + "");
        }
        map.put("dingid", "" + id);
        return getSubscription(getService().disHeader(map), observer);
    }

    public static Subscription headerNews(int id, int nPage, int pageCount, Observer<WrapperRspEntity<List<News2Entity>>> observer) {
        // id is sent under "ddhId" along with the usual paging keys.
        Map<String, String> map = new HashMap<>();
        map.put("ddhId", id + "");
        map.put("page", nPage + "");
        map.put("pageSize", pageCount + "");
        return getSubscription(getService().headerNews(map), observer);
    }

    public static Subscription getNewsDetail(int id, String modelId, Observer<WrapperRspEntity<News2DetailEntity>> observer) {
        // getNewsDetail and getVideoDetail send the same "contentid" and "modelid" keys to
        // different endpoints.
        Map<String, String> map = new HashMap<>();
        map.put("contentid", id + "");
        map.put("modelid", modelId);
        return getSubscription(getService().getNewsDetail(map), observer);
    }

    public static Subscription getVideoDetail(int id, String modelId, Observer<WrapperRspEntity<News2DetailEntity>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("contentid", id + "");
        map.put("modelid", modelId);
        return getSubscription(getService().getVideoDetail(map), observer);
    }

    public static Subscription getCollection(String id, Observer<WrapperRspEntity> observer) {
        // The id string is passed straight through as a single argument.
        return getSubscription(getService().getCollection(id), observer);
    }

    public static Subscription getNewsCollection(String id, String modelId, Observer<WrapperRspEntity> observer) {
        // modelId is sent under "type", not "modelid".
        Map<String, String> map = new HashMap<>();
        map.put("contentid", id);
        map.put("type", modelId);
        return getSubscription(getService().getNewsCollection(map), observer);
    }

    public static Subscription getPaperDetail(int time, int office, Observer<WrapperRspEntity<PaperDetailEntity>> observer) {
        return getSubscription(getService().getPaperDetail(time, office), observer);
    }

    public static Subscription addCollect(int nId, int nNewsId, Observer<WrapperRspEntity> observer) {
        // addCollect sends the content id as "newsId", while isCollect and deleteCollect send it
        // as "contentid". In all three the second int goes as "type".
        Map<String, String> map = new HashMap<>();
        if (UserHelper.getInstance().isLogin()) {
            map.put("uid", UserHelper.getInstance().getLogin().getId() + "");
        }
        map.put("newsId", "" + nId);
        map.put("type", "" + nNewsId);
        return getSubscription(getService().addCollect(map), observer);
    }

    public static Subscription isCollect(int nId, int nNewsId, Observer<WrapperRspEntity> observer) {
        Map<String, String> map = new HashMap<>();
        if (UserHelper.getInstance().isLogin()) {
            map.put("uid", UserHelper.getInstance().getLogin().getId() + "");
        }
        map.put("contentid", "" + nId);
        map.put("type", "" + nNewsId);
        return getSubscription(getService().isCollect(map), observer);
    }

    public static Subscription deleteCollect(int nId, int nNewsId, Observer<WrapperRspEntity> observer) {
        Map<String, String> map = new HashMap<>();
        if (UserHelper.getInstance().isLogin()) {
            map.put("uid", UserHelper.getInstance().getLogin().getId() + "");
        }
        map.put("contentid", "" + nId);
        map.put("type", "" + nNewsId);
        return getSubscription(getService().deleteCollect(map), observer);
    }

    public static Subscription getRecord(String nId, String nNewsId, String nNewsId2, Observer<WrapperRspEntity<List<News2Entity>>> observer) {
        // The three strings map by position to "type", "page" and "pageSize".
        Map<String, String> map = new HashMap<>();
        map.put("type", nId);
        map.put("page", nNewsId);
        map.put("pageSize", nNewsId2);
        return getSubscription(getService().getRecord(map), observer);
    }

    public static Subscription getNewsNum(String num, Observer<WrapperRspEntity<Integer>> observer) {
        // A new timestamp is taken on every call and passed beside num, unlike getNewsList, which
        // reuses a stored one.
        long ts = new GTimeTransform().getTimestamp();
        return getSubscription(getService().getNewsNum(ts, num), observer);
    }

    public static Subscription getProject(String type, String page, String pagesize, Observer<WrapperRspEntity<List<News2Entity>>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("page", page);
        map.put("pageSize", pagesize);
        return getSubscription(getService().getProject(map), observer);
    }

    public static Subscription search(String key, int type, int page, int nPageMax, Observer<WrapperRspEntity<List<News2Entity>>> observer) {
        Map<String, String> map = new HashMap<>();
        // Every value is concatenated with "", so a null keyword becomes "null" and the ints
        // become their decimal text.
        map.put("keyword", "" + key);
        map.put("page", "" + page);
        map.put("type", "" + type);
        map.put("pageSize", "" + nPageMax);
        return getSubscription(getService().search(map), observer);
    }

    public static Subscription getSearchHots(Observer<WrapperRspEntity<List<String>>> observer) {
        return getSubscription(getService().getSearchHots(), observer);
    }

    public static Subscription getRecordDelet(String nid, Observer<WrapperRspEntity> observer) {
        return getSubscription(getService().getRecordDelet(nid), observer);
    }

    public static Subscription getRecordProjectDelet(String nid, Observer<WrapperRspEntity> observer) {
        return getSubscription(getService().getRecordProjectDelet(nid), observer);
    }

    /**
     * commentId is added only when non-empty; tagId and content go in as given, and type as text.
     */
    public static Subscription report(String id, String content, String commentId, int type, Observer<WrapperRspEntity> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("tagId", id);
        map.put("content", content);
        if (!TextUtils.isEmpty(commentId)) {
            map.put("commentId", commentId);
        }
        map.put("type", "" + type);
        return getSubscription(getService().report(map), observer);
    }


    /******************************************* 分割线******************************************/
    /**
     * 采访节目
     */
    public static Subscription getProgramList(int page, int limit, Observer<WrapperRspEntity<List<ProgramEntity>>> observer) {
        // page and limit are passed straight to ApiService as separate int arguments, not through
        // a map.
        return getSubscription(getService().getProgramList(page, limit), observer);
    }

    public static Subscription getProgramById(int id, Observer<WrapperRspEntity<ProgramEntity>> observer) {
        return getSubscription(getService().getProgramById(id), observer);
    }
}

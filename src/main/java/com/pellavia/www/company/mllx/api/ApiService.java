/*
 * Declares the app's HTTP endpoints for Retrofit: each method names a path relative to the
 * client's base URL, and the request is built from its annotations when the returned RxJava
 * Observable is subscribed. Most calls expect the server's JSON envelope WrapperRspEntity with a
 * typed payload, while a bare WrapperRspEntity is used where no payload model is bound. GET calls
 * carry their inputs as @Query values or as a @QueryMap whose entries become query parameters.
 * Form POSTs use @Field or @FieldMap, and uploads take a RequestBody the caller has already built.
 * A few methods leave the envelope or the base URL, as marked on them.
 */
package com.pellavia.www.company.mllx.api;

import com.cyrolor.retrofit2.WrapperRspEntity;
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
import com.pellavia.www.company.mllx.db.model.Column2Entity;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit generates the implementation at runtime, so each method needs only its annotations.
 * Every parameter must carry a Retrofit annotation, or invoking that method fails with
 * IllegalArgumentException.
 */
public interface ApiService {

    /*RECEPTION START*/
    @GET("user/getUrlLink")
    Observable<WrapperRspEntity<SystemUrlEntity>> getSystemConfig();
    /*RECEPTION END*/

    /*BASIC START*/
    //积分商城验证
    @GET("integral/index")
    Observable<WrapperRspEntity<GoldEntity>> postIntegral(@QueryMap Map<String, String> map);

    //阅读记录删除
    @GET("user/deleteAllCategoryVisitLog")
    Observable<WrapperRspEntity> getRecordProjectDelet(@Query("type") String type);

    //阅读记录删除
    @GET("user/deleteAllNewsVisitLog")
    Observable<WrapperRspEntity> getRecordDelet(@Query("type") String type);

    //收藏记录删除
    @GET("user/deleteCollect")
    Observable<WrapperRspEntity> getCollection(@Query("type") String type);

    //举报
    @FormUrlEncoded
    @POST("user/reportNews")
    Observable<WrapperRspEntity> report(@FieldMap Map<String, String> map);

    //系统信息通知详情
    @GET("user/getMfMessageInfo")
    Observable<WrapperRspEntity<MessageDetailsEntity>> getSystemMessageDetails(@Query("id") int id);

    //用户信息通知列表
    @GET("user/getMfMessageList")
    Observable<WrapperRspEntity<List<SystemEntity>>> getSystemMessage(@QueryMap Map<String, String> map);

    //用户推送消息列表
    @GET("user/getPushMessageList")
    Observable<WrapperRspEntity<List<PushMsgEntity>>> getPushMessage(@QueryMap Map<String, String> map);

    //评论消息列表
    @GET("user/getMfCommentList")
    Observable<WrapperRspEntity<List<MsgCommentEntity>>> getCommentMessage(@QueryMap Map<String, String> map);

    //回复消息列表
    @GET("user/getReCommentList")
    Observable<WrapperRspEntity<List<MsgReplyEntity>>> getReplyMessage(@QueryMap Map<String, String> map);

    //获取已订阅栏目列表
    @GET("channel/index")
    Observable<WrapperRspEntity<SubscribeEntity>> getSubscribeColumn(@QueryMap Map<String, String> map);

    //保存用户订阅栏目
    @FormUrlEncoded
    @POST("channel/saveChannel")
    Observable<WrapperRspEntity> setUserColumn(@FieldMap Map<String, String> map);

    //获取同城栏目列表
    @GET("channel/city")
    Observable<WrapperRspEntity<List<Column2Entity>>> getCityColumn();
    /*BASIC END*/

    /*----------------------------------------------------*/

    /*Home START*/
    @GET("news/newNum")
    Observable<WrapperRspEntity<Integer>> getNewsNum(@Query("time") long time,
                                                     @Query("channelId") String channelId);

    //获取新版广告
    @GET("adv/loading")
    Observable<WrapperRspEntity<LoadingEntity>> getLoadingAdv(@QueryMap Map<String, String> map);
    /*Home END*/

    /*----------------------------------------------------*/

    /*News START*/
    @GET("news/index")
    Observable<WrapperRspEntity<List<News2Entity>>> getNewsList(@Header("timestamp") long timestamp,
                                                                @QueryMap Map<String, String> map);

    /**
     * Topic lists use the same News2Entity item type as getNewsList but send no timestamp header,
     * so any filters come only from the map.
     */
    @GET("topic/topicList")
    Observable<WrapperRspEntity<List<News2Entity>>> getSpecialList(@QueryMap Map<String, String> map);

    /**
     * Article detail; which article is returned depends entirely on the keys the caller puts in
     * the map, since no parameter is fixed here.
     */
    @GET("news/show")
    Observable<WrapperRspEntity<News2DetailEntity>> getNewsDetail(@QueryMap Map<String, String> map);

    /**
     * Video detail shares News2DetailEntity with getNewsDetail and differs only in the path, so a
     * change to that model affects both calls.
     */
    @GET("news/showVideo")
    Observable<WrapperRspEntity<News2DetailEntity>> getVideoDetail(@QueryMap Map<String, String> map);

    //获取版本更新信息
    @GET("system/version")
    Observable<WrapperRspEntity<UpdateAppEntity>> getUpdateApp();

    //获取专题详情
    @GET("topic/index")
    Observable<WrapperRspEntity<SpecialDetailEntity>> getSpecialDetail(@QueryMap Map<String, String> map);

    /**
     * The id goes out under the query name contentid; the annotation value, not the Java parameter
     * name, decides what the server receives.
     */
    @GET("news/picture")
    Observable<WrapperRspEntity<AtlasDataEntity>> getAtlasDetail(@Query("contentid") int contentId);

    /**
     * Despite its get prefix, this requests user/deleteCollectByParams, the same path and
     * signature as deleteCollect, so calling it removes a collection entry.
     */
    @GET("user/deleteCollectByParams")
    Observable<WrapperRspEntity> getNewsCollection(@QueryMap Map<String, String> map);

    /**
     * Declared without a payload type, so whatever collected state the server returns is not bound
     * to a model class by Retrofit.
     */
    @GET("news/iscollect")
    Observable<WrapperRspEntity> isCollect(@QueryMap Map<String, String> map);

    /**
     * Adding a collection entry is a GET, so its parameters travel in the query string, not in a
     * form body.
     */
    @GET("user/addCollect")
    Observable<WrapperRspEntity> addCollect(@QueryMap Map<String, String> map);

    /**
     * Removes one entry chosen by the map's contents, unlike getCollection above, which sends only
     * a type.
     */
    @GET("user/deleteCollectByParams")
    Observable<WrapperRspEntity> deleteCollect(@QueryMap Map<String, String> map);

    /**
     * getVideoCollection and getcollection request the same path with the same types; only the
     * entries callers place in the map can make their results differ.
     */
    @GET("user/getNewsCollection")
    Observable<WrapperRspEntity<List<News2Entity>>> getVideoCollection(@QueryMap Map<String, String> map);

    /**
     * Same request as getVideoCollection.
     */
    @GET("user/getNewsCollection")
    Observable<WrapperRspEntity<List<News2Entity>>> getcollection(@QueryMap Map<String, String> map);

    /**
     * Category visit history; its delete counterpart is getRecordProjectDelet, which calls
     * user/deleteAllCategoryVisitLog.
     */
    @GET("user/getCategoryVisitLogList")
    Observable<WrapperRspEntity<List<News2Entity>>> getProject(@QueryMap Map<String, String> map);

    /**
     * News visit history; its delete counterpart is getRecordDelet, which calls
     * user/deleteAllNewsVisitLog.
     */
    @GET("user/getNewsVisitLogList")
    Observable<WrapperRspEntity<List<News2Entity>>> getRecord(@QueryMap Map<String, String> map);

    //评论
    @FormUrlEncoded
    @POST("comment/saveComment")
    Observable<WrapperRspEntity> addAtlasComment(@FieldMap Map<String, String> map);

    //栏目头条
    @GET("header/headerNews")
    Observable<WrapperRspEntity<List<News2Entity>>> headerNews(@QueryMap Map<String, String> map);
    /*News END*/

    /*----------------------------------------------------*/

    /*政务服务*/
    @GET("header/myHeader")
    Observable<WrapperRspEntity<List<PartyItemEntity>>> getMyPartys(@QueryMap Map<String, String> map);

    /**
     * Channel-level list of header entries, returned with the same PartyItemEntity items as
     * getMyPartys and searchPartys.
     */
    @GET("header/channel")
    Observable<WrapperRspEntity<List<PartyItemEntity>>> getPartys(@QueryMap Map<String, String> map);

    /**
     * Search over the same item type; the search input must be supplied as a map entry, since
     * there is no dedicated parameter.
     */
    @GET("header/search")
    Observable<WrapperRspEntity<List<PartyItemEntity>>> searchPartys(@QueryMap Map<String, String> map);

    /**
     * addHeader and disHeader change state through GET requests and return only the envelope, so
     * callers learn success or failure, not the updated list.
     */
    @GET("header/addHeader")
    Observable<WrapperRspEntity> addHeader(@QueryMap Map<String, String> map);

    /**
     * Counterpart of addHeader, taking its parameters in the same map form.
     */
    @GET("header/disHeader")
    Observable<WrapperRspEntity> disHeader(@QueryMap Map<String, String> map);

    /**
     * List of office persons, with PoliticsEntity items.
     */
    @GET("office/getOfficePersonList")
    Observable<WrapperRspEntity<List<PoliticsEntity>>> getPolitics(@QueryMap Map<String, String> map);

    /**
     * getDetailsMore maps to office/getOfficePersonInfo and yields DateilsEntity. getDetails below
     * maps to office/getPersonInfo and yields DetailsMoreEntity. Choose by endpoint and return
     * type, not by method name.
     */
    @GET("office/getOfficePersonInfo")
    Observable<WrapperRspEntity<DateilsEntity>> getDetailsMore(@QueryMap Map<String, String> map);

    /**
     * See getDetailsMore for how these two methods pair with their entity types.
     */
    @GET("office/getPersonInfo")
    Observable<WrapperRspEntity<DetailsMoreEntity>> getDetails(@QueryMap Map<String, String> map);
    /*政务服务*/

    /*----------------------------------------------------*/

    /*Media START*/
    @GET("media/getLiveChannelNewList")
    Observable<WrapperRspEntity<List<TvLiveEntity>>> getTVList(@QueryMap Map<String, String> map);

    /**
     * These items reuse TvLiveEntity, the same item type as getTVList, but come from
     * media/getMediaList.
     */
    @GET("media/getMediaList")
    Observable<WrapperRspEntity<List<TvLiveEntity>>> getFMList(@QueryMap Map<String, String> map);

    /**
     * Takes no parameters; the whole category menu comes from one call.
     */
    @GET("mediaCate/getMediaCate")
    Observable<WrapperRspEntity<List<AllMediaEntity>>> getMediaMenu();
    /*Media END*/

    /*----------------------------------------------------*/

    /*Mine START*/
    //获取用户设置
    @GET("user")
    Observable<UserSettingEntity> getUserConfig();

    //获取用户新消息
    @GET("user/unreadMessage")
    Observable<WrapperRspEntity<Integer>> getMessageCount();

    /**
     * 清除用户未读消息
     *
     * @param type 消息类型
     */
    @GET("user/updateUnReadMessage")
    Observable<WrapperRspEntity> clearUnreadMessage(@Query("type") int type);

    /**
     * The points total arrives as a bare Integer payload inside the envelope.
     */
    @GET("user/getIntegral")
    Observable<WrapperRspEntity<Integer>> getUserIntegral();

    /**
     * Fetches only the newest activity as a single NewActivityEntity, not a list.
     */
    @GET("user/getNewestActivity")
    Observable<WrapperRspEntity<NewActivityEntity>> getNewActivity();

    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlAsync(@Url String fileUrl);
    /*Mine END*/

    /*----------------------------------------------------*/

    /*Survey START*/
    @GET("user/userInfo")
    Observable<WrapperRspEntity<UserEntity>> getUserInfo();

    /**
     * Area lookup that returns one CodeEntity, not a list.
     */
    @GET("system/getArea")
    Observable<WrapperRspEntity<CodeEntity>> getCityCode(@QueryMap Map<String, String> map);

    /**
     * Takes a RequestBody built by the caller, so the caller also picks its content type; neither
     * form nor multipart encoding is declared here.
     */
    @POST("user/newsBroke")
    Observable<WrapperRspEntity> baoliao(
            @Body RequestBody requestBody);

    /**
     * Profile update uses the same prebuilt-body form as baoliao.
     */
    @POST("user/updateInfo")
    Observable<WrapperRspEntity> updateUserInfo(@Body RequestBody requestBody);

    @FormUrlEncoded
    @POST("user/updateNickName")
    Observable<WrapperRspEntity> updateNickName(@Field("identiCode") String identiCode);

    //志愿者项目列表
    @GET("volenteer/getVolenteerProject")
    Observable<WrapperRspEntity<List<VolunteerProjectEntity>>>
    volunteerProjectList(@QueryMap Map<String, String> map);

    //志愿者列表
    @GET("volenteer/top")
    Observable<WrapperRspEntity<List<VolunteerUserItemEntity>>>
    volunteerUsers(@QueryMap Map<String, String> map);

    //志愿者打卡
    @GET("volenteer/sign")
    Observable<PunchEntity> volunteerPunch(@QueryMap Map<String, String> map);

    //志愿者信息
    @GET("volenteer/getVolenteerInfo")
    Observable<WrapperRspEntity<VolunteerUserEntity>> volunteerInfo(@QueryMap Map<String, String> map);

    //志愿者项目详情
    @GET("volenteer/getProjectInfo")
    Observable<WrapperRspEntity<VolunteerProjectEntity>>
    volunteerProjectDetail(@QueryMap Map<String, String> map);

    //志愿者项目评论
    @POST("volenteer/addProjectComment")
    Observable<WrapperRspEntity> volunteerProjectComment(
            @Body RequestBody requestBody);
    /*Survey END*/

    /*----------------------------------------------------*/

    /*account START*/
    @GET("v1/user/sendLoginCode")
    Observable<WrapperRspEntity> getCode(@QueryMap Map<String, String> map);

    /**
     * Login posts form fields and returns a LoginEntity.
     */
    @FormUrlEncoded
    @POST("v1/user/login")
    Observable<WrapperRspEntity<LoginEntity>> login(@FieldMap Map<String, String> map);

    /**
     * Same request shape and result type as login, sent to v1/user/volunteerLogin.
     */
    @FormUrlEncoded
    @POST("v1/user/volunteerLogin")
    Observable<WrapperRspEntity<LoginEntity>> volunteerLogin(@FieldMap Map<String, String> map);

    /**
     * Phone change returns only the envelope.
     */
    @FormUrlEncoded
    @POST("v1/user/updateUserPhone")
    Observable<WrapperRspEntity> updateUserPhone(@FieldMap Map<String, String> map);

    /**
     * Returns the same LoginEntity as login, but its path lacks the v1 prefix that the other login
     * and code calls use.
     */
    @FormUrlEncoded
    @POST("user/otherPlateformLogin")
    Observable<WrapperRspEntity<LoginEntity>> authLogin(@FieldMap Map<String, String> map);
    /*account END*/

    /*----------------------------------------------------*/

    /*Utils START*/
    //反馈
    @FormUrlEncoded
    @POST("user/addUserFeedback")
    Observable<WrapperRspEntity> feedback(@Field("content") String content, @Field("phone") String phone);

    //发送验证码
    @GET("v1/user/sendVerificationCode")
    Observable<WrapperRspEntity> sendVerificationCode(@QueryMap Map<String, String> map);

    /**
     * 搜索新闻
     */
    @GET("search/getSerchNews")
    Observable<WrapperRspEntity<List<News2Entity>>> search(@QueryMap Map<String, String> map);

    /**
     * 搜索热词
     */
    @GET("search/hotSearch")
    Observable<WrapperRspEntity<List<String>>> getSearchHots();

    //电子报纸列表
    @GET("v1/paper/getPaper")
    Observable<WrapperRspEntity<PaperEntity>> getPager(@QueryMap Map<String, String> map);

    //电子报纸详情
    @GET("paper/show")
    Observable<WrapperRspEntity<PaperDetailEntity>> getPaperDetail(@Query("contentid") int contentId
            , @Query("paperId") int paperId);

    /*---------------*/

    //数据统计
    @FormUrlEncoded
    @POST("stats/index")
    Observable<WrapperRspEntity> postAnalysis(@FieldMap Map<String, String> map);

    //视频数据统计
    @FormUrlEncoded
    @POST("stats/video")
    Observable<WrapperRspEntity> postVideoAnalysis(@FieldMap Map<String, String> map);

    //分享统计
    @FormUrlEncoded
    @POST("stats/share")
    Observable<WrapperRspEntity> postShare(@FieldMap Map<String, String> map);
    /*---------------*/

    /*Utils END*/

    /*Older START*/
    /*机器人*/
    @FormUrlEncoded
    @POST("robot/robotchat")
    Observable<WrapperRspEntity<RobotDataEntity>> sendRobot(@FieldMap Map<String, String> map);

    /*************************************************/
    /*节目*/
    @GET("http://203.0.113.10:8081/index.php?c=App_Wload&m=downList")
    Observable<WrapperRspEntity<List<ProgramEntity>>> getProgramList(@Query("page") int page,
                                                                     @Query("pagesize") int pageSize);

    @GET("http://203.0.113.10:8081/index.php?c=App_Wload&m=downDetail")
    Observable<WrapperRspEntity<ProgramEntity>> getProgramById(@Query("id") int id);
    /*Older END*/
}

/*
 * Gson-mapped list item used for articles, channels, links and live or video entries.
 * @SerializedName ties several fields to JSON keys that differ from their Java names. Self-typed
 * lists such as subChannel, tops and list let an item contain further items, forming a tree.
 * isSelected and isPause are view-side flags with no JSON key annotation.
 */
package com.pellavia.www.company.mllx.api.entity;

import com.google.gson.annotations.SerializedName;
import com.pellavia.www.company.mllx.db.model.Column2Entity;

import java.io.Serializable;
import java.util.List;

public class NewsEntity implements Serializable {

    /**
     * Non-static inner class, so each image holds a hidden reference to its NewsEntity. Creating
     * one outside a binder requires an outer instance.
     */
    public class NewsImage implements Serializable {
        public String image_url;
    }

    public String name;

    public String origin;

    @SerializedName("title")
    public String title;

    /**
     * Gson reads the JSON key id into newsId. Renaming the Java field is harmless while the
     * annotation stays, but changing the annotation string changes which key is read.
     */
    @SerializedName("id")
    public String newsId;

    @SerializedName("description")
    public String description;//简介

    @SerializedName("type")
    public int type;//类型

    @SerializedName("adType")
    public int adType;//类型

    /**
     * Filled from top_img_url, so the Java name icon and the JSON key differ.
     */
    @SerializedName("top_img_url")
    public String icon;

    public boolean isSelected = false;//是否是选中的新闻

    @SerializedName("title_img_url")
    public String title_img_url;

    @SerializedName("pic_count")
    public String pic_count;

    @SerializedName("photo")
    public String photo;//获取图的地址

    @SerializedName("photo1")
    public String photo1;//获取图的地址

    @SerializedName("photo2")
    public String photo2;//获取图的地址

    @SerializedName("linkUrl")
    public String linkUrl;//链接地址

    @SerializedName("linkType")
    public int linkType;

    /**
     * Bound from follow_count, while followCount below reads a separate key. The two are never
     * merged, so readers must choose which one to trust.
     */
    @SerializedName("follow_count")
    public int follow_count;

    @SerializedName("followCount")
    public int followCount;

    @SerializedName("video_img")
    public String video_img;//视频的展示图

    @SerializedName("video_url")
    public String video_url;//视频的地址

    @SerializedName("publish_time")
    public String publish_time;

    @SerializedName("tagStr")//标签
    public String tagStr;

    @SerializedName("tagColor")//标签颜色
    public String tagColor;

    @SerializedName("pics")
    public List<NewsImage> pics;//获取图列表

    public String flag;

    /**
     * Defaults to -2 rather than 0, so an unassigned item can be told apart from one whose type
     * was set to 0.
     */
    public int itemType = -2;

    public int showType;//展示方式，2为三图

    /**
     * Starts false; no JSON key is annotated for it.
     */
    public boolean isPause = false;//是否已经自动暂停了

    public String channelId;

    @SerializedName("live_url")//视频直播地址
    public String live_url;

    public String live_time;

    @SerializedName("wap_url")
    public String wap_url;

    @SerializedName("videoUrl")
    public String videoUrl;

    @SerializedName("downUrlAndroid")//下载地址
    public String downUrlAndroid;

    @SerializedName("pc_url")
    public String pc_url;

    public String logo;

    @SerializedName("live_online")
    public int live_online;

    public String url;

    public String video_web_url;

    public String hits_num;

    /**
     * subChannel through list hold nested NewsEntity items, and each may be null when absent. Code
     * that walks the tree needs null checks at every level.
     */
    public List<NewsEntity> subChannel;//子频道
    public List<NewsEntity> subLink;
    public List<NewsEntity> subNav;
    public List<NewsEntity> choiceList;
    public List<NewsEntity> tops;
    public List<NewsEntity> list;
    public List<Column2Entity> subcategorys;
    public List<AllMediaEntity> allmedia;
    public List<OptionsBean> options;//获取投票选项

    public String dangdh_name;

    public String dangdh_img;
}

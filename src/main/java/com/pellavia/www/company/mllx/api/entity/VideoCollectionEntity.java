/*
 * Carries one content item as plain get/set properties: title, image and video links, counts,
 * times, channel data and a list of TitlePicsBean pictures. Nothing is computed or checked; each
 * setter stores the value as given and each getter returns it. Ints default to 0 and references to
 * null, so a missing value reads as 0 or null. It implements neither Serializable nor Parcelable,
 * unlike several sibling entities, so it cannot be put into a Bundle or Intent extra as is.
 */
package com.pellavia.www.company.mllx.api.entity;

import java.util.List;

public class VideoCollectionEntity {

    /**
     * The accessors keep this exact spelling, getChannleName and setChannleName, so any mapping
     * keyed on property names has to use it too.
     */
    private String channleName;
    private int contentid;
    private String title;
    private String videoImg;
    private int topFlag;
    /**
     * Kept as a String rather than a number; any formatting or arithmetic on it is left to the
     * caller.
     */
    private String vedioTime;
    private int commentNum;
    private int showType;
    private String videoUrl;
    private int type;
    private String friendlyTime;
    private int isLive;//是否是直播
    private List<TitlePicsBean> titlePics;//组图

    /**
     * The keyword accessors sit above the keyword field. Java resolves fields regardless of
     * declaration order, so this placement has no effect.
     */
    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    private String imageURL;
    private String keyword;
    private int channelId;
    private String publishTime;
    private String shortTitle;
    /**
     * startTime and endTime are ints while publishTime and verifyTime are strings. Times therefore
     * arrive in two different forms and cannot be compared directly across the two groups.
     */
    private int endTime;
    private int startTime;
    private String verifyTime;

    /**
     * Nothing ties picNum to titlePics.size(); the two are set separately and can disagree.
     */
    private int picNum;

    private String origin;
    /**
     * Declared as Object, so a value of any type can be stored here. Readers must check the
     * runtime type before casting.
     */
    private Object tagTitle;
    private int hitNum;

    private int syncNewestEnabled;
    private String webLink;
    private int tagId;
    private String topicImageUrl;
    private int sourceNewsId;
    private String topImgUrl;

    public String getTopImgUrl() {
        return topImgUrl;
    }

    public void setTopImgUrl(String topImgUrl) {
        this.topImgUrl = topImgUrl;
    }

    public int getSourceNewsId() {
        return sourceNewsId;
    }

    public void setSourceNewsId(int sourceNewsId) {
        this.sourceNewsId = sourceNewsId;
    }

    public String getTopicImageUrl() {
        return topicImageUrl;
    }

    public void setTopicImageUrl(String topicImageUrl) {
        this.topicImageUrl = topicImageUrl;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getWebLink() {
        return webLink;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    public int getSyncNewestEnabled() {
        return syncNewestEnabled;
    }

    public void setSyncNewestEnabled(int syncNewestEnabled) {
        this.syncNewestEnabled = syncNewestEnabled;
    }

    public int getHitNum() {
        return hitNum;
    }

    public void setHitNum(int hitNum) {
        this.hitNum = hitNum;
    }

    public Object getTagTitle() {
        return tagTitle;
    }

    public void setTagTitle(Object tagTitle) {
        this.tagTitle = tagTitle;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public int getPicNum() {
        return picNum;
    }

    public void setPicNum(int picNum) {
        this.picNum = picNum;
    }

    public String getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFriendlyTime() {
        return friendlyTime;
    }

    public void setFriendlyTime(String friendlyTime) {
        this.friendlyTime = friendlyTime;
    }

    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getChannleName() {
        return channleName;
    }

    public void setChannleName(String channleName) {
        this.channleName = channleName;
    }

    public int getContentid() {
        return contentid;
    }

    public void setContentid(int contentid) {
        this.contentid = contentid;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public int getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(int topFlag) {
        this.topFlag = topFlag;
    }

    public String getVedioTime() {
        return vedioTime;
    }

    public void setVedioTime(String vedioTime) {
        this.vedioTime = vedioTime;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the stored list itself, which may be null. Changes made through it alter this
     * entity.
     */
    public List<TitlePicsBean> getTitlePics() {
        return titlePics;
    }

    public void setTitlePics(List<TitlePicsBean> titlePics) {
        this.titlePics = titlePics;
    }

    /**
     * Static nested, so instances exist without an enclosing VideoCollectionEntity. width and
     * height read 0 when never set, so code computing width / height in integer arithmetic needs a
     * zero check. For example, width 640 with height 0 throws ArithmeticException.
     */
    public static class TitlePicsBean {

        private String ext;
        private int width;
        private String url;
        private int height;
        private String desc;

        public String getExt() {
            return ext;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}

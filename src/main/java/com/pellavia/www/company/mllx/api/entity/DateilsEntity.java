/*
 * Mutable data holder: every field is private and reached only through a getter and setter that
 * store and return the value as is, with no validation, copying or derived values. Besides its own
 * scalar fields it holds two lists, newList of News2Entity and resumesList of the nested
 * ResumesListBean. A second nested type, NewLIstBean, is a standalone holder written in the same
 * accessor style. Unlike the other entities here, this class does not implement Serializable.
 */
package com.pellavia.www.company.mllx.api.entity;

import java.util.List;

public class DateilsEntity {

    /**
     * Null until setNewList is called; the getter returns this same list instance, not a copy, so
     * changes made through it show in this object.
     */
    private List<News2Entity> newList;
    private String join_c_c_p_date ;
    private String nation;
    private String university;
    /**
     * int fields start at 0, so a field that was never set reads the same as one set to 0.
     */
    private int order_number;
    private String edu_degree;
    private String description;
    private String title;
    /**
     * Declared as Object, so any value can be stored; callers must check the runtime type before
     * casting what getCreate_by returns.
     */
    private Object create_by;
    private String city_name;
    private String start_work_date;
    private String sexName;
    private int id;
    private String logo;
    private Object update_by;
    private String hometown;
    private int level;
    /**
     * Kept apart from sexName; setSex does not change sexName, and nothing here keeps the two
     * consistent.
     */
    private int sex;
    /**
     * Stored as the given String with no date parsing or format check.
     */
    private String birth;
    private String current_job;
    private String province_name;
    private Object sequence;
    /**
     * Independent of grade_order: setting one leaves the other untouched.
     */
    private Object grade;
    private int grade_order;
    /**
     * As an int it holds values only up to 2147483647; nothing here converts it to or from another
     * form.
     */
    private int update_at;
    private String name;
    private int create_at;
    /**
     * Plain int with no range check; any int passed to setStatus is stored.
     */
    private int status;
    /**
     * Elements are the nested ResumesListBean type; null until setResumesList is called.
     */
    private List<ResumesListBean> resumesList;

    /**
     * Each getter returns the field as stored and each setter assigns it directly; accessor names
     * keep the underscores of the field names, e.g. getJoin_c_c_p_date.
     */
    public String getJoin_c_c_p_date() {
        return join_c_c_p_date;
    }

    public void setJoin_c_c_p_date(String join_c_c_p_date) {
        this.join_c_c_p_date = join_c_c_p_date;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getUniversity() {
        return university;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public int getOrder_number() {
        return order_number;
    }

    public void setOrder_number(int order_number) {
        this.order_number = order_number;
    }

    public String getEdu_degree() {
        return edu_degree;
    }

    public void setEdu_degree(String edu_degree) {
        this.edu_degree = edu_degree;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getCreate_by() {
        return create_by;
    }

    public void setCreate_by(Object create_by) {
        this.create_by = create_by;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getStart_work_date() {
        return start_work_date;
    }

    public void setStart_work_date(String start_work_date) {
        this.start_work_date = start_work_date;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getUpdate_by() {
        return update_by;
    }

    public void setUpdate_by(Object update_by) {
        this.update_by = update_by;
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getCurrent_job() {
        return current_job;
    }

    public void setCurrent_job(String current_job) {
        this.current_job = current_job;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public Object getSequence() {
        return sequence;
    }

    public void setSequence(Object sequence) {
        this.sequence = sequence;
    }

    public Object getGrade() {
        return grade;
    }

    public void setGrade(Object grade) {
        this.grade = grade;
    }

    public int getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(int update_at) {
        this.update_at = update_at;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGrade_order() {
        return grade_order;
    }

    public void setGrade_order(int grade_order) {
        this.grade_order = grade_order;
    }

    public int getCreate_at() {
        return create_at;
    }

    public void setCreate_at(int create_at) {
        this.create_at = create_at;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<News2Entity> getNewList() {
        return newList;
    }

    /**
     * Stores the caller's list reference, so later edits the caller makes to that list are visible
     * here.
     */
    public void setNewList(List<News2Entity> newList) {
        this.newList = newList;
    }

    /**
     * Returns the stored list itself, like getNewList.
     */
    public List<ResumesListBean> getResumesList() {
        return resumesList;
    }

    /**
     * Keeps the reference it is given, the same way setNewList does.
     */
    public void setResumesList(List<ResumesListBean> resumesList) {
        this.resumesList = resumesList;
    }


    /**
     * Static nested class, so instances can be created without an enclosing DateilsEntity; its id,
     * city_name and province_name are separate from the outer fields of the same names.
     */
    public static class ResumesListBean {

        private String area;
        private String city_name;
        /**
         * Plain int; nothing in this class ties it to the outer entity's id.
         */
        private int officer_id;
        private String post;
        /**
         * Not derived from start_at or any other field: the formatted strings and the numeric
         * start_at are each set on their own.
         */
        private String end_in_formated;
        private String start_at_formated;
        private int id;
        /**
         * An int like the outer create_at and update_at, with the same 2147483647 upper limit.
         */
        private int start_at;
        private String province_name;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public int getOfficer_id() {
            return officer_id;
        }

        public void setOfficer_id(int officer_id) {
            this.officer_id = officer_id;
        }

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public String getEnd_in_formated() {
            return end_in_formated;
        }

        public void setEnd_in_formated(String end_in_formated) {
            this.end_in_formated = end_in_formated;
        }

        public String getStart_at_formated() {
            return start_at_formated;
        }

        public void setStart_at_formated(String start_at_formated) {
            this.start_at_formated = start_at_formated;
        }

        /**
         * Returns this entry's own id, unrelated to officer_id.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStart_at() {
            return start_at;
        }

        public void setStart_at(int start_at) {
            this.start_at = start_at;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }
    }

    /**
     * Static nested holder with the same private-field-and-accessor pattern, created without an
     * outer instance.
     */
    public static class NewLIstBean {
        private String topImgUrl;
        /**
         * Object-typed fields in this class accept any value; cast them only after checking the
         * runtime type.
         */
        private Object partnerChannelId;
        private int isLive;
        /**
         * A separate field from the int news_id: getNewsId and getNews_id read and write different
         * values.
         */
        private Object newsId;
        private String origin;
        private int status;
        private String summary;
        /**
         * topIndex and channelIndex are two independent ints with their own accessors.
         */
        private int topIndex;
        private String editor;
        private String title;
        private String titleImgUrl;
        /**
         * videoImg is Object-typed while titleImgUrl and topImgUrl are Strings, so only it can
         * hold a non-string value.
         */
        private Object videoImg;
        /**
         * Held as an int, with no unit conversion in this class.
         */
        private int vedioTime;
        /**
         * updateTime is an Object while createTime and verifyTime are Strings.
         */
        private Object updateTime;
        private int channelIndex;
        /**
         * Seven int fields in one declaration; each starts at 0 and has its own getter and setter
         * below.
         */
        private int isSetChannelUp,tagId,isSetUp,isSetTop,type,sourceNewsId,topFlag;
        /**
         * Defaults to false; its getter takes the is-prefix form, isTopicContentFlag.
         */
        private boolean topicContentFlag;
        private Object topicImageUrl;
        /**
         * Six String fields, each null until its setter runs.
         */
        private String keyword, videoUrl,shortTitle,createTime,verifyTime,webLink;
        /**
         * channelId is an int; partnerChannelId above is a separate Object field.
         */
        private int channelId, news_id;
        /**
         * Stored as a String; as with createTime and verifyTime, this class does no parsing.
         */
        private String publishTime;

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

        /**
         * Declared between methods; Java allows fields anywhere in the class body, and the
         * position has no effect here.
         */
        private int followCount ;

        public int getFollowCount() {
            return followCount;
        }

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        public Object getTopicImageUrl() {
            return topicImageUrl;
        }

        public void setTopicImageUrl(Object topicImageUrl) {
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

        public int getIsSetChannelUp() {
            return isSetChannelUp;
        }

        public void setIsSetChannelUp(int isSetChannelUp) {
            this.isSetChannelUp = isSetChannelUp;
        }

        /**
         * Reads syncNewestEnabled, declared just below; methods may use a field declared later in
         * the class.
         */
        public int getSyncNewestEnabled() {
            return syncNewestEnabled;
        }

        public void setSyncNewestEnabled(int syncNewestEnabled) {
            this.syncNewestEnabled = syncNewestEnabled;
        }

        private int syncNewestEnabled;

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getShortTitle() {
            return shortTitle;
        }

        public void setShortTitle(String shortTitle) {
            this.shortTitle = shortTitle;
        }

        public String getVerifyTime() {
            return verifyTime;
        }

        public void setVerifyTime(String verifyTime) {
            this.verifyTime = verifyTime;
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

        /**
         * Backed by the int news_id, not by the Object newsId.
         */
        public int getNews_id() {
            return news_id;
        }

        public void setNews_id(int news_id) {
            this.news_id = news_id;
        }

        public int getTopIndex() {
            return topIndex;
        }

        public void setTopIndex(int topIndex) {
            this.topIndex = topIndex;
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

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public int getChannelId() {
            return channelId;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getEditor() {
            return editor;
        }

        public void setEditor(String editor) {
            this.editor = editor;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public Object getVideoImg() {
            return videoImg;
        }

        public void setVideoImg(Object videoImg) {
            this.videoImg = videoImg;
        }

        /**
         * topFlag, isSetTop and topChannelFlag are three separate fields; setting one changes
         * neither of the others.
         */
        public int getTopFlag() {
            return topFlag;
        }

        public void setTopFlag(int topFlag) {
            this.topFlag = topFlag;
        }

        public int getVedioTime() {
            return vedioTime;
        }

        public void setVedioTime(int vedioTime) {
            this.vedioTime = vedioTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Returns the Object newsId as stored; cast it only after checking its type.
         */
        public Object getNewsId() {
            return newsId;
        }

        public void setNewsId(Object newsId) {
            this.newsId = newsId;
        }

        public int getIsSetTop() {
            return isSetTop;
        }

        public void setIsSetTop(int isSetTop) {
            this.isSetTop = isSetTop;
        }

        /**
         * Returns false until setTopicContentFlag(true) is called.
         */
        public boolean isTopicContentFlag() {
            return topicContentFlag;
        }

        public void setTopicContentFlag(boolean topicContentFlag) {
            this.topicContentFlag = topicContentFlag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getPartnerChannelId() {
            return partnerChannelId;
        }

        public void setPartnerChannelId(Object partnerChannelId) {
            this.partnerChannelId = partnerChannelId;
        }

        /**
         * Object-typed, unlike the int topFlag, so it can hold any value, including null.
         */
        private Object topChannelFlag;

        public Object getTopChannelFlag() {
            return topChannelFlag;
        }

        public void setTopChannelFlag(Object topChannelFlag) {
            this.topChannelFlag = topChannelFlag;
        }

        public String getTitleImgUrl() {
            return titleImgUrl;
        }

        public void setTitleImgUrl(String titleImgUrl) {
            this.titleImgUrl = titleImgUrl;
        }

        public int getChannelIndex() {
            return channelIndex;
        }

        public void setChannelIndex(int channelIndex) {
            this.channelIndex = channelIndex;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Backed by isSetUp, distinct from isSetChannelUp, which getIsSetChannelUp reads.
         */
        public int getIsSetUp() {
            return isSetUp;
        }

        public void setIsSetUp(int isSetUp) {
            this.isSetUp = isSetUp;
        }
    }
}

/*
 * Models a reply envelope whose payload is a single record of personal, education and work
 * details. A message string and a numeric code wrap a DataBean, which also holds two lists:
 * ResumesListBean career entries and NewLIstBean article items. All three nested levels are plain
 * mutable beans with getter and setter pairs and no checks, so whatever a caller or binder stores
 * is returned unchanged. Nothing links one field to another. Paired values such as a numeric sex
 * and its name, or a raw start time and its formatted text, are stored separately and must be kept
 * consistent by whoever fills them.
 */
package com.pellavia.www.company.mllx.api.entity;

import java.util.List;

/**
 * The top level holds only three values. data is null until setData runs or a binder fills it, so
 * any reader of getData() must handle null, for example a reply that carries only msg and code.
 */
public class DetailsEntity {

    private String msg;
    /**
     * A primitive int defaults to 0, so an absent code cannot be told apart from an explicit 0.
     */
    private int code;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being static, this class can be built on its own without an enclosing DetailsEntity
     * instance. That is why a reflective binder or a test can create it directly.
     */
    public static class DataBean {

        private int status;
        /**
         * Kept as a raw string. No date parsing happens anywhere in this class, so the format is
         * whatever the source sent.
         */
        private String join_c_c_p_date;
        /**
         * Declared as Object, so any value shape is accepted and callers must check the runtime
         * type before casting. If Gson fills it, as it does for other entities in this package, a
         * JSON number arrives as a Double and a JSON object as a map, not as an Integer or a bean.
         */
        private Object grade;
        private String university;
        /**
         * Also Object-typed, with the same runtime-type caution as grade.
         */
        private Object create_by;
        /**
         * Object-typed like grade. Nothing here uses it for ordering, so any sorting must read it
         * and cast it explicitly.
         */
        private Object sequence;
        /**
         * order_number and grade_order are ints that default to 0 when unset. That is
         * indistinguishable from a real 0, so sorting on them puts unset records first.
         */
        private int order_number;
        private String edu_degree;
        private int grade_order;
        private String logo;
        private String description;
        private String title;
        /**
         * Object-typed like create_by. Expect null whenever the source omitted it.
         */
        private Object update_by;
        private String city_name;
        private String start_work_date;
        private String current_job;
        /**
         * Shares its name with ResumesListBean.province_name, but the two fields are independent.
         * Updating the record's province does not touch any career entry.
         */
        private String province_name;
        private int id;
        private String name;
        /**
         * update_at and create_at are plain ints, so they cannot hold a value above 2147483647. No
         * conversion to a date or time is done in this class.
         */
        private int update_at;
        private int create_at;
        private int level;
        /**
         * The numeric sex and the text sexName are separate fields. setSex never updates sexName,
         * and setSexName never updates sex, so changing one leaves the other stale.
         */
        private int sex;
        private String birth;
        private String hometown;
        private String nation;
        private String sexName;
        /**
         * Stays null rather than empty when never set, so callers must null-check before
         * iterating. setResumesList stores the caller's list reference itself and the getter
         * returns that same reference. An add or remove through either side is seen by every
         * holder of this DataBean.
         */
        private List<ResumesListBean> resumesList;


        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getHometown() {
            return hometown;
        }

        public void setHometown(String hometown) {
            this.hometown = hometown;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getSexName() {
            return sexName;
        }

        public void setSexName(String sexName) {
            this.sexName = sexName;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public List<ResumesListBean> getResumesList() {
            return resumesList;
        }

        public void setResumesList(List<ResumesListBean> resumesList) {
            this.resumesList = resumesList;
        }

        /**
         * One career entry. It keeps both a numeric start_at and a start_at_formated string, and
         * the setters do not derive either one from the other. The end of the entry exists only as
         * end_in_formated text, with no numeric counterpart.
         */
        public static class ResumesListBean {
            private String area;
            private String city_name;
            /**
             * Stored as given. Nothing here checks it against DataBean.id or any other id.
             */
            private int officer_id;
            private String post;
            private String end_in_formated;
            private String start_at_formated;
            private int id;
            /**
             * Raw int with no unit conversion here. For example, setting start_at to 100 leaves
             * start_at_formated exactly as it was.
             */
            private int start_at;
            private String province_name;

            public String getProvince_name() {
                return province_name;
            }

            public void setProvince_name(String province_name) {
                this.province_name = province_name;
            }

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


        }

        /**
         * Plain int status that defaults to 0 when unset. NewLIstBean has its own independent
         * status field.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getJoin_c_c_p_date() {
            return join_c_c_p_date;
        }

        public void setJoin_c_c_p_date(String join_c_c_p_date) {
            this.join_c_c_p_date = join_c_c_p_date;
        }

        /**
         * Returns the stored Object unchanged. Callers cast it after checking its type, as
         * described for the field.
         */
        public Object getGrade() {
            return grade;
        }

        public void setGrade(Object grade) {
            this.grade = grade;
        }


        public String getUniversity() {
            return university;
        }

        public void setUniversity(String university) {
            this.university = university;
        }

        public Object getCreate_by() {
            return create_by;
        }

        public void setCreate_by(Object create_by) {
            this.create_by = create_by;
        }

        public Object getSequence() {
            return sequence;
        }

        public void setSequence(Object sequence) {
            this.sequence = sequence;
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

        public int getGrade_order() {
            return grade_order;
        }

        public void setGrade_order(int grade_order) {
            this.grade_order = grade_order;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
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

        public Object getUpdate_by() {
            return update_by;
        }

        public void setUpdate_by(Object update_by) {
            this.update_by = update_by;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        /**
         * Returned exactly as stored. It is not compared with the ResumesListBean start values.
         */
        public String getStart_work_date() {
            return start_work_date;
        }

        public void setStart_work_date(String start_work_date) {
            this.start_work_date = start_work_date;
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


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


        public int getUpdate_at() {
            return update_at;
        }

        public void setUpdate_at(int update_at) {
            this.update_at = update_at;
        }

        public int getCreate_at() {
            return create_at;
        }

        public void setCreate_at(int create_at) {
            this.create_at = create_at;
        }


        /**
         * This field is declared among the accessors instead of with the other fields, which has
         * no effect in Java. Like resumesList, it is null until set, and the list reference is
         * shared rather than copied.
         */
        private List<NewLIstBean> newLIst;

        public List<NewLIstBean> getNewLIst() {
            return newLIst;
        }

        public void setNewLIst(List<NewLIstBean> newLIst) {
            this.newLIst = newLIst;
        }

        /**
         * One article item with many fields. Several id-like values sit side by side with no link
         * between them: newsId is an Object, while news_id and sourceNewsId are ints. Most flags
         * are ints that default to 0 rather than booleans, and topicContentFlag is the one
         * boolean.
         */
        public static class NewLIstBean {

            private int channelId;
            private String summary;
            private String editor;
            private String publishTime;
            private Object videoImg;
            /**
             * topFlag, isSetTop, isSetUp, isSetChannelUp, syncNewestEnabled and isLive are int
             * flags. Each reads 0 when unset, and this class gives no meaning to any other value.
             */
            private int topFlag;
            /**
             * An int, unlike the String videoUrl it sits beside. No parsing between time text and
             * number happens here.
             */
            private int vedioTime;
            /**
             * updateTime is Object, while createTime, publishTime and verifyTime are Strings. Code
             * that formats these times must type-check this one separately before use.
             */
            private Object updateTime;
            /**
             * Object-typed, so its runtime type depends on whoever fills it. It is unrelated to
             * the int news_id below; setting one leaves the other untouched.
             */
            private Object newsId;
            private int isSetTop;
            /**
             * The only boolean in this class. Its getter uses the is-prefix form
             * isTopicContentFlag, which bean-style property tools expect for booleans.
             */
            private boolean topicContentFlag;
            private String createTime;
            private Object partnerChannelId;
            private Object topChannelFlag;
            private String titleImgUrl;
            private String topImgUrl;
            private int topIndex;
            private int channelIndex;
            private int status;
            private int sourceNewsId;
            private int isSetUp;
            private int followCount;
            /**
             * Object-typed, unlike the String titleImgUrl and topImgUrl. Check its type before
             * treating it as text.
             */
            private Object topicImageUrl;
            private int tagId;
            private String webLink;
            private int isSetChannelUp;
            private int syncNewestEnabled;
            private String origin;
            private String shortTitle;
            private String verifyTime;
            private String title;
            /**
             * An int id kept apart from the Object newsId and from sourceNewsId. The accessors
             * copy values in and out without checking that the three agree.
             */
            private int news_id;
            private int type;
            private int isLive;
            private String videoUrl;


            public Object getNewsId() {
                return newsId;
            }

            public void setNewsId(Object newsId) {
                this.newsId = newsId;
            }

            public int getFollowCount() {
                return followCount;
            }

            public void setFollowCount(int followCount) {
                this.followCount = followCount;
            }


            public int getIsLive() {
                return isLive;
            }

            public void setIsLive(int isLive) {
                this.isLive = isLive;
            }


            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }


            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }


            /**
             * Declared after some accessors, which changes nothing in Java. It behaves like the
             * other String fields and is null until set.
             */
            private String keyword;

            public String getKeyword() {
                return keyword;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public String getShortTitle() {
                return shortTitle;
            }

            public void setShortTitle(String shortTitle) {
                this.shortTitle = shortTitle;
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

            public int getIsSetTop() {
                return isSetTop;
            }

            public void setIsSetTop(int isSetTop) {
                this.isSetTop = isSetTop;
            }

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

            public String getTopImgUrl() {
                return topImgUrl;
            }

            public void setTopImgUrl(String topImgUrl) {
                this.topImgUrl = topImgUrl;
            }

            public int getTopIndex() {
                return topIndex;
            }

            public void setTopIndex(int topIndex) {
                this.topIndex = topIndex;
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

            public int getSourceNewsId() {
                return sourceNewsId;
            }

            public void setSourceNewsId(int sourceNewsId) {
                this.sourceNewsId = sourceNewsId;
            }

            public int getIsSetUp() {
                return isSetUp;
            }

            public void setIsSetUp(int isSetUp) {
                this.isSetUp = isSetUp;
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


            public int getSyncNewestEnabled() {
                return syncNewestEnabled;
            }

            public void setSyncNewestEnabled(int syncNewestEnabled) {
                this.syncNewestEnabled = syncNewestEnabled;
            }

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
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

            public int getNews_id() {
                return news_id;
            }

            public void setNews_id(int news_id) {
                this.news_id = news_id;
            }
        }
    }
}

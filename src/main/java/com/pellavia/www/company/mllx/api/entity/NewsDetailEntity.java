/*
 * Groups a detail page's main info, one adv entry, comments, related items, images and vote data
 * into a single Serializable object. All four nested classes are non-static inner classes, so each
 * instance is tied to an enclosing NewsDetailEntity.
 */
package com.pellavia.www.company.mllx.api.entity;

import java.io.Serializable;
import java.util.List;

public class NewsDetailEntity implements Serializable {

    public NewsDetailInfo info;
    public NewsDetailAdv adv;
    public List<NewsDetailComment> comment;
    public List<NewsDetailRelated> related;
    public List<NewsDetailImg> imgs;
    public List<VoteBean> voteinfo;

    /**
     * Being a non-static inner class, it can only be created through an outer instance (outer.new
     * NewsDetailImg()). It also keeps a hidden reference to that owner, so Java serialization of
     * an image writes the whole NewsDetailEntity too.
     */
    public class NewsDetailImg implements Serializable {
        public String id;
        public String url;
        private static final long serialVersionUID = 1L;
    }

    public class NewsDetailRelated implements Serializable {
        public String id;
        public String title;
        public String publishTime;
        public String title_img_url;
        public String follow_count;
        private static final long serialVersionUID = 1L;
    }

    /**
     * Every value, including showSecond and relatedId, is a string. Numeric use requires parsing
     * by the caller.
     */
    public class NewsDetailAdv implements Serializable {
        public String id;
        public String top_img_url;
        public String adIndex;
        public String showSecond;
        public String tag;
        public String title;
        public String relatedId;
        public String redirectType;
        private static final long serialVersionUID = 1L;
    }

    /**
     * Holds the main article fields, with counts and flags such as hits_num, follow_count and
     * live_flag kept as strings. As an inner class, it shares the outer-instance coupling
     * described for NewsDetailImg.
     */
    public class NewsDetailInfo implements Serializable {
        public String id;
        public String title;
        public String publish_time;
        public String follow_count;
        public String title_img_url;
        public String hits_num;
        public List<DetailImages> images;
        public String channelId;
        public String content;
        public String video_url;//视频的地址
        public String weblink;
        public String video_img;//视频的截图
        public String video_time;//视频的时长
        public String tgurl;
        public String live_flag;//是否在直播中
        public String source;//来源
        public String editor;//新闻的编辑
        private static final long serialVersionUID = 1L;
    }
}

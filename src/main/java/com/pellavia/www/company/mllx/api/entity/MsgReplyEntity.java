package com.pellavia.www.company.mllx.api.entity;

/**
 * 回复消息: the user's comment, the article, and the reply (name and text). createTime is in seconds.
 */
public class MsgReplyEntity {
    private String comment;
    private String newsTitle;
    private long createTime;
    private String recomentName;
    private String recomment;

    public String getComment() {
        return comment;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getRecomentName() {
        return recomentName;
    }

    public String getRecomment() {
        return recomment;
    }
}

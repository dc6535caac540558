/*
 * Read-only holder for one comment message, with getters only; a missing field reads as null, or 0
 * for createTime.
 */
package com.pellavia.www.company.mllx.api.entity;

/**
 * 评论消息. createTime is a timestamp in seconds.
 */
public class MsgCommentEntity {
    private String newsTitle;
    private long createTime;
    private String content;

    public String getNewsTitle() {
        return newsTitle;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}

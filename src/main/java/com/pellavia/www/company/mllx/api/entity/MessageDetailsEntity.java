package com.pellavia.www.company.mllx.api.entity;

/**
 * 系统通知详情. addTime is a timestamp in seconds.
 */
public class MessageDetailsEntity {
    private long addTime;
    private String content;

    public long getAddTime() {
        return addTime;
    }

    public String getContent() {
        return content;
    }
}

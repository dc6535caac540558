package com.pellavia.www.company.mllx.api.entity;

/**
 * 推送消息. addTime is a timestamp in seconds.
 */
public class PushMsgEntity {
    private String title;
    private long addTime;

    public String getTitle() {
        return title;
    }

    public long getAddTime() {
        return addTime;
    }
}

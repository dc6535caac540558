package com.pellavia.www.company.mllx.api.entity;

/**
 * 系统通知. addTime is a timestamp in seconds; id opens its details.
 */
public class SystemEntity {
    private int id;
    private String title;
    private long addTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getAddTime() {
        return addTime;
    }
}

package com.pellavia.www.company.mllx.api.entity;

/**
 * One user column as uploaded by setUserColumn (sent as a JSON list).
 */
public class UploadColumnEntity {
    private int catId;
    private String channelId;
    private int type;

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setType(int type) {
        this.type = type;
    }
}

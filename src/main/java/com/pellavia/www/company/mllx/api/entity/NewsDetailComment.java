/*
 * Serializable comment record whose floors list holds more NewsDetailComment objects, so replies
 * nest to any depth. Values are kept as strings, including praise and the coordinates.
 */
package com.pellavia.www.company.mllx.api.entity;

import java.io.Serializable;
import java.util.List;

public class NewsDetailComment implements Serializable {
    public String id;
    public String maxPosition;
    public String newsId;
    public String userId;
    public String pid;
    public String username;
    public String content;
    public String digest;
    public String createTime;
    public String useip;
    public String longitude;
    public String latitude;
    public String face;
    public String location;
    public String praise;
    public String tag;
    public String channelId;
    public String verifierId;
    public List<NewsDetailComment> floors;
    /**
     * Starts false and is not linked to the praise count; setting it changes nothing else.
     */
    public boolean isLauded = false;
    /**
     * Fixed at 1L so stored serialized forms remain readable after compatible field changes.
     * Changing it makes earlier stored copies fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
}

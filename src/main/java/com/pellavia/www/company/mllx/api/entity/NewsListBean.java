/*
 * Reply envelope carrying a numeric code, a message and one NewsListData payload.
 */
package com.pellavia.www.company.mllx.api.entity;

import java.io.Serializable;

public class NewsListBean implements Serializable {

    public int code;
    public String msg;
    public NewsListData data;
}

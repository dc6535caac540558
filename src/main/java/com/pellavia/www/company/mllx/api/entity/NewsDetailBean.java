/*
 * Reply envelope carrying a message, a numeric code and one NewsDetailEntity payload.
 */
package com.pellavia.www.company.mllx.api.entity;

import java.io.Serializable;

public class NewsDetailBean implements Serializable {

    public String msg;
    public int code;
    public NewsDetailEntity data;
}

/*
 * Serializable holder of five public string fields for one listed item, with no behaviour.
 */
package com.pellavia.www.company.mllx.api.entity;

import java.io.Serializable;

public class InfoEntity implements Serializable {
    public String type;
    public String id;
    public String title;
    public String url;
    public String addTime;
}

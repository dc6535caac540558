/*
 * Serializable holder of five public String fields, used directly without accessors.
 */
package com.pellavia.www.company.mllx.api.entity;

import java.io.Serializable;

public class AllMediaEntity implements Serializable {

    public   String  name   ;
    public   String  url    ;
    public   String  type   ;
    public   String  channelId ;
    public   String  pic    ;

}

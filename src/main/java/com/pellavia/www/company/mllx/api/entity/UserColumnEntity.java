/*
 * Serializable plain holder of five public strings, read and written directly as fields.
 */
package com.pellavia.www.company.mllx.api.entity;

import java.io.Serializable;

public class UserColumnEntity implements Serializable {

    public String channels;
    public String uip;
    public String uid;
    public String username;
    public String _id;

}

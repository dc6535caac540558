package com.pellavia.www.company.mllx.api.entity;

import java.io.Serializable;

/**
 * 登录结果, cached by UserHelper as a Serializable; its presence means logged in.
 * thirdUid is the volunteer account id (0 or less: none). z_id, c_id and a_id go with a volunteer punch.
 */
public class LoginEntity implements Serializable {
    private int id;
    private String username;
    private String token;
    private int thirdUid;
    private int auth_flag;
    private int phone_flag;
    private String z_id;
    private String c_id;
    private String a_id;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }

    public int getThirdUid() {
        return thirdUid;
    }

    public int getAuth_flag() {
        return auth_flag;
    }

    public int getPhone_flag() {
        return phone_flag;
    }

    public String getZ_id() {
        return z_id;
    }

    public String getC_id() {
        return c_id;
    }

    public String getA_id() {
        return a_id;
    }
}

/*
 * Plain user profile record read through getters, with phone the only field that can be changed
 * afterwards. Being Serializable lets the whole record be stored and restored as one value.
 */
package com.pellavia.www.company.mllx.api.entity;

import java.io.Serializable;

/**
 * 用户资料, cached by UserHelper as a Serializable.
 */
public class UserEntity implements Serializable {
    /**
     * No serialVersionUID is declared, so adding, removing or retyping a field changes the
     * serialized form, and records stored earlier may fail to read back.
     */
    private int userId;
    private String name;
    private String img;
    private String phone;
    private String sex;
    private String brith;
    private String city;
    private String xueli;
    private String hangye;

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public String getBrith() {
        return brith;
    }

    public String getCity() {
        return city;
    }

    public String getXueli() {
        return xueli;
    }

    public String getHangye() {
        return hangye;
    }
}

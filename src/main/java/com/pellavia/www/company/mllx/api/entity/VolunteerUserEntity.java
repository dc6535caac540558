/*
 * Plain volunteer profile record read through getters; servicetime is the only field with a
 * setter, so it alone can be updated after the object is built. Being Serializable lets the whole
 * record be stored and restored as one value.
 */
package com.pellavia.www.company.mllx.api.entity;

import java.io.Serializable;

/**
 * 志愿者资料, cached by VolunteerUserHelper as a Serializable.
 */
public class VolunteerUserEntity implements Serializable {
    /**
     * No serialVersionUID is declared, so changing the fields changes the serialized form, and
     * records stored earlier may not read back.
     */
    private String usernames;
    private String photo;
    private String gender;
    private String area;
    private String servicetime;
    private String servicedistrict;
    private String organization;
    private String servicetype;

    public String getUsernames() {
        return usernames;
    }

    public String getPhoto() {
        return photo;
    }

    public String getGender() {
        return gender;
    }

    public String getArea() {
        return area;
    }

    public String getServicetime() {
        return servicetime;
    }

    public void setServicetime(String servicetime) {
        this.servicetime = servicetime;
    }

    public String getServicedistrict() {
        return servicedistrict;
    }

    public String getOrganization() {
        return organization;
    }

    public String getServicetype() {
        return servicetype;
    }
}

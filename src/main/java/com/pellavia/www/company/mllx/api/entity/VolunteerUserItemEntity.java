/*
 * Holds three strings per item, uid, usernames and pic, each null until set. Setters store values
 * unchecked and getters return them unchanged.
 */
package com.pellavia.www.company.mllx.api.entity;

public class VolunteerUserItemEntity {

    private String uid;
    private String usernames;
    private String pic;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsernames() {
        return usernames;
    }

    public void setUsernames(String usernames) {
        this.usernames = usernames;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}

package com.pellavia.www.company.mllx.event;

/**
 * 志愿者登录: the name and password a web page passed to AndroidInterface.jumpVolLogin, with the
 * page's callback name.
 */
public class VolunteerLoginEvent {

    private String userName;
    private String userPwd;
    private String callback;

    public VolunteerLoginEvent(String userName, String userPwd, String callback) {
        this.userName = userName;
        this.userPwd = userPwd;
        this.callback = callback;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public String getCallback() {
        return callback;
    }
}

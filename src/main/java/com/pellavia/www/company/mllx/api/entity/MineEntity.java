/*
 * Describes one row of a settings-style menu. The row has a display type, an enter_type that
 * chooses how it is opened (activity class, web address or page), and flags for login, a red
 * marker, visibility and switch state. Public fields are read and written directly.
 */
package com.pellavia.www.company.mllx.api.entity;

import java.io.Serializable;

public class MineEntity implements Serializable {
    /**
     * type and enter_type draw on overlapping numbers; for example, 1 is TYPE_NORMAL for type but
     * ENTER_TYPE_ACTIVITY for enter_type. Compare each field only with its own constant group.
     */
    public static final int TYPE_NORMAL = 1;//正常
    public static final int ENTER_TYPE_ACTIVITY = 1;//活动
    public static final int ENTER_TYPE_WEB = 2;//网页
    public static final int ENTER_TYPE_NORMAL = 3;//页面
    public static final int TYPE_SWITCH = 2;//开关
    public static final int TYPE_SETTING = 3;//设置
    public String title;
    /**
     * Starts as an empty string rather than null. Both non-empty constructors overwrite it with
     * their argument, which may be null.
     */
    public String content = "";
    public int type = TYPE_NORMAL;
    public int enter_type = ENTER_TYPE_ACTIVITY;//进入的类型
    public Class<?> cls;
    public boolean isHaveLogin = false;
    public String url;
    public boolean isHaveRed = false;
    public boolean isShow = true;
    /**
     * Independent of type; setting type to TYPE_SWITCH does not set this flag.
     */
    public boolean isSwitch = false;//是否是开关
    public int index;

    public MineEntity() {
    }

    /**
     * Leaves type at TYPE_NORMAL and enter_type at ENTER_TYPE_ACTIVITY, with cls and url null.
     */
    public MineEntity(String title, String content, boolean isShow) {
        this.title = title;
        this.content = content;
        this.isShow = isShow;
    }

    /**
     * Sets everything a row needs to be opened. isHaveRed, isShow, isSwitch and index keep their
     * defaults of false, true, false and 0.
     */
    public MineEntity(String title, String content, int type, int enter_type, Class<?> cls, boolean isHaveLogin, String url) {
        this.title = title;
        this.content = content;
        this.type = type;
        this.enter_type = enter_type;
        this.cls = cls;
        this.isHaveLogin = isHaveLogin;
        this.url = url;
    }
}

package com.melnefen.umeng;

/**
 * How a user signed in; getPlatform() is the account source name the statistics record.
 */
public enum Platform {
    PHONE("PHONE"),
    QQ("QQ"),
    WECHAT("WX"),
    SINA("WB");

    private final String platform;

    Platform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }
}

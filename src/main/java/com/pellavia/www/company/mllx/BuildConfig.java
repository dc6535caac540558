/**
 * Written by hand: the Maven build has no Android Gradle plugin to generate it.
 */
package com.pellavia.www.company.mllx;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.pellavia.www.company.mllx";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
    // QQ, WeChat, Weibo login and share switches
    public static final boolean[] LOGIN_CONFIG = new boolean[]{true, true, true};
}

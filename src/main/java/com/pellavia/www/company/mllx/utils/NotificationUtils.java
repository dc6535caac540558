package com.pellavia.www.company.mllx.utils;

/**
 * Notification constants: the channel the app's foreground (download progress) notifications use.
 */
public class NotificationUtils {

    public static final String FOREGROUND_CHANNEL_ID = "foreground_channel";
}

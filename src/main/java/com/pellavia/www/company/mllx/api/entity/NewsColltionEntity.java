/*
 * Read-only list item with getters only. getTitlePics returns the stored list as is, which may be
 * null or empty, so callers check it before reading its first picture's url.
 */
package com.pellavia.www.company.mllx.api.entity;

import java.util.List;

/**
 * 收藏/记录列表的一项. Only the first title picture is shown.
 */
public class NewsColltionEntity {
    public static class TitlePic {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    private String title;
    private String origin;
    private String friendlyTime;
    private List<TitlePic> titlePics;

    public String getTitle() {
        return title;
    }

    public String getOrigin() {
        return origin;
    }

    public String getFriendlyTime() {
        return friendlyTime;
    }

    public List<TitlePic> getTitlePics() {
        return titlePics;
    }
}

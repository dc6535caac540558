package com.pellavia.www.company.mllx.api.entity;

/**
 * The share block a detail reply carries: title, summary, page link and picture.
 */
public class ServerShareEntity {
    private String title;
    private String content;
    private String webLink;
    private String titlePic;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getWebLink() {
        return webLink;
    }

    public String getTitlePic() {
        return titlePic;
    }
}

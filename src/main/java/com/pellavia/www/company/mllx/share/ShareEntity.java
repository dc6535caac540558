/*
 * Holds one share's title, description, link and thumbnail URL, filled either through the
 * four-argument constructor or through the setters; neither path touches type, so it stays
 * TEXT_IMG until setType is called.
 */
package com.pellavia.www.company.mllx.share;

/**
 * 分享内容: title, description, link and thumbnail url. type picks a web page share (TEXT_IMG,
 * the default) or a video share (VIDEO) in ShareManager.
 */
public class ShareEntity {

    private String title;
    private String description;
    private String url;
    private String thumb_img;
    /**
     * The initializer runs for both constructors; setType(null) would leave the entity with no
     * type at all.
     */
    private ShareType type = ShareType.TEXT_IMG;

    /**
     * Every text field stays null until its setter is called.
     */
    public ShareEntity() {
    }

    /**
     * Arguments are stored as given, null or empty included, with no checks.
     */
    public ShareEntity(String title, String description, String url, String thumb_img) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.thumb_img = thumb_img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public ShareType getType() {
        return type;
    }

    public void setType(ShareType type) {
        this.type = type;
    }

    public enum ShareType {
        TEXT_IMG, VIDEO
    }
}

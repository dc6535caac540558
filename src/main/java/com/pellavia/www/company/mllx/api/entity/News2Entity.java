/*
 * Models one feed item together with the nested structures it may carry: display tags, navigation
 * buttons, title images, media entries, sub-categories and further News2Entity lists. That last
 * part makes the model recursive. Apart from NewsButton, every part uses public fields with no
 * logic. Unlike most siblings in this package, it does not implement Serializable.
 */
package com.pellavia.www.company.mllx.api.entity;

import com.pellavia.www.company.mllx.db.model.Column2Entity;

import java.util.List;

public class News2Entity {

    /**
     * All colours are kept as raw strings; nothing parses or checks them here.
     */
    public static class NewsTag {
        public int tagId;
        public String title;
        public String textColor;
        public String backgroundColor;
        public String borderColor;
    }

    /**
     * Unlike the sibling nested classes, its fields are private behind getter and setter pairs. It
     * carries its own wxid and wxpath, separate from the ones on the enclosing item.
     */
    public static class NewsButton {
        private String icon;
        private int id;
        private String title;
        private int type;
        private String url;
        private String wxid;
        private String wxpath;

        public String getWxpath() {
            return wxpath;
        }

        public void setWxpath(String wxpath) {
            this.wxpath = wxpath;
        }

        public String getWxid() {
            return wxid;
        }

        public void setWxid(String wxid) {
            this.wxid = wxid;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class NewsTitleImage {
        public String url;
    }

    public static class NewsMedia {
        public String icon;
        public int id;
        public String title;
        public String url;
        public int type;
    }

    public List<NewsMedia> allmedia;
    public List<NewsButton> subNav;

    /**
     * Explicitly 0, the same value the int would get by default.
     */
    public int picNum = 0;

    public int showType;
    public int type;
    public String title;
    /**
     * Held as a string, not a number, so arithmetic on it needs parsing first.
     */
    public String views;//浏览数
    public int commentNum;
    public int columnType;
    public String wxid;
    public String wxpath;
    public String webLink;//新闻的网址
    public String videoTime;
    public String videoUrl;//视频地址
    public int contentid;

    public List<NewsTitleImage> titlePics;

    public List<Column2Entity> subCategory;

    public List<NewsTag> tagTitle;

    /**
     * falshList, topicList and imageList each hold further News2Entity items. Nesting can
     * therefore go to any depth, and code walking them must stop on null lists.
     */
    public List<News2Entity> falshList;

    public List<News2Entity> topicList;

    public List<News2Entity> imageList;

    public List<NewsTag> tips;//标签


}

package com.pellavia.www.company.mllx.api.entity;

/**
 * 新闻/视频详情. data is the article HTML; video is set for video articles only.
 * collect is a local copy that the presenters flip after add/delete collect succeeds.
 */
public class News2DetailEntity {
    public static class VideoEntity {
        private String videoImg;
        private String videoUrl;
        private String title;

        public String getVideoImg() {
            return videoImg;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getTitle() {
            return title;
        }
    }

    private String data;
    private boolean collect;
    private int channelId;
    private ServerShareEntity share;
    private VideoEntity video;

    public String getData() {
        return data;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public int getChannelId() {
        return channelId;
    }

    public ServerShareEntity getShare() {
        return share;
    }

    public VideoEntity getVideo() {
        return video;
    }
}

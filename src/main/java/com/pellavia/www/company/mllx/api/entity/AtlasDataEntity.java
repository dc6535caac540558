package com.pellavia.www.company.mllx.api.entity;

import java.util.List;

/**
 * 图集详情: the photos of one gallery, its channel, share block and collect flag.
 * isCollect is a local copy that AtlasPresenter flips after add/delete collect succeeds.
 */
public class AtlasDataEntity {
    /**
     * One photo of the gallery and its caption.
     */
    public static class Gallery {
        private String url;
        private String description;

        public String getUrl() {
            return url;
        }

        public String getDescription() {
            return description;
        }
    }

    private boolean isCollect;
    private int channelId;
    private ServerShareEntity share;
    private List<Gallery> gallerys;

    public boolean isIsCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public int getChannelId() {
        return channelId;
    }

    public ServerShareEntity getShare() {
        return share;
    }

    public List<Gallery> getGallerys() {
        return gallerys;
    }
}

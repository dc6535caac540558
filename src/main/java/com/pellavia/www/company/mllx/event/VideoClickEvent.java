/*
 * Carries a clicked video's numeric content id and string model id, both fixed at construction.
 */
package com.pellavia.www.company.mllx.event;

/**
 * 视频点击事件
 */
public class VideoClickEvent {

    private int contentid;
    private String modelId;

    public VideoClickEvent(int contentid, String modelId) {
        this.contentid = contentid;
        this.modelId = modelId;
    }

    public String getModelId() {
        return modelId;
    }

    public int getContentid() {
        return contentid;
    }
}

package com.pellavia.www.company.mllx.event;

/**
 * 分享统计: the platform shared to and the shared url, sent on by MainPresenter.
 */
public class ShareStatisticEvent {

    private String channel;
    private String url;

    public ShareStatisticEvent(String channel, String url) {
        this.channel = channel;
        this.url = url;
    }

    public String getChannel() {
        return channel;
    }

    public String getUrl() {
        return url;
    }
}

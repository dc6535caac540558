/*
 * Holds the state of one tracked item (a news article, a share, an ad or a client open) as it
 * moves through the reading rules and is posted on the event bus. The times are epoch
 * milliseconds. Each pause adds the time since activateTime to readingTime, and that total is
 * later compared with the reading limit. targetId and channel are public, so other classes read
 * them directly as well as through the getters.
 */
package com.pellavia.www.company.mllx.rule;

public class NewsReadableDb {

    public String targetId;
    /**
     * Start of the current visible span, in epoch ms. A pause subtracts it from the current time,
     * so it must be set again before each span.
     */
    private long activateTime = 0;
    private boolean read = false;
    /**
     * Total visible time in ms, summed over every pause.
     */
    private long readingTime = 0;
    private boolean touchAble = false;
    public String channel;
    private String shareChannel;
    /**
     * Set once from the wall clock when the object is built, and never changed afterwards.
     */
    public  final long saveTime = System.currentTimeMillis();

    public NewsReadableDb(){

    }

    public NewsReadableDb(String targetId){
        this();
        this.targetId = targetId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public long getActivateTime() {
        return activateTime;
    }

    public void setActivateTime(long activateTime) {
        this.activateTime = activateTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public long getReadingTime() {
        return readingTime;
    }

    public void setReadingTime(long readingTime) {
        this.readingTime = readingTime;
    }

    public boolean isTouchAble() {
        return touchAble;
    }

    public void setTouchAble(boolean touchAble) {
        this.touchAble = touchAble;
    }


    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getShareChannel() {
        return shareChannel;
    }

    public void setShareChannel(String shareChannel) {
        this.shareChannel = shareChannel;
    }
}

package com.pellavia.www.company.mllx.event;

/**
 * 离线下载进度: DOWNLOADING carries the column being downloaded (index) of size; DOWNLOADOVER
 * ends the download, whether it finished, failed or was cancelled.
 */
public class OfflineDownloadEvent {

    private OfflineDownloadState state;
    private int index;
    private int size;

    public OfflineDownloadEvent(OfflineDownloadState state) {
        this.state = state;
    }

    public OfflineDownloadState getState() {
        return state;
    }

    public int getIndex() {
        return index;
    }

    public int getSize() {
        return size;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public enum OfflineDownloadState {
        DOWNLOADING, DOWNLOADOVER
    }
}
